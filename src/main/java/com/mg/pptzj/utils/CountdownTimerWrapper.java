/*
 * Runs a fixed-length Android countdown and forwards every tick and the end to a
 * CountdownListener; the single timer field ties startTimer to the finish callback, which clears
 * it.
 */
package com.mg.pptzj.utils;

import android.os.CountDownTimer;

/**
 * A restartable countdown: startTimer cancels a running countdown and starts a new one.
 */
public class CountdownTimerWrapper {

    public interface CountdownListener {
        void onProgress(long millisUntilFinished);

        void onCountdownEnd();
    }

    private final long totalMillis;
    private final long intervalMillis;
    private CountDownTimer timer;

    public CountdownTimerWrapper(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    /**
     * @param tag names the countdown in the log
     */
    public void startTimer(CountdownListener listener, String tag) {
        // Cancelling first stops the old countdown before the new listener starts getting ticks.
        if (timer != null) {
            timer.cancel();
        }
        Logger.log("countdown start: " + tag);
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the callback, so a startTimer call made from inside
                // onCountdownEnd has nothing left to cancel.
                timer = null;
                listener.onCountdownEnd();
            }
        }.start();
    }
}
