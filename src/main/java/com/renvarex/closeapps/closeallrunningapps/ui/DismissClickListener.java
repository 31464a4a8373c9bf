/*
 * Closes the dialog it was built with when the bound view is clicked, with no other change to the
 * result screen.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.app.Dialog;
import android.view.View;

import com.renvarex.closeapps.closeallrunningapps.main.ResultA;

public class DismissClickListener implements View.OnClickListener {
    public final ResultA activity;
    public final Dialog dialog;

    /**
     * The dialog must not be null, since onClick calls dismiss on it directly.
     */
    public DismissClickListener(ResultA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closing here still triggers any dismiss listener set on the dialog.
        this.dialog.dismiss();
    }
}
