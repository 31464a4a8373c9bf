/*
 * Test helper that registers apps with Robolectric's shadow package manager so the list screens
 * can find them through PackageManager queries. install creates a package with the given flags and
 * enabled state and, if asked, a launcher activity named pkg + ".Main". addStore registers an
 * activity that handles market: links so store intents have a target.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs apps into Robolectric's package manager, as the lists read them.
 */
public final class TestApps {

    /**
     * Private, because the class has only static helpers.
     */
    private TestApps() {
    }

    /**
     * Installs pkg with the given ApplicationInfo flags; a launchable app gets a launcher activity.
     */
    public static PackageInfo install(String pkg, int flags, boolean enabled, boolean launchable) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // "1.0" is the version AppInfoTest expects to see on screen.
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.enabled = enabled;
        info.applicationInfo.name = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Non-launchable packages get no MAIN/LAUNCHER activity, so launcher-based queries leave
        // them out.
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        // Returns the package manager's own PackageInfo rather than the local object; callers such
        // as AppInfoTest change fields on this returned one.
        return RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, 0);
    }

    /**
     * Registers a store app that opens market: links.
     */
    public static void addStore() throws Exception {
        ComponentName store = new ComponentName("store.app", "store.app.Main");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(store);
        pm.addIntentFilterForActivity(store, market);
    }
}
