/*
 * Click handler for a dialog's confirm button that asks CloseRunningAppsA to open accessibility
 * settings for the given activity, then dismisses the dialog. If opening the settings throws, the
 * exception is reported with its stack trace and the dismiss is skipped, so the dialog stays open.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.renvarex.closeapps.closeallrunningapps.util.ErrorReporter;

import com.renvarex.closeapps.closeallrunningapps.main.CloseRunningAppsA;

public class ConfirmClickListener implements View.OnClickListener {
    public final CloseRunningAppsA activity;
    public final Dialog dialog;

    public ConfirmClickListener(CloseRunningAppsA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            CloseRunningAppsA.openAccessibilitySettings(this.activity);
            this.dialog.dismiss();
        } catch (Exception e) {
            ErrorReporter.report(Log.getStackTraceString(e));
        }
    }
}
