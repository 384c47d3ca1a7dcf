/*
 * A screen that lists notices fetched with the access token passed in the intent. onCreate wires
 * two close buttons, the adapter and a refresh button, then loads once. Each load shows the
 * loading dialog and requests the notice endpoint. A success answer is handled on the UI thread:
 * the adapter is cleared, then filled with one row per notice or with a single placeholder row
 * whose id is "empty". The dialog is closed on both the success path and the error path.
 */
package com.zalvilix.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityNoticeViewBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notice_view extends BaseActivity {
    ActivityNoticeViewBinding binding;
    GlobalLib mLib;
    String accessToken;
    RecyclerView list;
    Notice_list_adp adp;
    Loading_Dialog loading_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GlobalLib.setStatusBarColor(this, R.color.bgColor2);

        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        // A second view that also closes the screen.
        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        list = binding.rcView;
        adp = new Notice_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));

        binding.tvReflash.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                reflash();
            }
        });

        //액세스 토큰 인탠트로 이동함.
        accessToken = getIntent().getStringExtra("accessToken");
        // The first load runs after the token is read, because the request sends it.
        reflash();
    }


    /**
     * Each answer replaces the list: the adapter is cleared before the answer's rows or its
     * placeholder are added.
     */
    void reflash() {
        // Closed again at the end of the UI-thread block or in onErrorRequest.
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://backend.service.example/notice?from=블링블링", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject jsonObject) throws JSONException {
                // View changes must happen on the UI thread, so the adapter and dialog work is
                // posted there.
                runOnUiThread(() -> {
                    try {
                        adp.Clear();
                        // A placeholder row appears in three cases: result is false, data is null,
                        // or the list is empty. In the first two cases the server's message is
                        // also shown as a toast.
                        if (jsonObject.getBoolean("result")) {
                            if (jsonObject.isNull("data")) {
                                mLib.Toast(jsonObject.getString("message"));
                                NoticeItem empty_item = new NoticeItem();
                                empty_item.isEmpty = true;
                                // The id must not be null, because the adapter's Find calls equals
                                // on it.
                                empty_item.id = "empty";
                                empty_item.isExpend = false;

                                adp.add(0, empty_item);
                            } else {
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

                                if (jsonArray.length() == 0) {
                                    NoticeItem empty_item = new NoticeItem();
                                    empty_item.isEmpty = true;
                                    empty_item.id = "empty";
                                    adp.add(0, empty_item);
                                } else {
                                    // add(0, …) still appends, so rows keep the server's order.
                                    // Rows with the same fd_id collapse into one: for notices A,
                                    // B, A' where A' shares A's id, A' replaces A at index 0,
                                    // giving two rows.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject lib = jsonArray.getJSONObject(i);
                                        // Per-row catch: a notice missing any of the four fields
                                        // is skipped and the rest are still added.
                                        try {
                                            NoticeItem item = new NoticeItem();
                                            item.isEmpty = false;
                                            item.isExpend = false;

                                            item.date = lib.getString("fd_reg_date");
                                            item.id = lib.getString("fd_id");
                                            item.title = lib.getString("fd_subject");
                                            item.content = lib.getString("fd_content");

                                            adp.add(0, item);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else {
                            mLib.Toast(jsonObject.getString("message"));
                            NoticeItem empty_item = new NoticeItem();
                            empty_item.isEmpty = true;
                            empty_item.isExpend = false;
                            empty_item.id = "empty";
                            adp.add(0, empty_item);
                        }
                    } catch (JSONException ex) {
                        // If the outer parse fails, such as a missing result field, the list stays
                        // cleared, but the dialog is still closed below because the close sits
                        // outside the try.
                        ex.printStackTrace();
                    }
                    loading_dialog.Close();
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // On a failed request the list is not cleared, so the rows from the previous load
                // stay on screen.
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }
}
