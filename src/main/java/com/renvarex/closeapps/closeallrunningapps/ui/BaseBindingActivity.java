/*
 * Base activity that inflates a layout chosen by the subclass through data binding, then runs the
 * subclass hooks in a fixed order: bindViews, toolbar setup, setupContent, setupListeners. A
 * subclass that returns -1 from getLayoutId gets none of this, and binding stays null. The
 * activity also locks portrait orientation, routes the home button to back navigation and shares
 * one lazily created loading dialog. On pause it queues a task on the single-thread executor held
 * in p.b.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvarex.closeapps.closeallrunningapps.util.ErrorReporter;
import c.d.a.b_2;
import c.d.a.m;
import c.d.a.n;
import c.d.a.p;

import com.renvarex.closeapps.closeallrunningapps.R;

import java.util.concurrent.Executors;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    public T binding;
    public ProgressDialog progressDialog = null;

    /**
     * Called right after binding is set and before getToolbar, so fields it assigns are already
     * available to getToolbar.
     */
    public abstract void bindViews();

    public abstract int getLayoutId();

    public abstract String getTitleText();

    public abstract Toolbar getToolbar();

    public abstract void setupContent(Bundle bundle);

    public abstract void setupListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            this.binding = DataBindingUtil.setContentView(this, layoutId);
            bindViews();
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                String title = getTitleText();
                // An empty or null title falls back to the app name string.
                if (TextUtils.isEmpty(title)) {
                    toolbar.setTitle(R.string.app_name);
                } else {
                    toolbar.setTitle(title);
                }
                // The toolbar is installed as the action bar first so that getSupportActionBar
                // returns it for enabling the up arrow, which then arrives as android.R.id.home in
                // onOptionsItemSelected.
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setOnMenuItemClickListener(this);
            }
            setupContent(savedInstanceState);
            setupListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.a(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        n tracker = b_2.a;
        tracker.c_4.b(getClass().getName());
        try {
            if (!tracker.f) {
                tracker.a(this);
            }
            m task = new m(tracker, this);
            // Recreate the worker if it has been shut down.
            if (p.b.isShutdown()) {
                p.b = Executors.newSingleThreadExecutor();
            }
            // The executor is single-threaded, so tasks queued from successive pauses run one at a
            // time, in the order they were submitted.
            p.b.execute(task);
        } catch (Exception e) {
            // Tracking failures are ignored.
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports toolbar menu clicks as unhandled unless a subclass overrides
        // this.
        return false;
    }

    /**
     * A held dialog is reused. ProgressDialog.show already displays a new dialog, so the later
     * show call only matters when an existing one is reused.
     */
    public void showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
        }
        this.progressDialog.show();
    }

    public void dismissProgress() {
        try {
            // Nothing happens while the activity is finishing, and in that case the field keeps
            // its dialog; resetting the field to null lets the next showProgress create a fresh
            // dialog.
            if (!isFinishing() && this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception e) {
            ErrorReporter.report(Log.getStackTraceString(e));
        }
    }
}
