/*
 * Lets a user ask for a password reset by email. A text watcher marks the address field with a
 * check or cancel icon as it is typed, and the button handler checks the same address again before
 * posting it to the server. The loading dialog is shown before the request and closed on both the
 * success and the error path. A true result shows a confirmation and closes the screen; a false
 * result shows the server's message and leaves the screen open for another try.
 */
package com.zalvilix.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityFindPasswardBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Find_password_activity extends BaseActivity {
    Loading_Dialog loading_dialog;
    ActivityFindPasswardBinding binding;
    GlobalLib mLib;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindPasswardBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, so the trailing icon follows the whole current text
                // rather than the last character typed.
                if(GlobalLib.textEmailValidate(s.toString())) {
                    binding.editEmail.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.dr_check_pink_icon, 0);
                } else {
                    binding.editEmail.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvFindPwBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Empty input and badly formed input get separate messages. Both return before the
                // loading dialog is shown, so no request is sent.
                String email = binding.editEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    mLib.Toast((getString(R.string.wallet_text_126)));
                    return;
                }
                if (!GlobalLib.textEmailValidate(email)) {
                    mLib.Toast((getString(R.string.wallet_text_136)));
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("email", email);
                loading_dialog.Show();
                mLib.postRest("https://backend.service-gateway.example/email/find", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject json) throws JSONException {
                        // The response is handled on the UI thread because it touches views and
                        // toasts and may finish the activity. The dialog close sits after the try,
                        // so it also runs when the result or message key is missing.
                        runOnUiThread(() -> {
                            try {
                                if (json.getBoolean("result")) {
                                    mLib.Toast((getString(R.string.find_password_text_01)));
                                    finish();
                                } else {
                                    mLib.Toast((json.getString("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            loading_dialog.Close();
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // On a failed request the dialog is closed and a generic error is shown.
                        // The screen stays open so the user can retry.
                        loading_dialog.Close();
                        mLib.ToastThread((getString(R.string.error_1)));
                    }
                });
            }
        });
    }
}
