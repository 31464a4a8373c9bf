/*
 * Finds user apps that are launchable, enabled, not stopped and not on the stored white list, and
 * closes them one at a time by opening each app's system details screen. RunningAppsLoader builds
 * that list on a background thread, optionally adds system apps from getSystemApps, filters it
 * through removeIgnore, sorts it and hands it to a new adapter. The close button checks whether
 * this app's accessibility service is enabled; if so it records closedCount and calls
 * closeNextApp, otherwise it shows a permission dialog. closeNextApp opens one settings screen,
 * removes that app and sets the shared CloseState.pending flag, and onResume keeps calling it
 * until the list is empty, when ResultA is opened with closedCount.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityCloseRunningAppsBinding;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.ui.ConfirmClickListener;
import com.renvarex.closeapps.closeallrunningapps.ui.adapter.WhiteListAdapter;
import com.renvarex.closeapps.closeallrunningapps.util.ErrorReporter;
import com.renvarex.closeapps.closeallrunningapps.util.PackageNameComparator;
import com.renvarex.closeapps.closeallrunningapps.util.ads.InterstitialHelper;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;
import com.renvarex.closeapps.closeallrunningapps.util.state.CloseState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CloseRunningAppsA extends BaseBindingActivity<ActivityCloseRunningAppsBinding> {

    /**
     * Null until the first loader finishes; after that it is the same list object as
     * adapter.items, so removing from one removes from the other.
     */
    public List<PackageInfo> runningApps;
    public WhiteListAdapter adapter;
    /**
     * Baseline for the 15000 ms interstitial check in onBackPressed.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_running_apps;
    }

    /**
     * Opens the system accessibility settings and shows a long toast at the bottom carrying the
     * view_help layout; if starting the activity throws, only the not_supported toast is shown.
     */
    public static void openAccessibilitySettings(@NonNull CloseRunningAppsA activity) {
        final Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(intent);

            View view = LayoutInflater.from(activity).inflate(R.layout.view_help, null, false);
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.not_supported, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setupListeners() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With nothing to close, neither the closing run nor the permission dialog
                    // starts.
                    if (runningApps.size()==0){
                        return;
                    }
                    Context context = CloseRunningAppsA.this;
                    // Stays 0 if the read throws, which leads to the permission dialog rather than
                    // closing.
                    int accessibilityEnabled = 0;

                    try {
                        accessibilityEnabled = Settings.Secure.getInt(
                                context.getContentResolver(),
                                Settings.Secure.ACCESSIBILITY_ENABLED);
                    } catch (Exception e) {
                        ErrorReporter.report(Log.getStackTraceString(e));
                    }

                    // The enabled services setting is a colon-separated list of component names,
                    // each of the form package/class.
                    TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

                    if (accessibilityEnabled == 1) {
                        String settingValue = Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                        // only counts as enabled when this app's service is listed
                        accessibilityEnabled = 0;
                        if (settingValue != null) {
                            mStringColonSplitter.setString(settingValue);
                            while (mStringColonSplitter.hasNext()) {
                                String accessibilityService = mStringColonSplitter.next();
                                // Compared case-insensitively against the full component name of
                                // this app's CloseAppsService.
                                if (accessibilityService.equalsIgnoreCase("com.renvarex.closeapps.closeallrunningapps/com.renvarex.closeapps.closeallrunningapps.CloseAppsService")) {
                                    accessibilityEnabled=1;
                                    break;
                                }else{
                                    accessibilityEnabled=0;
                                }
                            }
                        }
                    }
                    if (accessibilityEnabled==1) {
                        // Recorded before closing starts because closeNextApp shrinks runningApps;
                        // for example, 5 listed apps give closedCount 5 even though the list ends
                        // empty.
                        closedCount = runningApps.size();
                        closeNextApp();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CloseRunningAppsA.this);
                        View dialogView = LayoutInflater.from(CloseRunningAppsA.this).inflate(R.layout.dialog_permission, null);
                        builder.setView(dialogView);
                        AlertDialog closeDialog = builder.create();
                        closeDialog.show();
                        TextView buttonOk = dialogView.findViewById(R.id.tv_open_settings);
                        // The dialog's open-settings text hands the activity and the dialog to
                        // ConfirmClickListener.
                        buttonOk.setOnClickListener(new ConfirmClickListener(CloseRunningAppsA.this, closeDialog));
                    }

                } catch (Exception e) {
                    ErrorReporter.report(Log.getStackTraceString(e));
                }
            }
        });
        binding.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Each toggle starts a fresh load that includes system apps when checked and
                // leaves them out when unchecked.
                new RunningAppsLoader(CloseRunningAppsA.this, checked).execute();
            }
        });
    }

    @Override
    public void setupContent(Bundle savedInstance) {

        startTime = System.currentTimeMillis();

        // The first load always leaves system apps out.
        new RunningAppsLoader(this, false).execute();

    }

    @Override
    public void bindViews() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_close_apps);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    /**
     * Number of apps in the list when closing started, passed to ResultA under "normal_info".
     */
    public int closedCount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {
                switch (requestCode) {
                    case 0: {
                        if (resultCode == RESULT_OK) {
                            String pkg = data.getStringExtra("pkg_name");
                            if (!TextUtils.isEmpty(pkg) && pkg.length() > 4) {
                                // drop the returned app from the shown list
                                Iterator<PackageInfo> iterator = adapter.items.iterator();
                                while (iterator.hasNext()) {
                                    PackageInfo item = iterator.next();
                                    if (item != null && item.packageName.equals(pkg)) {
                                        iterator.remove();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                updateCount();
                            }
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(Log.getStackTraceString(e));
        }
    }


    /**
     * Being an inner class it can reach CloseRunningAppsA.this, which onPreExecute and the
     * progress dismissal use; everything else goes through activityRef.
     */
    public class RunningAppsLoader extends AsyncTask<Void, Void, List<PackageInfo>> {

        public WeakReference<CloseRunningAppsA> activityRef;
        public boolean includeSystemApps;

        public RunningAppsLoader(CloseRunningAppsA activity, boolean includeSystemApps) {
            activityRef = new WeakReference<>(activity);
            this.includeSystemApps = includeSystemApps;
        }

        @SuppressLint("NewApi")
        @Override
        public List<PackageInfo> doInBackground(Void... params) {
            CloseRunningAppsA activity = activityRef.get();

            // Returning null here is safe because onPostExecute then also finds the activity gone
            // or finishing and stops before reading the list.
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            PackageManager packageManager = activity.getPackageManager();
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            List<PackageInfo> runningApps = new ArrayList<>();
            for (PackageInfo info : packages) {
                try {
                    if (info.packageName == null || info.packageName.isEmpty() || activity.getPackageName().equals(info.packageName)) {
                        continue;
                    }
                    if (activity.getPackageManager().getLaunchIntentForPackage(info.packageName) != null) {
                        // The app's current ApplicationInfo is fetched to read its enabled state
                        // and flags.
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);

                        // keep enabled user apps that are not stopped
                        if (appInfo.enabled) {
                            // Keeps only apps with none of the SYSTEM, UPDATED_SYSTEM_APP and
                            // STOPPED bits; a user app the system has marked as stopped is
                            // therefore not listed.
                            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (appInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0)
                                runningApps.add(info);
                        }
                    }
                } catch (Exception e) {
                    ErrorReporter.report(Log.getStackTraceString(e));
                }
            }
            // Built on the background thread and handed to the activity in onPostExecute on the
            // main thread.
            if (includeSystemApps) {
                // System apps are appended at the end and only take their place in the order
                // through the sort below.
                runningApps.addAll(getSystemApps(activity));
            }
            // The white list applies to user apps and added system apps alike.
            runningApps = activity.removeIgnore(runningApps);
            try {
                // If sorting throws, the failure is reported and the list is returned in its
                // existing order.
                Collections.sort(runningApps, new PackageNameComparator());
            } catch (Exception e) {
                ErrorReporter.report(Log.getStackTraceString(e));
            }

            return runningApps;
        }


        @Override
        public void onPostExecute(List<PackageInfo> loadedApps) {
            super.onPostExecute(loadedApps);
            // Progress is dismissed before the activity check, so the loading dialog is closed
            // even when the result is thrown away.
            CloseRunningAppsA.this.dismissProgress();
            CloseRunningAppsA activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.runningApps = loadedApps;
            // With an empty result the previous adapter is taken off the view, and the count
            // changes.
            if (activity.runningApps.size() > 0) {
                activity.updateCount();
                activity.adapter = new WhiteListAdapter(activity, false);
                activity.adapter.items = activity.runningApps;
                // This screen's adapter shows a close button on each row, unlike the adapters in
                // the app manager.
                activity.adapter.showCloseButton = true;
                activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
                activity.binding.recyclerView.setAdapter(activity.adapter);
            } else {
                activity.updateCount();
                activity.binding.recyclerView.setAdapter(null);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            CloseRunningAppsA.this.showProgress();
        }
    }

    /**
     * Collects enabled, not stopped apps carrying FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP, leaving
     * out this app, home screen apps, a fixed ignore list and any name starting with "com." or
     * "org."; unlike the user-app loop it does not require a launch intent.
     */
    private static List<PackageInfo> getSystemApps(@NonNull Context context) {

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);

        List<PackageInfo> availableSystemApps = new ArrayList<>();

        List<String> ignoreSystemApps = new ArrayList<>();


        Intent intentHome = new Intent(Intent.ACTION_MAIN);
        intentHome.addCategory(Intent.CATEGORY_HOME);
        // Every package that answers the HOME intent joins the ignore list, so home screen apps
        // are never offered for closing.
        List<ResolveInfo> installedAppHomes = packageManager.queryIntentActivities(intentHome, 0);
        if (!installedAppHomes.isEmpty()) {

            for (ResolveInfo resolveInfo : installedAppHomes) {
                ignoreSystemApps.add(resolveInfo.activityInfo.packageName);
            }
        }
        ignoreSystemApps.add("com.android.defcontainer");
        ignoreSystemApps.add("com.android.settings");
        ignoreSystemApps.add("android.process.media");
        ignoreSystemApps.add("android.process.acore");
        ignoreSystemApps.add("system_process");
        ignoreSystemApps.add("com.android.systemui");
        ignoreSystemApps.add("com.android.phone");
        ignoreSystemApps.add("com.android.cellbroadcastreceiver");
        ignoreSystemApps.add("android");
        ignoreSystemApps.add("com.android.externalstorage");
        ignoreSystemApps.add("com.android.providers.contacts");
        for (PackageInfo info : packages) {
            try {

                if (info.packageName == null || info.packageName.isEmpty() || context.getPackageName().equalsIgnoreCase(info.packageName)) {
                    continue;
                }
                // An exact, case-sensitive match against the ignore list.
                if (ignoreSystemApps.contains(info.packageName)) {
                    continue;
                }
                ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);
                if (appInfo.enabled) {

                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                        // Stopped system apps are skipped, just as stopped user apps are in the
                        // loader.
                        if ((appInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                            continue;
                        }
                        // The empty branch drops names starting with "com." or "org."; for
                        // example, "com.example.tool" is dropped while a name without either
                        // prefix is kept.
                        if (info.packageName.startsWith("com.") || info.packageName.startsWith("org.")) {
                        } else {
                            availableSystemApps.add(info);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(Log.getStackTraceString(e));
            }
        }
        // Only a request to the runtime, which may ignore it; the result does not depend on it.
        System.gc();
        return availableSystemApps;
    }


    /**
     * Splits the stored "while_list" preference on "##==##" and removes in place every package
     * whose name equals an entry, returning the same list it was given.
     */
    private List<PackageInfo> removeIgnore(List<PackageInfo> selectedPackages) {
        String[] whiteList = Prefs.instance.getString("while_list", "").split("##==##");
        for (Iterator<PackageInfo> iterator = selectedPackages.iterator(); iterator.hasNext(); ) {
            PackageInfo item = iterator.next();
            if (item != null) {

                for (String whiteApp : whiteList) {
                    if (item.packageName.equals(whiteApp)) {
                        iterator.remove();
                    }
                }
            }
        }
        return selectedPackages;
    }

    /**
     * Opens the settings screen of the next app in the list; once the list is empty,
     * shows the result screen.
     */
    public final void closeNextApp() {
        if (runningApps != null) {
            CloseState state = CloseState.getInstance();
            boolean allClosed = true;
            // Set on every call so onResume keeps driving the run; it is cleared only once the
            // list is empty.
            state.pending = true;
            // The break at the end means at most one app, the first, is handled per call.
            for (PackageInfo item : runningApps) {
                String packageName = item.packageName;
                final Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + packageName));
                // The settings screen opens in a new task and stays out of history and the recents
                // list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ErrorReporter.report(Log.getStackTraceString(e));
                }


                // The app is removed even if starting its screen failed, so one failure cannot
                // stall the run; removing inside the for-each is safe only because the break
                // follows before the iterator advances.
                runningApps.remove(item);
                // The adapter shares this list, so the row disappears once it is notified.
                adapter.notifyDataSetChanged();
                updateCount();
                allClosed = false;
                break;
            }
            // Still true only when the list was already empty on entry.
            if (allClosed) {
                CloseState.getInstance().pending = false;
                // After 800 ms ResultA is opened with closedCount and this screen finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Intent resultIntent = new Intent(CloseRunningAppsA.this, ResultA.class);
                        resultIntent.putExtra("normal_info", closedCount);
                        startActivity(resultIntent);
                        finish();
                    }
                }, 800);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Coming back from an app's settings screen resumes this activity and opens the next
            // one; for example, with 3 apps the click leaves 2, two resumes leave 0, and the third
            // resume opens ResultA.
            if (CloseState.getInstance().pending) {
                closeNextApp();
            }
        } catch (Exception e) {
            ErrorReporter.report(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The normal back handling runs first; the interstitial follows only after 15000 ms on
        // this screen.
        if ((System.currentTimeMillis() - startTime) > 15000) {
            InterstitialHelper.getInstance().show();
        }
    }

    public void updateCount() {
        // Reads runningApps directly, so it relies on a load having set the list.
        binding.countView.setText(String.valueOf(runningApps.size()));
    }

}
