/*
 * A text view that runs a CountDownTimer and reports each tick and the end to an optional
 * Callback; it never changes its own text. Starting a countdown cancels the previous one, and
 * detaching from the window cancels the timer and drops the callback, so a countdown started after
 * re-attaching reports nothing until setCallback is called again.
 */
package com.yg.common_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CountDownTextView extends AppCompatTextView {
    /**
     * Read only when startCountDown builds a timer, so a change affects the next countdown, not
     * the running one.
     */
    public long tickInterval = DateUtils.SECOND_IN_MILLIS;
    /**
     * Null until the first start; cancelTimer stops it but keeps the reference.
     */
    private CountDownTimer timer;
    private Callback callback;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Starts a countdown of the given length; a running countdown is cancelled first.
     *
     * @param seconds countdown length in seconds
     */
    public void startCountDown(long seconds) {
        if (timer != null) {
            timer.cancel();
        }

        // The length is converted to milliseconds, e.g. 60 seconds gives 60000 ms ticking every
        // tickInterval.
        timer = new CountDownTimer(seconds * DateUtils.SECOND_IN_MILLIS, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    // Rounds the remaining time to the nearest second: 2600 ms reports 3, 2400 ms
                    // reports 2. The callback is read on every tick, so setting or clearing it
                    // mid-countdown takes effect at the next tick.
                    callback.onTick2(CountDownTextView.this, Math.round(millisUntilFinished / 1000.0));
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish2(CountDownTextView.this);
                }
            }
        };
        timer.start();
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is cancelled before the callback is cleared, so no later tick or finish
        // reaches a detached view's listener.
        cancelTimer();
        clearCallback();
        super.onDetachedFromWindow();
    }

    public interface Callback {

        void onFinish2(CountDownTextView textView);

        void onTick2(CountDownTextView textView, long second);
    }

}
