/*
 * Sends a key typed by the user to the server's wallet key endpoint, authorized by the token from
 * the launching intent. The restore button rejects empty input before posting. The response's
 * "result" decides between a success toast that closes the screen and a failure toast that keeps
 * it open.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityRestoreBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Restore_activity extends BaseActivity {
    ActivityRestoreBinding binding;
    GlobalLib mLib;
    /**
     * Taken from the "accessToken" intent extra and passed to postRest.
     */
    String accessToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityRestoreBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mLib = new GlobalLib(this);
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                Restore_activity.this.finish();
            }
        });

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                Restore_activity.this.finish();
            }
        });
        Intent getIntent = getIntent();
        accessToken = getIntent.getStringExtra("accessToken");
        binding.tvWalletRestoreBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                String privateKey = binding.editWalletKey.getText().toString();
                // Empty input and the literal text "null" are both refused with a toast before any
                // request.
                if(TextUtils.isEmpty(privateKey) || privateKey.equals("null")){
                    mLib.Toast(getString(R.string.restore_text_007));
                    return;
                }

                JSONObject params = new JSONObject();
                // The typed key is sent under the "publickey" field.
                params.put("publickey",privateKey);

                mLib.postRest(accessToken, "https://api-front.ncp-wallet.com/wallet/key", params, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject response) throws JSONException {
                        // The response is handled on the UI thread because it shows toasts and may
                        // finish the activity.
                        runOnUiThread(() -> {
                            try {
                                Boolean result = response.getBoolean("result");
                                if (result) {
                                    mLib.ToastThread(getString(R.string.restore_text_008));
                                    // On success the screen closes, returning to whichever screen
                                    // opened it.
                                    finish();
                                }else{
                                    mLib.ToastThread(getString(R.string.restore_text_009));
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // On a request failure, a generic error is shown and the typed key stays
                        // in place.
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });

            }
        });
    }
}
