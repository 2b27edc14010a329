/*
 * Countdown for a resend-code button. start disables the button and schedules a CountDownTask
 * every 1000 ms on a fresh Timer; stop re-enables the button and cancels both. remaining holds the
 * time left in milliseconds, and the countdown and retry texts can be changed through their
 * setters.
 */
package com.os.soft.osssq.utils;

import android.os.Handler;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class ResendCodeTimer {

    /**
     * Defaults to 60 * 1000 = 60000 ms. A new value takes effect at the next start, which copies
     * it into remaining.
     */
    private long interval=60 * 1000;
    Button button;
    long remaining;
    private String countdownText="秒后重发";
    private String retryText="重新获取";

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public ResendCodeTimer(Button button) {
        this.button =button;
    }

    public void start() {

        button.setEnabled(false);
        remaining= interval;
        // start overwrites timer and timerTask without cancelling the old ones, so only stop ends
        // a running countdown.
        timer = new Timer();
        timerTask = new CountDownTask(this);
        // The first run is immediate, then one follows every second.
        timer.schedule(timerTask, 0, 1000);
    }

    public void stop() {
        button.setEnabled(true);

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
        }

        timer = null;
    }

    Handler handler = new CountDownHandler(this);
    private Timer timer;
    private TimerTask timerTask;

    public String getRetryText() {
        return retryText;
    }

    public void setRetryText(String retryText) {
        this.retryText = retryText;
    }

    public String getCountdownText() {
        return countdownText;
    }

    public void setCountdownText(String countdownText) {
        this.countdownText = countdownText;
    }
}
