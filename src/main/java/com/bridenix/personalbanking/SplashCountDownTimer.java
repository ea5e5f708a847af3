/*
 * A countdown tied to one SplashActivity, with native tick and finish handlers.
 */
package com.bridenix.personalbanking;

import android.os.CountDownTimer;

import csnogznemu.Loader;

class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity activity, long millisInFuture, long periodInSec) {
        // CountDownTimer reads the second argument as a tick interval in milliseconds. For
        // example, 3000 and 1000 give about one tick per second and then onFinish after three
        // seconds, unless cancel() is called first.
        super(millisInFuture, periodInSec);
        this.activity = activity;
    }

    static {
        Loader.l(-2139808168);
    }

    @Override
    public native void onTick(long millisUntilFinished);

    @Override
    public native void onFinish();
}
