/*
 * When the watched dialog is dismissed, increments the stored restore_times count (starting from 0
 * if unset, so an unset count becomes 1) and makes the result screen's ad card visible.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.content.DialogInterface;
import android.view.View;

import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;

import com.renvarex.closeapps.closeallrunningapps.main.ResultA;

public class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final ResultA activity;

    public ResultDismissListener(ResultA activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Prefs prefs = Prefs.instance;
        prefs.put("restore_times", prefs.getInt("restore_times", 0) + 1);
        this.activity.binding.cvAdContainer.setVisibility(View.VISIBLE);
    }
}
