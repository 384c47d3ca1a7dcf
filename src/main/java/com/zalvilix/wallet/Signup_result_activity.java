/*
 * Shows the sign-up completion screen. Its button finishes the sign-up form through the static
 * Signup_activity.activity handle when that is set, then closes this screen too.
 */
package com.zalvilix.wallet;

import android.os.Bundle;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivitySignupResultBinding;

import org.json.JSONException;

public class Signup_result_activity extends BaseActivity {

    ActivitySignupResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignupResultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Sets the status bar to this screen's own background colour resource.
        GlobalLib.setStatusBarColor(this, R.color.Signup_result_bgColor);
        binding.textView98.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // The handle is null once the sign-up instance has been destroyed, so it is
                // checked before use.
                if(Signup_activity.activity != null) {
                    Signup_activity.activity.finish();
                }

                finish();
            }
        });
    }
}
