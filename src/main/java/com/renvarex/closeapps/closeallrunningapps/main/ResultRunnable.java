/*
 * Posted by ResultA.setupContent with an 800 ms delay, it runs ResultA.animateIntroCard on the
 * stored activity.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

public class ResultRunnable implements Runnable{

    public final ResultA activity;

    public ResultRunnable(ResultA resultA) {
        activity = resultA;
    }

    @Override
    public void run() {
        ResultA.animateIntroCard(activity);
    }
}
