/*
 * Lists whitelisted apps. The "while_list" preference holds package names joined by a separator;
 * each name is resolved through PackageManager, and the resolved entries are sorted with
 * PackageNameComparator and handed to a WhiteListAdapter on rlvApps. When a result for request
 * code 0 comes back RESULT_OK with a "pkg_name" extra, that package is removed from the adapter's
 * list and from the stored whitelist, and then the list is redrawn.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvarex.closeapps.closeallrunningapps.util.AppUtils;
import com.renvarex.closeapps.closeallrunningapps.binding.AppListBaseBinding;
import com.renvarex.closeapps.closeallrunningapps.util.ErrorReporter;
import com.renvarex.closeapps.closeallrunningapps.util.PackageNameComparator;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.ui.adapter.WhiteListAdapter;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WhiteListA extends BaseBindingActivity<AppListBaseBinding> {

    /**
     * Stays null when no whitelisted package resolves, because setupContent creates it only for a
     * non-empty list.
     */
    public WhiteListAdapter adapter;

    /**
     * The same list object as adapter.items, so removals through the adapter's list also change
     * this one.
     */
    public List<PackageInfo> whiteListPackages;

    @Override
    public void bindViews() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        String whiteListValue = Prefs.instance.getString("while_list", "");
        // Stored package names are joined with this separator
        String[] packageNames = whiteListValue.split("##==##");
        whiteListPackages = new ArrayList<>();

        for (String packageName : packageNames) {
            // Empty pieces, such as the single "" from an empty preference, and names of 4
            // characters or fewer are skipped.
            if (!TextUtils.isEmpty(packageName) && packageName.length() > 4) {
                PackageInfo packageInfo = null;
                try {
                    // A package that is no longer installed throws NameNotFoundException and is
                    // left out of the list, but its name stays in the preference.
                    packageInfo = CloseAppsApp.instance.getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (packageInfo != null) {
                    whiteListPackages.add(packageInfo);
                }
            }
        }

        // With no entries, the RecyclerView gets neither a layout manager nor an adapter.
        if (whiteListPackages.size() > 0) {
            Collections.sort(whiteListPackages, new PackageNameComparator());
            adapter = new WhiteListAdapter(this, true);
            adapter.items = whiteListPackages;
            binding.rlvApps.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
            binding.rlvApps.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                try {
                    String pkgName = data.getStringExtra("pkg_name");
                    if (!TextUtils.isEmpty(pkgName) && pkgName.length() > 4) {
                        // The entry is removed through the adapter's list before
                        // notifyDataSetChanged redraws it; any exception goes to ErrorReporter.
                        removeInfoFromList(pkgName);
                        adapter.notifyDataSetChanged();
                    }
                } catch(Exception ex) {
                    ErrorReporter.report(Log.getStackTraceString(ex));
                }
            }
        }
    }

    /**
     * Removes every entry with that package name, skipping null entries, then deletes the name
     * from the stored whitelist through AppUtils. Iterator.remove is used because removing from
     * the list inside a for-each loop would throw ConcurrentModificationException.
     */
    private void removeInfoFromList(String pkg) {
        Iterator<PackageInfo> iterator = adapter.items.iterator();
        PackageInfo packageInfo;
        while (iterator.hasNext()) {
            packageInfo = iterator.next();
            if (packageInfo != null) {
                if (packageInfo.packageName.equals(pkg)) {
                    iterator.remove();
                }
            }
        }
        AppUtils.removeFromWhiteList(pkg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_white_list);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }
}
