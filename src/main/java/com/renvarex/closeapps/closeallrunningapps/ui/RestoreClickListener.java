/*
 * Click handler for a result-screen dialog that sets restore_times to 100 in Prefs, closes the
 * dialog, then opens the store page for the activity.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.app.Dialog;
import android.view.View;

import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;
import com.renvarex.closeapps.closeallrunningapps.util.AppUtils;

import com.renvarex.closeapps.closeallrunningapps.main.ResultA;

public class RestoreClickListener implements View.OnClickListener {
    public final ResultA activity;
    public final Dialog dialog;

    public RestoreClickListener(ResultA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This is written before dismiss, so any dismiss listener reading restore_times already
        // sees 100.
        Prefs.instance.put("restore_times", 100);
        // If ResultDismissListener is the dialog's dismiss listener, it adds one here, so the
        // stored value becomes 101.
        this.dialog.dismiss();
        AppUtils.openStorePage(this.activity);
    }
}
