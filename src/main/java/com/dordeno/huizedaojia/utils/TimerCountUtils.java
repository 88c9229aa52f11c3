/*
 * Wraps one Android CountDownTimer that ticks once a second and reports the remaining time to an
 * OnTimerCount listener. It also asks the listener to play an audio URL at one chosen second and
 * signals when the count ends. Callers build it with setTime and setOnTimerCount, then call
 * startCount.
 */
package com.dordeno.huizedaojia.utils;

import android.os.CountDownTimer;

public class TimerCountUtils {
    private CountDownTimer countDownTimer;
    private static TimerCountUtils timerCountUtils;
    private OnTimerCount onTimerCount;

    public TimerCountUtils() {
        countDownTimer = null;
    }

    public static TimerCountUtils getInstance() {
        // Creates the shared instance lazily without locking; the public constructor still allows
        // separate instances.
        if (timerCountUtils == null)
            timerCountUtils = new TimerCountUtils();
        return timerCountUtils;
    }

    public void startCount() {
        // Does nothing until setTime has created a timer.
        if (countDownTimer == null)
            return;
        countDownTimer.start();
    }

    public void stopCount() {
        if (countDownTimer == null)
            return;
        countDownTimer.cancel();
    }

    public TimerCountUtils setTime(long timeCount, long playAudioTime, String url) {
        if (countDownTimer != null) {
            // The previous timer is cancelled before it is replaced, so only the newest countdown
            // keeps ticking.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(timeCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onTimerCount != null) {
                    onTimerCount.onTick(ToolUtil.ms2HMS(millisUntilFinished));
                    // Integer division truncates, so 5999 ms remaining counts as 5 seconds; with
                    // playAudioTime 5, onPlayAudio fires on each tick that falls in that second.
                    if ((millisUntilFinished/1000) == playAudioTime) {
                        onTimerCount.onPlayAudio(url);
                    }
                }
            }

            @Override
            public void onFinish() {
                stopCount();
                if (onTimerCount != null)
                    onTimerCount.onFinish();
            }
        };
        return this;
    }

    public TimerCountUtils setOnTimerCount(OnTimerCount onTimerCount) {
        this.onTimerCount = onTimerCount;
        return this;
    }

    public interface OnTimerCount {
        void onTick(String time);

        void onPlayAudio(String url);

        void onFinish();
    }
}
