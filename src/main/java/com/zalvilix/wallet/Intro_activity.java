/*
 * Shows a splash layout for one second, then opens the login screen as a new launcher-style task
 * and finishes itself. It passes on the gamemode flag from the starting intent, which is false
 * when the extra is absent. If the screen is paused before the second passes, the pending start is
 * removed and the splash finishes without opening login.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalvilix.wallet.common.GlobalLib;

public class Intro_activity extends BaseActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        GlobalLib.setStatusBarColor(this, R.color.bgColor2);
        Intent intent = getIntent();
        handler = new Handler();
        handler.postDelayed(()-> {
            Intent intent2=new Intent(getApplicationContext(), Login_Activity.class);
            if(intent != null) {
                intent2.putExtra("gamemode", intent.getBooleanExtra("gamemode",false));
            }
            startActivity(intent2.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen ends here, so the pending start of the login screen is dropped too.
        handler.removeCallbacksAndMessages(null);
        finish();
    }
}
