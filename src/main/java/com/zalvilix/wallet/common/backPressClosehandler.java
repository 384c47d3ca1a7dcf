/*
 * Turns two back presses into an exit by remembering when the last counted press happened. It
 * keeps that press's toast so the second press can hide it.
 */
package com.zalvilix.wallet.common;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import com.zalvilix.wallet.R;

/** The first back press shows a toast; a second one within EXIT_INTERVAL ms finishes the activity. */
public class backPressClosehandler {
    private static final long EXIT_INTERVAL = 2000;

    private final Activity activity;
    /**
     * Starting at minus the interval means the first press always shows the toast.
     */
    private long backKeyPressedTime = -EXIT_INTERVAL;
    private Toast toast;

    public backPressClosehandler(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        if (now - backKeyPressedTime >= EXIT_INTERVAL) {
            backKeyPressedTime = now;
            toast = Toast.makeText(activity, R.string.back_press_exit, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // toast is always set here, because this line can only run after the first branch has run.
        toast.cancel();
        activity.finish();
    }
}
