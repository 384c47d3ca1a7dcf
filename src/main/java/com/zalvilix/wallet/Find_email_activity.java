/*
 * Sends a phone number to the server's SMS find endpoint. The button strips dashes, refuses an
 * empty number and posts it with no access token. A true "result" shows a confirmation toast and
 * closes the screen; any other result shows the server's message.
 */
package com.zalvilix.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityFindEmailBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Find_email_activity extends BaseActivity {
    ActivityFindEmailBinding binding;
    GlobalLib mLib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityFindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib=new GlobalLib(this);

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              String ph=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvFindEmailBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String phone = binding.editPhone.getText().toString();

                // The empty check ignores dashes, so input made only of dashes is refused too.
                if (TextUtils.isEmpty(phone.replace("-", ""))) {
                    mLib.Toast(getString(R.string.wallet_text_128));
                    return;
                }

                // Removes every dash, so "12-34-56" becomes "123456". Spaces and other characters
                // are sent as typed.
                phone = phone.replace("-", "");

                JSONObject jsonObject = new JSONObject();
                // The body has the single key "number".
                jsonObject.put("number", phone);

                mLib.postRest("https://api-front.wallet-service.example/sms/find", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject response) throws JSONException {
                        // The response is handled on the UI thread. A missing key is only logged
                        // and leaves the screen open with no toast.
                        runOnUiThread(()->{

                            try {
                                if (response.getBoolean("result")) {
                                    mLib.Toast(getString(R.string.find_email_text_01));
                                    finish();
                                } else {
                                    mLib.Toast(response.getString("message"));
                                }
                            }
                            catch(JSONException e){
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException{
                        // A failed request leaves the screen open with a generic error toast.
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });
            }
        });
    }
}
