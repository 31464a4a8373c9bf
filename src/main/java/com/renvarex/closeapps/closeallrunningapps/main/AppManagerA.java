/*
 * Lists every launchable installed package except this app and lets the user filter the list to
 * all apps, user apps or system apps. setupContent starts a background task that builds allApps,
 * sorts it with PackageNameComparator and splits it into systemApps and nonSystemApps by the
 * FLAG_SYSTEM bit; onPostExecute then shows the full list. The filter dialog preselects the
 * current mode and hands its radio group to FilterCheckListener together with the activity and
 * dialog, while setFilter stores a mode and rebuilds the adapter over the matching list. Going
 * back more than 15 seconds after content setup began also shows an interstitial.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityAppManagerBinding;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.ui.FilterCheckListener;
import com.renvarex.closeapps.closeallrunningapps.ui.adapter.WhiteListAdapter;
import com.renvarex.closeapps.closeallrunningapps.util.ErrorReporter;
import com.renvarex.closeapps.closeallrunningapps.util.PackageNameComparator;
import com.renvarex.closeapps.closeallrunningapps.util.ads.InterstitialHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppManagerA extends BaseBindingActivity<ActivityAppManagerBinding> {

    /**
     * Assigned only by the background load, so showAllApps, which reads its size, relies on that
     * load having finished.
     */
    public List<PackageInfo> allApps;
    /**
     * Filled on the background thread and read on the main thread after onPostExecute; this class
     * appends to both split lists and never clears them.
     */
    public List<PackageInfo> nonSystemApps = new ArrayList<>();
    public List<PackageInfo> systemApps = new ArrayList<>();
    /**
     * Replaced by a new instance on every list switch; its items field points at one of the lists
     * above itself, not at a copy.
     */
    public WhiteListAdapter adapter;
    // 1 = all apps, 2 = user apps, 3 = system apps
    public int filterMode = 1;
    public long startTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupContent(Bundle savedInstance) {
        // Baseline for onBackPressed: for example, going back 20000 ms after this line passes the
        // 15000 ms check and shows the interstitial, while 9000 ms does not.
        startTime = System.currentTimeMillis();
        //show loading dialog
        showProgress();
        // load all apps
        new AsyncTask<Void, Void, Void>() {
            @SuppressLint("NewApi")
            @Override
            public Void doInBackground(Void... params) {
                // Flags 0 requests only the basic package fields, which still include
                // applicationInfo used for the system split below.
                List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
                List<PackageInfo> tempApps = new ArrayList<>();
                // keep the launchable packages other than this app
                for (PackageInfo info : packages) {
                    try {
                        // Unnamed packages and this app itself are never listed.
                        if (info.packageName == null || info.packageName.isEmpty() || getPackageName().equals(info.packageName))
                            continue;

                        // A package is kept only if it has a launcher entry; services or libraries
                        // without one are dropped.
                        if (getPackageManager().getLaunchIntentForPackage(info.packageName) != null) {
                            tempApps.add(info);
                        }
                    } catch (Exception e) {
                        // A failure on one package is reported and only that package is skipped,
                        // so the loop still covers the rest.
                        ErrorReporter.report(Log.getStackTraceString(e));
                    }
                }
                // The finished list replaces allApps in one assignment rather than being built up
                // inside the field.
                allApps = tempApps;
                // sort the apps
                Collections.sort(allApps, new PackageNameComparator());
                //separate apps, to nonSystemApps and systemApps lists
                for (PackageInfo info : allApps) {
                    // Any app with the FLAG_SYSTEM bit set goes to systemApps and all others to
                    // nonSystemApps; both come out sorted because allApps was sorted first.
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        systemApps.add(info);
                    } else {
                        nonSystemApps.add(info);
                    }
                }
                // The results travel through the fields, not through this return value.
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                //hide loading dialog and show all apps
                dismissProgress();
                // onPostExecute runs on the main thread, so the views can be changed here.
                showAllApps();
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_app_manager, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                @SuppressLint("InflateParams")
                View rootView = LayoutInflater.from(this).inflate(R.layout.view_filter_menu, null);
                builder.setTitle(R.string.filter_app);
                builder.setView(rootView);
                AlertDialog dialog = builder.create();
                dialog.show();

                //set checked status for existing filter mode
                RadioGroup filterGroup = rootView.findViewById(R.id.rg_app_filter);
                // Preselects the radio button for the current filterMode; a value outside 1 to 3
                // leaves none checked.
                switch (filterMode) {
                    case 1:
                        filterGroup.check(R.id.rb_all_app);
                        break;
                    case 2:
                        filterGroup.check(R.id.rb_user_app);
                        break;
                    case 3:
                        filterGroup.check(R.id.rb_system_app);
                        break;
                }
                // The listener is attached only after check() so that preselecting the current
                // mode does not trigger a filter change.
                filterGroup.setOnCheckedChangeListener(new FilterCheckListener(this,dialog));
                return true;
        }
        // Menu items other than the filter are left unhandled.
        return false;
    }

    /**
     * Filter the list based on filter mode
     *
     * @param mode filter mode
     */
    public void setFilter(int mode) {
        filterMode = mode;
        // A mode outside 1 to 3 is stored but leaves the shown list as it was.
        switch (mode) {
            case 1:
                showAllApps();
                break;
            case 2:
                showAppList(false);
                break;
            case 3:
                showAppList(true);
                break;
        }
    }

    /**
     * Shows allApps with its size as the count; it must run after the background load has assigned
     * allApps.
     */
    public void showAllApps() {
        setAppCount(allApps.size());
        adapter = new WhiteListAdapter(AppManagerA.this, false);
        adapter.items = allApps;
        // Set LinearLayoutManager as the layout manager of the recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
        //Set adapter with allApps as dataset
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * true shows systemApps and false shows nonSystemApps, each with its own size as the count.
     */
    public void showAppList(boolean isSystem) {
        if (isSystem) {
            setAppCount(systemApps.size());
            adapter = new WhiteListAdapter(AppManagerA.this, false);
            adapter.items = systemApps;
        } else {
            setAppCount(nonSystemApps.size());
            adapter = new WhiteListAdapter(AppManagerA.this, false);
            adapter.items = nonSystemApps;
        }
        // Set LinearLayoutManager as the layout manager of the recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
        //Set adapter with nonSystemApps or systemApps as dataset
        binding.recyclerView.setAdapter(adapter);
    }

    public void setAppCount(int size) {
        // Set size as count text into binding
        binding.countView.setText(String.valueOf(size));
    }


    @Override
    public void bindViews() {

    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first; the interstitial check follows it.
        super.onBackPressed();
        if ((System.currentTimeMillis() - startTime) > 15000) {
            InterstitialHelper.getInstance().show();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_app_manager);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

}
