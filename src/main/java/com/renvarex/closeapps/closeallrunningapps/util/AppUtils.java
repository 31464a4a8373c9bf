package com.renvarex.closeapps.closeallrunningapps.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * White list storage, toasts and the store page. The white list is the "while_list" preference,
 * its package names joined by "##==##".
 */
public class AppUtils {

    private static final String SEPARATOR = "##==##";

    /**
     * Removes the package from the stored white list.
     */
    public static void removeFromWhiteList(String packageName) {
        List<String> list = whiteList();
        list.removeAll(Collections.singleton(packageName));
        Prefs.instance.put("while_list", TextUtils.join(SEPARATOR, list));
    }

    /**
     * Adds the package to the stored white list, once.
     */
    public static void addToWhiteList(PackageInfo info) {
        List<String> list = whiteList();
        if (!list.contains(info.packageName)) {
            list.add(info.packageName);
            Prefs.instance.put("while_list", TextUtils.join(SEPARATOR, list));
        }
    }

    /**
     * Shows a short toast of the given string.
     */
    public static void showToast(int resId) {
        Toast.makeText(CloseAppsApp.instance, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens this app's store page, or shows the not-found toast when nothing can open it.
     */
    public static void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            showToast(R.string.google_play_not_found);
        }
    }

    private static List<String> whiteList() {
        List<String> list = new ArrayList<>();
        for (String name : Prefs.instance.getString("while_list", "").split(SEPARATOR)) {
            if (!TextUtils.isEmpty(name)) {
                list.add(name);
            }
        }
        return list;
    }
}
