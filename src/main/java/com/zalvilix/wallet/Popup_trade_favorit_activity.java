/*
 * A popup that lists saved recipients fetched with the intent's access token. Tapping a row
 * returns that row's address under the extra "addr" with RESULT_OK and closes the popup. The close
 * button, a background tap or an outside touch close it without setting a result. Each load shows
 * the loading dialog, clears the adapter, adds one entry per recipient and closes the dialog.
 */
package com.zalvilix.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityPopupTradeFavoritBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Popup_trade_favorit_activity extends BaseActivity {

    ActivityPopupTradeFavoritBinding binding;

    GlobalLib mLib;
    Loading_Dialog loading_dialog;
    String accessToken;
    RecyclerView list;
    Wallet_trade_favorit_list_adp adp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPopupTradeFavoritBinding.inflate(getLayoutInflater());

        // Called before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(binding.getRoot());

        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);
        accessToken = getIntent().getStringExtra("accessToken");

        binding.bgLayout.setOnClickListener((view)-> {
            finish();
        });

        list = binding.rcList;
        adp = new Wallet_trade_favorit_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));

        list.addItemDecoration(new GlobalLib.RecyclerViewDecoration(20));

        // The position comes from the adapter's click callback and is used to fetch the chosen
        // row's address.
        adp.setItemClick((view, position)-> {
            Intent intent = new Intent();
            intent.putExtra("addr", adp.GetItem(position).address);
            // The caller receives the address in the "addr" extra of the result intent.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        binding.tvClose.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        // The first load runs after accessToken is set, because the request sends it.
        reflash();
    }

    public void reflash(){
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://backend.service.example/wallet/reciever", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject jsonObject) throws JSONException {
                runOnUiThread(()-> {
                    // Cleared before parsing, so a false result or an empty list leaves the popup
                    // empty, with no message shown.
                    adp.Clear();
                    try {
                        if(jsonObject.getBoolean("result")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if(jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject lib = jsonArray.getJSONObject(i);
                                    // Per-row catch: a recipient missing its nickname, username or
                                    // address is skipped and the rest are still added.
                                    try{
                                        Liked item = new Liked();
                                        item.nickname = lib.getString("fd_nickname");
                                        item.email = lib.getString("fd_username");
                                        item.address = lib.getString("fd_address");
                                        adp.add(0, item);
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Outside the try, so the dialog closes even when parsing fails.
                    loading_dialog.Close();
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // On a failed request the adapter is not cleared, so the previous rows remain.
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside-touch event closes the popup without a result and is consumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            //background touch
            Log.d("디버그", "아웃사이드 터치");
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
