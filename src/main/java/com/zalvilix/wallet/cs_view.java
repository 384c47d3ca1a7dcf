/*
 * Screen that lists the user's support inquiries. onCreate wires both back controls to finish and
 * attaches a cs_list_adp to the RecyclerView. It then reads the access token from the launching
 * intent and loads the list once through reflash. The input button opens the Question screen and
 * passes the same token along. reflash shows a loading dialog, requests the list with the token
 * and turns the reply into CSItem records on the UI thread. When a request fails, or the reply
 * holds no data or no entries, reflash adds one placeholder record instead.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityCsViewBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cs_view extends BaseActivity {

    ActivityCsViewBinding binding;
    GlobalLib mLib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCsViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GlobalLib.setStatusBarColor(this, R.color.bgColor2);

        mLib = new GlobalLib(this);

        // Must be created before reflash runs, since reflash shows it right away.
        loading_dialog = Loading_Dialog.Create(this);

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        //adp
        list = binding.rcView;
        adp = new cs_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));

        // Read before reflash because the request sends it; it is null if the intent carries no
        // such extra.
        accessToken = getIntent().getStringExtra("accessToken");
        reflash();

        binding.tvCsinput.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                Intent intent = new Intent(getApplicationContext(), Question.class);
                intent.putExtra("accessToken", accessToken);
                startActivity(intent);
            }
        });
    }

    RecyclerView list;
    cs_list_adp adp;

    Loading_Dialog loading_dialog;
    String accessToken;

    /**
     * Each entry is added to the adapter, which merges by id; the loading dialog closes on every
     * path.
     */
    void reflash() {
        loading_dialog.Show();
        mLib.getRest(
                accessToken,
                "https://api.service.example/cs",
                new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject object) throws JSONException {
                        // The callback may run off the main thread, so adapter changes and closing
                        // the dialog are posted with runOnUiThread.
                        runOnUiThread(() -> {
                            try {
                                // A false result and a null data both toast the server message and
                                // add a placeholder. An empty list adds a placeholder with a fixed
                                // message. Every placeholder uses the id "empty", so repeated
                                // loads merge into one placeholder row.
                                if(object.getBoolean("result")) {
                                    if(!object.isNull("data")) {
                                        JSONObject data = object.getJSONObject("data");
                                        JSONArray jArray = data.getJSONArray("list");
                                        if(jArray.length() == 0) {
                                            CSItem citem = new CSItem();
                                            citem.isEmpty = true;
                                            citem.id = "empty";
                                            citem.empty = "문의내역이 없습니다.";
                                            adp.add(0, citem);
                                        }
                                        else {
                                            // add appends at the end, so rows follow the array
                                            // order. An entry missing any field is skipped with a
                                            // stack trace, and the remaining entries still load.
                                            for (int i = 0; i < jArray.length(); i++) {
                                                JSONObject new_data = jArray.getJSONObject(i);
                                                try {
                                                    CSItem citem = new CSItem();
                                                    citem.isEmpty = false;
                                                    citem.isExpend = false;
                                                    citem.date = new_data.getString("fd_reg_date");
                                                    citem.id =  new_data.getString("fd_id");
                                                    citem.title = new_data.getString("fd_subject");
                                                    citem.content = new_data.getString("fd_content");
                                                    citem.reply =  new_data.getString("fd_reply");
                                                    citem.confirmed =  new_data.getString("fd_is_confirmed");
                                                    adp.add(0, citem);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        mLib.Toast(object.getString("message"));
                                        CSItem citem = new CSItem();
                                        citem.isEmpty = true;
                                        citem.id = "empty";
                                        citem.isExpend = false;
                                        adp.add(0, citem);
                                    }
                                }
                                else {
                                    mLib.Toast(object.getString("message"));
                                    CSItem citem = new CSItem();
                                    citem.isEmpty = true;
                                    citem.isExpend = false;
                                    citem.id = "empty";
                                    adp.add(0, citem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Placed after the catch so the dialog closes even when parsing fails.
                            loading_dialog.Close();
                        });

                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // Closes the dialog and reports a fixed error string; no rows are added.
                        loading_dialog.Close();
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });

    }
}
