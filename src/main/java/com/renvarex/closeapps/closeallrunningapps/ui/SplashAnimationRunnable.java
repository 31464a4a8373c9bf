/*
 * Runs the splash intro as a chain: imLogo fades in, then tvAppName and tvSlogan are animated one
 * after the other through SplashA.animateViewUp, and btnStart is made visible only when the slogan
 * animation ends. Each next animation is started from the previous listener's onAnimationEnd, so
 * the steps never overlap.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.animation.Animator;
import android.view.View;

import com.renvarex.closeapps.closeallrunningapps.main.SplashA;

public class SplashAnimationRunnable implements Runnable {
    public final SplashA activity;

    public SplashAnimationRunnable(SplashA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashA.fadeInView(this.activity, this.activity.binding.imLogo, this.activity.new AbstractAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                SplashA.animateViewUp(SplashAnimationRunnable.this.activity, SplashAnimationRunnable.this.activity.binding.tvAppName, SplashAnimationRunnable.this.activity.new AbstractAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        SplashA.animateViewUp(SplashAnimationRunnable.this.activity, SplashAnimationRunnable.this.activity.binding.tvSlogan, SplashAnimationRunnable.this.activity.new AbstractAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Visibility is set only here, after the third animation has
                                // ended.
                                SplashAnimationRunnable.this.activity.binding.btnStart.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            }
        });
    }
}
