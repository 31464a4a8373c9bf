/*
 * Radio group listener that applies the chosen app filter to AppManagerA and closes the dialog
 * holding the buttons.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.main.AppManagerA;

public class FilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AppManagerA activity;
    public final Dialog dialog;

    public FilterCheckListener(AppManagerA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The filter codes are 1 for all apps, 2 for user apps and 3 for system apps. Any other
        // checked id returns early and leaves the dialog open.
        switch (id) {
            case R.id.rb_all_app:
                this.activity.setFilter(1);
                break;
            case R.id.rb_system_app:
                this.activity.setFilter(3);
                break;
            case R.id.rb_user_app:
                this.activity.setFilter(2);
                break;
            default:
                return;
        }
        this.dialog.dismiss();
    }
}
