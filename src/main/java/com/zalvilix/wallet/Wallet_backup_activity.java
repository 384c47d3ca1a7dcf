/*
 * Shows the wallet address and key returned by an authenticated request, made once in onCreate
 * with the accessToken from the intent. The key text starts hidden. A toggle flips isKeyView and
 * switches the key's visibility and the toggle label. A copy button puts whatever the key view
 * holds on the clipboard. backButton and imageView6 both close the screen.
 */
package com.zalvilix.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityWalletBackupBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallet_backup_activity extends BaseActivity{
    ActivityWalletBackupBinding binding;
    GlobalLib mLib;
    String accessToken;
    /**
     * False while the key view is hidden. It must stay in step with the GONE set right after the
     * back button is wired.
     */
    boolean isKeyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletBackupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mLib = new GlobalLib(this);
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        binding.tvMyWalletKey.setVisibility(View.GONE);
        binding.tvMyWalletKeyView.setOnClickListener(v -> {
            isKeyView = !isKeyView;
            if(isKeyView){
                binding.tvMyWalletKeyView.setText(getString(R.string.wallet_text_241));
                binding.tvMyWalletKey.setVisibility(View.VISIBLE);
            }else {
                binding.tvMyWalletKeyView.setText(getString(R.string.wallet_text_240));
                binding.tvMyWalletKey.setVisibility(View.GONE);
            }
        });

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        Intent intent = getIntent();
        accessToken = intent.getStringExtra("accessToken");

        // Copies the view's text rather than a stored value. It works whether or not the key is
        // shown and reflects only what the reply filled in.
        binding.tvMyWalletKeyCopy.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                String key = binding.tvMyWalletKey.getText().toString();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Wallet PaperKey", key);
                clipboard.setPrimaryClip(clip);
                mLib.Toast(getString(R.string.wallet_text_37));
            }
        });


        // Runs on every creation. A false result shows the server message, and a true result with
        // null data leaves both views untouched.
        mLib.getRest(accessToken, "https://api-front.ncp-wallet.com/wallet/key", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject r) throws JSONException {
                runOnUiThread(() -> {
                    try {
                        if(r.getBoolean("result")){
                            if(! r.isNull("data")){
                                JSONObject data = r.getJSONObject("data");
                                String tvMyWalletAddr = data.getString("address");
                                // The key displayed and copied is the reply's publickey field.
                                String tvMyWalletKey = data.getString("publickey");

                                // A JSON null can arrive as the text "null", so that value is
                                // treated like empty and the view is cleared.
                                if(! TextUtils.isEmpty(tvMyWalletAddr) && ! tvMyWalletAddr.equals("null")){
                                   binding.tvMyWalletAddr.setText(tvMyWalletAddr);
                                }else{
                                    binding.tvMyWalletAddr.setText("");
                                }
                                if(! TextUtils.isEmpty(tvMyWalletKey) && ! tvMyWalletKey.equals("null")){
                                    binding.tvMyWalletKey.setText(tvMyWalletKey);
                                }else{
                                    binding.tvMyWalletKey.setText("");
                                }
                            }

                        }else{
                            mLib.Toast(r.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                mLib.ToastThread(getString(R.string.error_1));
            }
        });

    }
}
