/*
 * Deletes the signed-in member after the current password is typed. The password field shows a
 * check or cancel icon as it changes, but only emptiness blocks the request. A delete call carries
 * the password and the token from the launching intent. On success, the saved login preferences
 * are cleared, this screen and the main wallet screen close, and the login screen opens. On
 * refusal the server's message is shown and nothing else changes.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivitySignOutBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class SignOut_activity extends BaseActivity {
    ActivitySignOutBinding binding;
    GlobalLib mLib;
    String accessToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivitySignOutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        mLib = new GlobalLib(this);
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                SignOut_activity.this.finish();
            }
        });

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                SignOut_activity.this.finish();
            }
        });
        Intent getIntent = getIntent();
        // Passed to deleteRest; it is null when the launching intent has no "accessToken" extra.
        accessToken = getIntent.getStringExtra("accessToken");

        binding.editCurPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The icon is updated after each edit from GlobalLib.textValidate. It is only a visual
            // hint, because the sign-out button does not check it.
            @Override
            public void afterTextChanged(Editable s) {
                if (GlobalLib.textValidate(s.toString())) {
                    binding.editCurPw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                } else {
                    binding.editCurPw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }
        });

        binding.tvSignOutBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                String password = binding.editCurPw.getText().toString();
                // Only an empty password is stopped here; any other text is sent to the server to
                // verify.
                if(TextUtils.isEmpty(password)){
                    mLib.Toast(getString(R.string.password_txt1));
                    return;
                }
                JSONObject params = new JSONObject();
                // The password travels in the body of the delete request under "pw".
                params.put("pw",password);




                // The request goes to the member endpoint as a delete; the result is read from the
                // JSON response's "result" flag.
                mLib.deleteRest(accessToken, "https://api-front.ncp-wallet.com/member", params, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject response) throws JSONException {
                        runOnUiThread(() -> {
                            try {
                                Boolean result = response.getBoolean("result");
                                if (result) {
                                    // On success the message comes from the nested "data" object,
                                    // while a refusal reads "message" from the top level.
                                    JSONObject data = response.getJSONObject("data");
                                    mLib.ToastThread(data.getString("message"));

                                    // Saved email and password are blanked and isAuto is set to
                                    // false in the "option" preferences. apply writes them to disk
                                    // asynchronously.
                                    SharedPreferences myPrefs = GlobalLib.getPreference(getApplicationContext(), "option");
                                    SharedPreferences.Editor myPrefsEdit = myPrefs.edit();
                                    myPrefsEdit.putString("email", "");
                                    myPrefsEdit.putString("pw", "");
                                    myPrefsEdit.putBoolean("isAuto", false);
                                    myPrefsEdit.apply();


                                    // This screen closes first, then the main wallet screen
                                    // through its static instance. The back stack then holds
                                    // neither before the login screen opens.
                                    finish();
                                    Wallet_main_activity.instance.finish();
                                    Intent goSinin = new Intent(getApplicationContext(), Login_Activity.class);
                                    startActivity(goSinin);
                                }else{
                                    // On a refusal, such as a wrong password, the server's message
                                    // is shown and the stored login data is left untouched.
                                    mLib.ToastThread(response.getString("message"));
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // On a failed request, the generic error toast is shown; the account and
                        // saved preferences are unchanged.
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });

            }
        });
    }
}
