/*
 * Static pass-throughs: two overloads return a color resource through the given activity, and one
 * builds a NotificationChannel from id, name and importance.
 */
package com.zalvilix.wallet;

import android.app.NotificationChannel;

public final class ApiCompatHelpers {

    public static int getColor(Wallet_trade_activity activity, int res) {
        return activity.getColor(res);
    }

    public static int getColor(kyc_activity activity, int res) {
        return activity.getColor(res);
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
