/*
 * Help screen that shows an interstitial when its content is set up and then, depending on the
 * "back" extra, either returns to its caller or leads into MainA. When returning to the caller,
 * both back and the start button wait for AdManager's ad callback before leaving. Otherwise the
 * app's lastTimestamp is set to -1 before leaving, and the start button opens MainA after 100 ms
 * and finishes this screen.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityHelpIntroBinding;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdManager;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdShowCallback;
import com.renvarex.closeapps.closeallrunningapps.util.ads.InterstitialHelper;

public class HelpA extends BaseBindingActivity<ActivityHelpIntroBinding> {

    /**
     * Read from the "back" extra and false when it is absent.
     */
    public boolean returnToCaller = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_help_intro;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void bindViews() {
        returnToCaller = getIntent().getBooleanExtra("back", false);
    }

    @Override
    public void setupContent(Bundle savedInstance) {
        InterstitialHelper.getInstance().show();
    }

    @Override
    public void onBackPressed() {
        if (returnToCaller) {
            // The normal back handling waits for the ad callback and runs whether or not the ad
            // succeeded.
            AdManager.getInstance().showAd(this, new AdShowCallback() {
                @Override
                public void onComplete(boolean success) {
                    // HelpA.super reaches the activity's normal back handling instead of this
                    // override, which would ask for another ad.
                    HelpA.super.onBackPressed();
                }
            });
        } else {
            // reset the app's stored timestamp
            CloseAppsApp.instance.lastTimestamp = -1 ;
            super.onBackPressed();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.how_to_work);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    /**
     * show Main Activity
     *
     * @param view
     */
    public void onStartClick(View view) {
        AdManager.getInstance().showAd(this, new AdShowCallback() {
            @Override
            public void onComplete(boolean success) {
                if (returnToCaller) {
                    // This calls HelpA's own onBackPressed, which with returnToCaller true asks
                    // AdManager for another ad before going back.
                    onBackPressed();
                } else {
                    CloseAppsApp.instance.lastTimestamp = -1;
                    // MainA is opened 100 ms after the ad callback and this screen then finishes,
                    // so it is not left on the back stack.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(HelpA.this, MainA.class));
                            finish();
                        }
                    }, 100);
                }
            }
        });
    }
}
