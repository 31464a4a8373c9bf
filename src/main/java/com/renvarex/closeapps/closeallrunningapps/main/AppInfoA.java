package com.renvarex.closeapps.closeallrunningapps.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.renvarex.closeapps.closeallrunningapps.util.AppUtils;

import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityAppInfoBinding;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;

/**
 * Details screen for one package. setupContent dereferences packageInfo with no null check, so
 * every caller must put a PackageInfo under "normal_info".
 */
public class AppInfoA extends BaseBindingActivity<ActivityAppInfoBinding> {
    public PackageInfo packageInfo;
    public boolean inWhiteList;
    public boolean needRefresh = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_info;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void bindViews() {
        //get the package info and the white list flag from extras and assign it to the properties
        packageInfo = getIntent().getParcelableExtra("normal_info");
        // Callers must send the flag under this exact key, "while_list". A missing key reads as
        // not in the white list.
        inWhiteList = getIntent().getBooleanExtra("while_list", false);
        // Defaults to false. Adding to the white list then sets no result and leaves this screen
        // open.
        needRefresh = getIntent().getBooleanExtra("need_refresh", false);
    }

    @Override
    public void setupContent(Bundle savedInstance) {
        // fill the version text, app label, package name and app icon
        binding.versionText.setText(packageInfo.versionName);
        binding.labelText.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
        binding.packageText.setText(packageInfo.packageName);
        binding.iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(getPackageManager()));
        //If the app is in white list, set text as remove from white list
        if (inWhiteList) {
            // Otherwise the button keeps the text from the layout.
            binding.whiteListButton.setText(R.string.remove_from_white_list);
        }
    }

    /**
     * Open the app details settings screen
     *
     * @param view
     */
    public void onAppInfoClick(View view) {
        // The settings screen is addressed by a package URI. For example, com.example.app gives
        // package:com.example.app.
        Intent intent = new Intent()
                .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", packageInfo.packageName, null));
        startActivity(intent);
    }

    /**
     * Launch the app
     * @param view
     */
    public void onOpenAppClick(View view) {
        // This is null for packages with no launcher activity, and the click then does nothing.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
        //if intent is not null then start activity for intent
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Function to add the app to the white list, or to remove it when it is already there
     * @param view
     */
    public void onAllWhiteListClick(View view) {
        Intent intent;
        if (inWhiteList) {
            //if app is in white list remove it
            AppUtils.removeFromWhiteList(packageInfo.packageName);
            // The package name is returned under "pkg_name". CloseRunningAppsA.onActivityResult
            // reads that key and drops the matching row.
            intent = new Intent();
            intent.putExtra("pkg_name", packageInfo.packageName);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            AppUtils.addToWhiteList(packageInfo);
            // Adding only reports back when the caller asked for a refresh.
            if (needRefresh) {
                intent = new Intent();
                intent.putExtra("pkg_name", packageInfo.packageName);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }
    }

    /**
     * Function to open play store for particular app if it is exists
     * @param view
     */
    public void onGooglePlayClick(View view) {
        String packageName = packageInfo.packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Pinning the package means only the Play Store app can resolve the URI. Without it,
        // resolveActivity returns null and no browser fallback is tried.
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        // If play store installed on this device then show play store
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }else{
            //if not show toast as Google Play Service Not Found
            AppUtils.showToast(R.string.google_play_not_found);
        }
    }

    /**
     * Function to uninstall required app
     * @param view
     */
    public void onUninstallAppClick(View view) {
        String packageName = packageInfo.packageName;
        try {
            Uri packageURI = Uri.parse("package:" + packageName);
            Intent uninstallIntent =
                    new Intent(Intent.ACTION_DELETE, packageURI);
            uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(uninstallIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            // Falls back to the app management settings when no activity handles ACTION_DELETE.
            Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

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
