/*
 * Launch screen that starts an ad request through SplashAdManager, then schedules
 * SplashAnimationRunnable on the content view after 500 ms and SplashAdRunnable after 4000 ms.
 * isInForeground is true between onStart and onStop. A click on any view using this activity as
 * its listener, or a call to navigateToHelp, resets the app timestamp, hides skipView, opens HelpA
 * and finishes the splash. fadeInView and animateViewUp are static animation helpers that take the
 * activity explicitly and accept an optional AbstractAnimatorListener.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import c.b.b.a.a.e;
import c.b.b.a.a.y.a_2;
import com.renvarex.closeapps.closeallrunningapps.binding.SplashBinding;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdLoadListener;
import com.renvarex.closeapps.closeallrunningapps.util.ads.SplashAdManager;
import com.renvarex.closeapps.closeallrunningapps.ui.BaseBindingActivity;
import com.renvarex.closeapps.closeallrunningapps.ui.SplashAdRunnable;
import com.renvarex.closeapps.closeallrunningapps.ui.SplashAnimationRunnable;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;
import com.renvarex.closeapps.closeallrunningapps.R;

public class SplashA extends BaseBindingActivity<SplashBinding> implements View.OnClickListener{

    public boolean isInForeground = true;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        SplashAdManager adManager = SplashAdManager.getInstance();
        try {
            // Roughly every second launch requests the ad with this unit id
            if ((int) (Math.random() * 10.0) % 2 == 0) {
                // Math.random() * 10 truncates to 0 through 9, and the five even values take this
                // branch; otherwise adManager keeps the adUnitId it already held.
                adManager.adUnitId = "ca-app-pub-0000000000000000/0000000000";
            }
            e.a_2 requestBuilder = new e.a_2();
            e adRequest = new e(requestBuilder);
            // The request is made with the application instance as context, not this activity.
            a_2.a(CloseAppsApp.instance, adManager.adUnitId, adRequest, new AdLoadListener(adManager));
        } catch (Exception e1) {
            // A request that throws leaves loadedAd null and only logs the trace under the
            // "ADError" tag.
            adManager.loadedAd = null;
            Log.e("ADError", Log.getStackTraceString(e1));
        }
        // Both delays start counting here: the animation runnable fires after 500 ms through the
        // content view, and the ad runnable after 4000 ms through a new Handler.
        new Handler().postDelayed(new SplashAdRunnable(this), 4000);
        binding.contentView.postDelayed(new SplashAnimationRunnable(this), 500);
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void setupListeners() {

    }

    public final void navigateToHelp() {
        // The same reset MainA.onDestroy performs.
        CloseAppsApp.instance.lastTimestamp = -1;
        binding.skipView.setVisibility(View.INVISIBLE);
        startActivity(new Intent(SplashA.this, HelpA.class));
        // Finishing removes the splash from the back stack, so Back from help does not return
        // here.
        finish();
    }

    public static void fadeInView(SplashA activity, View view,
                                  final AbstractAnimatorListener animatorListener) {
        view.setVisibility(View.VISIBLE);
        // Only alpha changes, from 0 to 1 over 800 ms; the view does not move.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(fadeIn);
        if (animatorListener != null)
            mAnimatorSet.addListener(animatorListener);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    public static void animateViewUp(SplashA activity, View startView,
                                     AbstractAnimatorListener animatorListener) {
        startView.setVisibility(View.VISIBLE);
        // Moves the view from 100 px below into place while fading alpha from 0 to 1, both over
        // 800 ms.
        ObjectAnimator translateUp = ObjectAnimator.ofFloat(startView, "translationY", 100f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(startView, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(translateUp, fadeIn);
        if (animatorListener != null)
            mAnimatorSet.addListener(animatorListener);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    public static void skipToHelp(SplashA activity) {
        activity.navigateToHelp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onClick(View v) {
        skipToHelp(this);
    }

    @Override
    public void onStart() {
        // Set before super.onStart; it stays true until onStop clears it.
        isInForeground = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        isInForeground = false;
        super.onStop();
    }

    /**
     * Leaves start, cancel and repeat empty, so subclasses only supply onAnimationEnd.
     */
    public abstract class AbstractAnimatorListener implements Animator.AnimatorListener {

        public AbstractAnimatorListener() {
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
}
