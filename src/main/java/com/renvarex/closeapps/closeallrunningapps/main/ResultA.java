/*
 * Result screen shown after apps are closed: it reads the count passed under "normal_info",
 * displays it, requests a native ad into flAdContainer, and 800 ms later posts ResultRunnable,
 * which calls animateIntroCard. That animation carries a ResultAnimationListener. showRateDialog
 * uses shouldShowRateDialog and the stored "restore_times" count to decide between a rate-us
 * dialog and revealing cvAdContainer. The animation and dialog helpers are static and take the
 * activity as an argument, so separate listener and runnable classes can call them.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.ads.core.AdContainer;
import app.ads.core.AdConfig;
import app.ads.core.AdController;
import app.ads.core.ListenerForwarder;
import app.ads.events.AdEventListener;
import app.ads.loader.NativeAdLoader;
import app.ads.loader.api.AdLoader;
import app.ads.size.AdModel;
import com.renvarex.closeapps.closeallrunningapps.binding.ResultBaseBinding;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdManager;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.ui.DismissClickListener;
import com.renvarex.closeapps.closeallrunningapps.ui.ResultAnimationListener;
import com.renvarex.closeapps.closeallrunningapps.ui.ResultDismissListener;
import com.renvarex.closeapps.closeallrunningapps.ui.RestoreClickListener;

import com.renvarex.closeapps.closeallrunningapps.R;

public class ResultA extends BaseBindingActivity<ResultBaseBinding> {

    /**
     * Read together with restore_times in showRateDialog; when false, the dialog is skipped and
     * the ad card is shown instead.
     */
    public boolean shouldShowRateDialog = true;

    /**
     * Stays 0 when the launching intent lacks the extra.
     */
    public int resultCount = 0;

    @Override
    public void bindViews() {
        Intent intent = getIntent();
        // setupContent displays this value, so it relies on bindViews having run first.
        resultCount = intent.getIntExtra("normal_info", 0);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        loadResultAd();
        // Appending an empty string turns the int into text; passing the bare int to setText would
        // be read as a string resource id.
        binding.tvAppNum.setText(resultCount + "");
        loadResultAd();
        // After 800 ms, ResultRunnable calls animateIntroCard on this activity.
        new Handler().postDelayed(new ResultRunnable(this), 800);
    }

    /**
     * Chooses "admob_result_key" below API 21 and "result_key" otherwise. Nothing is loaded when
     * the container is null, no placement has that key, or the placement's ad unit id is empty.
     */
    public final void loadResultAd() {
        String placementKey;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            placementKey = "admob_result_key";
        } else {
            placementKey = "result_key";
        }
        AdManager.getInstance();
        // A null container skips the whole ad request.
        FrameLayout container = binding.flAdContainer;
        AdModel model = AdModel.AD_MODEL_LIGHT_MIDDLE;
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdClicked() {

            }
        };
        AdController.ResultEntry placement = null;
        if (container != null) {
            // AdContainer bundles the frame, size model, placement key and listener; the loader
            // later reaches it through adConfig.container.
            AdContainer adContainer = new AdContainer(this);
            adContainer.frame = container;
            adContainer.model = model;
            adContainer.title = placementKey;
            adContainer.listener = listener;
            AdController controller = AdController.instance;
            if (!TextUtils.isEmpty(placementKey) && !TextUtils.isEmpty(adContainer.title)) {
                String key = adContainer.title;
                // Look up the ad unit configured for this placement
                for (AdController.ResultEntry candidate : controller.results) {
                    // The first match wins, so later entries with a duplicate key are ignored.
                    if (candidate.key.equals(key)) {
                        placement = candidate;
                        break;
                    }
                }
                if (placement == null || TextUtils.isEmpty(placement.value)) {
                    return;
                }
                AdConfig adConfig = new AdConfig(placement.value);
                adConfig.container = adContainer;
                // The config's listener is a ListenerForwarder built from the controller and
                // container, not the local AdEventListener, which reaches the request only through
                // adContainer.listener.
                adConfig.listener = new ListenerForwarder(controller, adContainer);
                try {
                    // The loader is created reflectively with Class.newInstance; any failure to
                    // create it or to start loading is caught and only logged.
                    AdLoader loader = NativeAdLoader.class.newInstance();
                    loader.setConfig(adConfig);
                    loader.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_close_apps);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    /**
     * Makes imResult visible and drops it from 50 px above into place while fading it in over 800
     * ms; the ResultAnimationListener receives the set's start, end, cancel and repeat events.
     */
    public static void animateIntroCard(final ResultA activity) {
        ResultAnimationListener resultAnimationListener = new ResultAnimationListener(activity);
        activity.binding.imResult.setVisibility(View.VISIBLE);
        ObjectAnimator translateUp = ObjectAnimator.ofFloat(activity.binding.imResult, "translationY", -50f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.binding.imResult, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(translateUp, fadeIn);
        mAnimatorSet.addListener(resultAnimationListener);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    /**
     * The same 800 ms slide-and-fade, but rising from 50 px below; the listener is optional and is
     * attached only when it is non-null.
     */
    public static void animateViewIn(final ResultA activity, final View view, final NoOpAnimatorListener animatorListener) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animateIn = ObjectAnimator.ofFloat(view, "translationY", 50f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animateIn, fadeIn);
        if (animatorListener != null)
            mAnimatorSet.addListener(animatorListener);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    /**
     * Leaves start, cancel and repeat empty, so subclasses only supply onAnimationEnd. As an
     * inner class, each instance needs an enclosing ResultA.
     */
    public abstract class NoOpAnimatorListener implements Animator.AnimatorListener {

        public NoOpAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Does nothing once the activity is finishing. With shouldShowRateDialog true and a stored
     * restore_times of 0 or 1, it shows the dialog; at 2 or more, or with the flag false, it
     * reveals cvAdContainer instead.
     */
    public static void showRateDialog(final ResultA activity) {
        if (!activity.isFinishing()) {
            final int restoreTimes = Prefs.instance.getInt("restore_times", 0);
            if (activity.shouldShowRateDialog
                    && restoreTimes < 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rate_us_guide, null);
                builder.setView(dialogView);
                final Dialog dialog = builder.create();
                dialog.show();
                // The buttons are looked up in dialogView, the inflated layout passed to setView,
                // and not through the dialog.
                final TextView noBtnView = dialogView.findViewById(R.id.tv_no);
                final TextView sureBtnView = dialogView.findViewById(R.id.tv_sure);
                // Each of dismiss, "no" and "sure" gets its own listener class holding the
                // activity; the two button listeners also get the dialog.
                dialog.setOnDismissListener(new ResultDismissListener(activity));
                noBtnView.setOnClickListener(new DismissClickListener(activity, dialog));
                sureBtnView.setOnClickListener(new RestoreClickListener(activity, dialog));
            } else {
                activity.binding.cvAdContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
