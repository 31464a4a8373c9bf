/*
 * Home screen that, on each resume, reads total and available RAM from ActivityManager, shows used
 * and total sizes plus a used percentage, and slides both labels into view. Three button handlers
 * each ask AdManager to show an ad and, once its callback reports completion, open another screen
 * 100 ms later. The toolbar menu opens help, a web page in a browser, or the store page through
 * AppUtils. Destroying the screen resets the app-wide lastTimestamp to -1, and the overridden
 * getters give BaseBindingActivity its layout, title and toolbar.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.BidiFormatter;

import com.renvarex.closeapps.closeallrunningapps.util.AppUtils;
import com.renvarex.closeapps.closeallrunningapps.binding.HomeBinding;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdShowCallback;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdManager;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;

public class MainA extends BaseBindingActivity<HomeBinding> {

    @Override
    public void bindViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the timestamp held on the application instance, the same -1 that
        // SplashA.navigateToHelp writes.
        CloseAppsApp.instance.lastTimestamp = -1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids not matched by the switch leave this false, so the item is reported as not handled.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.menu_help:
                Intent help = new Intent(this, HelpA.class);
                startActivity(help);
                handled = true;
                break;

            case R.id.menu_privacy_police:
                // With no app able to open the link, startActivity throws; the catch only logs it
                // and the item still counts as handled.
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/privacypolicy.html"));
                    startActivity(browser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handled = true;
                break;
            case R.id.menu_rate_us:
                AppUtils.openStorePage(this);
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Index 0 holds used bytes and index 1 holds total bytes.
            long[] memorySizes = {0, 0};

            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memorySizes[1] = memoryInfo.totalMem;
            // Used memory is total minus available: 4,000,000,000 total and 1,000,000,000
            // available gives 3,000,000,000 used.
            memorySizes[0] = memoryInfo.totalMem - memoryInfo.availMem;

            // Each size is wrapped by BidiFormatter so the slash-joined "used/total" text keeps
            // its order in right-to-left locales.
            binding.tvMemory.setText(new StringBuilder()
                    .append(BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(this, memorySizes[0])))
                    .append("/")
                    .append(BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(this, memorySizes[1])))
                    .toString());

            // The cast truncates rather than rounds: 3 of 4 GB gives 75, 2.99 of 4 GB gives 74.75
            // and so 74. A zero total yields 0 instead of dividing by zero.
            binding.tvPercent.setText(new StringBuilder().append((int) (100.0F * (memorySizes[1] == 0 ?
                     0.0F : (float) memorySizes[0] / (float) memorySizes[1]))).toString());

            animateInFromBelow(binding.tvPercent);
            animateInFromAbove(binding.tvMemory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_home, menu);
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // Home is the root screen, so the toolbar shows no up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    /**
     * The next screen opens in onComplete whatever isAdLoad says, so it opens whether or not an ad
     * was shown. The start is posted 100 ms later on the calling thread's looper instead of
     * running inside the callback.
     */
    public void onCloseAppsClick(View v) {
        AdManager.getInstance().showAd(this, new AdShowCallback() {
            @Override
            public void onComplete(boolean isAdLoad) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MainA.this, CloseRunningAppsA.class));
                    }
                }, 100);
            }
        });
    }

    /**
     * Same ad-then-navigate flow as onCloseAppsClick, opening WhiteListA.
     */
    public void onWhiteListClick(View v) {
        AdManager.getInstance().showAd(this, new AdShowCallback() {
            @Override
            public void onComplete(boolean isAdLoad) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MainA.this, WhiteListA.class));
                    }
                }, 100);
            }
        });
    }

    /**
     * Same ad-then-navigate flow as onCloseAppsClick, opening AppManagerA.
     */
    public void onAppManagerClick(View v) {
        AdManager.getInstance().showAd(this, new AdShowCallback() {
            @Override
            public void onComplete(boolean isAdLoad) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MainA.this, AppManagerA.class));
                    }
                }, 100);
            }
        });
    }

    /**
     * Makes the view visible, then moves it from 30 px below its resting position to 0 while
     * fading alpha from 0 to 1, both over 800 ms.
     */
    public final void animateInFromBelow(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator translateUp = ObjectAnimator.ofFloat(view, "translationY", 30f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(translateUp, fadeIn);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    /**
     * Mirror of animateInFromBelow that starts 30 px above the resting position.
     */
    public final void animateInFromAbove(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator translateUp = ObjectAnimator.ofFloat(view, "translationY", -30f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(translateUp, fadeIn);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }
}
