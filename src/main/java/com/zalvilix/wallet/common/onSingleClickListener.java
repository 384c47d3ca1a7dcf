/*
 * Throttles taps by elapsed real time and passes accepted ones to onSingleClick, printing any
 * JSONException it throws.
 */
package com.zalvilix.wallet.common;

import android.os.SystemClock;
import android.view.View;

import org.json.JSONException;

/** A click listener that ignores a second tap within MIN_CLICK_INTERVAL ms. */
public abstract class onSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * The negative start lets the first tap through.
     */
    private long mLastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v) throws JSONException;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        // The time is stamped before the call, so a tap that throws still blocks taps for the next
        // 600 ms.
        mLastClickTime = now;
        try {
            onSingleClick(v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
