/*
 * A popup that looks up a transaction by hash through the REST backend and fills in its fields. If
 * the intent carries a hash, the search field is prefilled and searched at once; otherwise the
 * result group is hidden until the user searches. An optional toAddr from the intent replaces the
 * server's "to" value, but only for that first lookup, because a manual search clears it. Taps on
 * the background, on the close button or outside the window finish the popup.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityPopupHashInfoBinding;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class Popup_hash_info_activity extends BaseActivity {
    ActivityPopupHashInfoBinding binding;
    GlobalLib mLib;
    Loading_Dialog loading_dialog;
    String toAddr;
    String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPopupHashInfoBinding.inflate(getLayoutInflater());
        // Called after inflating but before setContentView, which requestWindowFeature requires;
        // building the binding alone does not set the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());

        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        Intent intent = getIntent();
        String txHash = intent.getStringExtra("txHash");
        accessToken = intent.getStringExtra("accessToken");
        toAddr = intent.getStringExtra("toAddr");

        if (!TextUtils.isEmpty(txHash)) {
            binding.editHash.setText(txHash);
            findHashInfo(txHash);
        } else {
            binding.group.setVisibility(View.GONE);
        }

        binding.tvSearchButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String hash = binding.editHash.getText().toString();
                if (TextUtils.isEmpty(hash)) {
                    mLib.Toast(getString(R.string.wallet_text_194));
                } else {
                    // A manual search drops the address given by the intent, so the result shows
                    // the server's "to" value.
                    toAddr = "";
                    findHashInfo(hash);
                }
            }
        });

        binding.tvSearchClose.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        binding.bgLayout.setOnClickListener((view) -> {
            finish();
        });

        binding.contentLayout.setOnClickListener((view) -> {
            //하위뷰 클릭 시 부모 클릭이 호출되지 않게 하기 위해서
        });
    }

    private void findHashInfo(String hashInfo) {
        loading_dialog.Show();
        // The hash is URL-encoded before it is placed in the query string.
        mLib.getRest(accessToken, "https://backend.service.example/tx?txhash=" + Uri.encode(hashInfo), new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject jsonObject) throws JSONException {
                runOnUiThread(() -> {
                    try {
                        // result true with no "message" inside data means a transaction was found.
                        // A message there means none was found.
                        if (jsonObject.getBoolean("result")) {
                            binding.group.setVisibility(View.VISIBLE);
                            binding.tvEmpty.setVisibility(View.GONE);

                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data.isNull("message")) { //결과값이 있으면
                                String from = data.getString("from");
                                String status = data.getString("status");
                                String to = data.getString("to");
                                String transactionHash = data.getString("transactionHash");
                                String type = data.getString("type");
                                String value = data.getString("value");

                                binding.tvFrom.setText(from);
                                binding.tvStatus.setText(status);
                                // The address from the intent, when present, takes precedence over
                                // the server's "to".
                                if (TextUtils.isEmpty(toAddr)) {
                                    binding.tvTo.setText(to);
                                } else {
                                    binding.tvTo.setText(toAddr);
                                }
                                binding.tvHash.setText(transactionHash);
                                binding.tvType.setText(type);

                                // Only the first "0x" is removed. The remaining hex is the integer
                                // amount in the smallest unit, 10^-18 KLAY, of any length. For
                                // example, "0xde0b6b3a7640000" shows as 1.
                                String hex_value = value.replaceFirst("0x", "");
                                BigDecimal klay = new BigDecimal(new BigInteger(hex_value, 16), 18);

                                // Groups thousands with commas, shows up to eight decimals and
                                // appends " KLAY". For example, 1234.5 shows as "1,234.5 KLAY",
                                // and amounts are rounded past eight decimals.
                                DecimalFormat decimalFormat = new DecimalFormat("#,###.######## KLAY");

                                binding.tvValue.setText(decimalFormat.format(klay));
                            } else { //결과값 없음.
                                // Not found hides the group with INVISIBLE, which keeps its space.
                                // A failed result at 524 uses GONE instead.
                                binding.group.setVisibility(View.INVISIBLE);
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mLib.Toast(jsonObject.getString("message"));
                            binding.group.setVisibility(View.GONE);
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    loading_dialog.Close();
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // On a failed request, any fields from an earlier lookup stay as they were.
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside-touch event closes the popup and is consumed. All other events go to the
        // default handling.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            //background touch
            Log.d("디버그", "아웃사이드 터치");
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
