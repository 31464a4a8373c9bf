/*
 * Robolectric tests of page tracking when a screen pauses, and of DeviceInfoCollector.fillReport
 * building a ReportPayload. setUp resets the static state the code under test reads, so no test
 * leaks into the next. Network, location and preference inputs are faked through shadows and
 * SharedPreferences, and each expected field is checked against them. Further tests cover the
 * collector's queue of listener tasks and session, a manifest without a channel, and the fallbacks
 * for an unknown access type and a locale without a country.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.util.DisplayMetrics;

import app.agent.common.AgentConfig;
import app.agent.common.UserAccount;
import app.device.AccessType;
import app.device.CacheProvider;
import app.device.DeviceInfoCollector;
import app.device.ReportPayload;
import app.device.Session;

import c.d.a.b_2;

import com.renvarex.closeapps.closeallrunningapps.main.HelpA;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Job 11: page tracking and DeviceInfoCollector.fillReport.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static fields keep their values between tests, so each test starts with a two-slot array
        // of nulls and no channel.
        UserAccount.current = new String[2];
        AgentConfig.channel = null;
        // Emptied so that index 0 in pausedScreenReportsItsPage is the entry added by that test's
        // own pause.
        b_2.a.c_4.a.clear();
    }

    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected network of the given type, with subtype 0, the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                DetailedState.CONNECTED, type, 0, true, State.CONNECTED));
    }

    // A paused screen hands its class name to the page tracker.
    @Test
    public void pausedScreenReportsItsPage() {
        // setup creates, starts and resumes the activity; the pause that follows is what records
        // the page.
        Robolectric.buildActivity(HelpA.class).setup().pause();
        assertEquals(HelpA.class.getName(), b_2.a.c_4.a.get(0));
        assertTrue(b_2.a.f);
    }

    // fillReport fills app, device, network, location, config, cache and user details.
    @Test
    public void fillReportFillsAllParts() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // An enabled GPS provider with a last fix at latitude 48.5 and time 1000, the values read
        // back in the locationInfo assertions.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setTime(1000);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Config values come from "agent_config"; the user file's name ends in the package name,
        // with provider under "au_p" and user id under "au_u".
        app.getSharedPreferences("agent_config", 0).edit().putString("k", "v").commit();
        app.getSharedPreferences("mobclick_agent_user_" + app.getPackageName(), 0).edit()
                .putString("au_p", "prov").putString("au_u", "uid").commit();

        ReportPayload report = new ReportPayload();
        new DeviceInfoCollector(app).fillReport(report);

        assertEquals("placeholder-app-key", report.appInfo.appKey);
        assertEquals("default", report.appInfo.channel);
        assertEquals(app.getPackageName(), report.appInfo.pkg);
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                report.appInfo.version);
        assertTrue(report.appInfo.versionCodeSet);
        assertEquals(Build.MODEL, report.deviceInfo.model);
        assertEquals("Android", report.deviceInfo.osName);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // Guards the next two assertions, since on a square screen swapped width and height would
        // still pass.
        assertTrue(metrics.widthPixels != metrics.heightPixels);
        assertEquals(metrics.widthPixels, report.deviceInfo.resolution.width);
        assertEquals(metrics.heightPixels, report.deviceInfo.resolution.height);
        assertEquals(AccessType.ACCESS_TYPE_WIFI, report.networkInfo.accessType);
        // Both come from the default locale; networkAndLocaleFallBacks shows the other case.
        assertEquals("US", report.networkInfo.country);
        assertEquals("en", report.networkInfo.language);
        assertEquals(48.5, report.locationInfo.latitude, 0);
        assertEquals(1000, report.locationInfo.time);
        assertEquals("v", report.configInfo.values.get("k"));
        // The report must hold the provider's own cache instance, not an equal one.
        assertSame(CacheProvider.getInstance(app).cache, report.cache);
        assertEquals("prov", report.userIdentity.provider);
        assertEquals("uid", report.userIdentity.userId);
    }

    // A queued task takes the report and the session is dropped; alone, the session goes in.
    @Test
    public void sessionGoesInOnlyWithoutTasks() {
        DeviceInfoCollector collector = new DeviceInfoCollector(app);
        List<String> channels = new ArrayList<>();
        // Records the channel each time the listener runs.
        collector.addListener((r, channel) -> channels.add(channel));
        collector.setSession(new Session());
        // The listener and the session each count as one pending item, hence 2.
        assertEquals(2, collector.pendingCount());
        ReportPayload report = new ReportPayload();
        collector.fillReport(report);
        // The task ran once with "default", and the session was dropped instead of being put in
        // the report.
        assertEquals(List.of("default"), channels);
        assertNull(report.session);
        assertEquals(0, collector.pendingCount());

        Session session = new Session();
        collector.setSession(session);
        // With no listener queued, the session is the only pending item.
        assertEquals(1, collector.pendingCount());
        report = new ReportPayload();
        collector.fillReport(report);
        // This time the session itself goes into the report, and the queue is empty afterwards.
        assertSame(session, report.session);
        assertEquals(0, collector.pendingCount());
    }

    // With no channel in the manifest nothing is consumed or filled.
    @Test
    public void noChannelConsumesNothing() throws Exception {
        // Removes "app_channel" from the meta-data Robolectric serves for this package, so the
        // collector finds no channel.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("app_channel");
        DeviceInfoCollector collector = new DeviceInfoCollector(app);
        List<String> channels = new ArrayList<>();
        collector.addListener((r, channel) -> channels.add(channel));
        collector.setSession(new Session());
        ReportPayload report = new ReportPayload();
        collector.fillReport(report);
        assertTrue(channels.isEmpty());
        // Both items stay queued and appInfo is never created.
        assertEquals(2, collector.pendingCount());
        assertNull(report.appInfo);
    }

    // An unknown access type and a locale with no country fall back to unknown.
    @Test
    public void networkAndLocaleFallBacks() {
        // Ethernet is not among the mapped types, so the access type falls back to unknown and no
        // subtype is set.
        setNetwork(ConnectivityManager.TYPE_ETHERNET);
        // The qualifier "fr" sets a language with no region, so the country becomes "Unknown".
        RuntimeEnvironment.setQualifiers("fr");
        ReportPayload report = new ReportPayload();
        new DeviceInfoCollector(app).fillReport(report);
        assertEquals(AccessType.ACCESS_TYPE_UNKNOWN, report.networkInfo.accessType);
        assertNull(report.networkInfo.accessSubType);
        assertEquals("Unknown", report.networkInfo.country);
        assertEquals("fr", report.networkInfo.language);
    }
}
