/*
 * Chains the result screen's reveal animations: when the animation this listens to ends,
 * tvPhoneBoosted is animated in, then lvAppNum, and 600 ms after that the rate dialog is shown.
 * Each step starts only from the previous step's onAnimationEnd, so an animation that never ends
 * stops the chain there.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.animation.Animator;
import android.os.Handler;

import com.renvarex.closeapps.closeallrunningapps.main.ResultA;

public class ResultAnimationListener extends ResultA.NoOpAnimatorListener {
    public final ResultA activity;

    public ResultAnimationListener(ResultA activity) {
        // The superclass is an inner class of ResultA, so it needs an enclosing activity instance,
        // which this qualified super call supplies.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ResultA.animateViewIn(this.activity, this.activity.binding.tvPhoneBoosted, this.activity.new NoOpAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ResultA.animateViewIn(ResultAnimationListener.this.activity, ResultAnimationListener.this.activity.binding.lvAppNum, ResultAnimationListener.this.activity.new NoOpAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResultA.showRateDialog(ResultAnimationListener.this.activity);
                            }
                        }, 600);
                    }
                });
            }
        });
    }
}
