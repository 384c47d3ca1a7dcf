/*
 * Wraps a ProgressBar in a title-less, transparent, non-cancelable dialog. Create builds it on the
 * caller's Activity, and Show and Close hand show and dismiss to that Activity's UI thread.
 */
package com.zalvilix.wallet.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** A small progress spinner on a transparent dialog. Show() and Close() may be called from any thread. */
public class Loading_Dialog extends Dialog {
    private final Activity activity;

    private Loading_Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps don't dismiss it, so only Close does.
        setCancelable(false);
    }

    public static Loading_Dialog Create(Activity activity) {
        return new Loading_Dialog(activity);
    }

    public void Show() {
        activity.runOnUiThread(this::show);
    }

    public void Close() {
        activity.runOnUiThread(this::dismiss);
    }
}
