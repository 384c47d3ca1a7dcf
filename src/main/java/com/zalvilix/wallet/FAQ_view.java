/*
 * Shows the FAQ list. onCreate wires two close buttons, attaches a Notice_list_adp to a vertical
 * RecyclerView and reads the access token, then calls reflash once. reflash shows a loading dialog
 * and fetches the FAQ records with that token. On the UI thread it turns each record into a
 * collapsed FAQ NoticeItem, or adds a single placeholder marked empty when nothing can be shown.
 * The loading dialog is closed on both the success and the error path.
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
import com.zalvilix.wallet.databinding.ActivityFaqViewBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
FAQ 화면
 */
public class FAQ_view extends BaseActivity {
    ActivityFaqViewBinding binding;
    RecyclerView list;
    Notice_list_adp adp;
    Loading_Dialog loading_dialog;
    /**
     * Taken from the launching intent and sent with the FAQ request.
     */
    String accessToken;
    GlobalLib mLib;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding=ActivityFaqViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GlobalLib.setStatusBarColor(FAQ_view.this, R.color.bgColor2);

        mLib=new GlobalLib(this);
        loading_dialog=Loading_Dialog.Create(this);

        binding.backButton.setOnClickListener(new onSingleClickListener(){
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        // The second control closes the screen just as backButton does.
        binding.imageView6.setOnClickListener(new onSingleClickListener(){
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        list=binding.rcView;
        adp= new Notice_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));

        Intent intent=getIntent();
        accessToken=intent.getStringExtra("accessToken");

        reflash();
    }

    //서버에서 FAQ 목록을 읽어 어댑터에 추가한다.
    void reflash()
    {
        // The dialog opened here is closed in both onSucess and onErrorRequest.
        loading_dialog.Show();

        mLib.getRest(accessToken, "https://api-front.wallet-service.example/cs/qna?from=wallet", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject response) throws JSONException {
                // Response handling changes the adapter and shows toasts, so it runs on the UI
                // thread.
                FAQ_view.this.runOnUiThread(() -> {
                    try {
                        if (response.getBoolean("result")) {
                            // JSONObject.isNull is true for a missing key as well as a null one,
                            // so either case falls to the toast and the placeholder.
                            if (!response.isNull("data")) {
                                JSONArray arrayList = response.getJSONArray("data");
                                // An empty array gets one placeholder with id "empty" and isEmpty
                                // true. Unlike the other two placeholders, this one does not set
                                // isFAQ or isExpend.
                                if (arrayList.length() == 0) {
                                    NoticeItem item = new NoticeItem();
                                    item.isEmpty = true;
                                    item.id= "empty";

                                    adp.add(0, item);
                                } else {
                                    for (int i = 0; i < arrayList.length(); i++) {
                                        JSONObject record = arrayList.getJSONObject(i);
                                        // Each record is parsed on its own. A record missing
                                        // fd_id, fd_subject or fd_content is logged and skipped
                                        // while the rest are still added, so three records with
                                        // one bad give two rows.
                                        try {
                                            NoticeItem item = new NoticeItem();
                                            item.isEmpty = false;
                                            item.isExpend = false;
                                            item.isFAQ = true;
                                            item.id = record.getString("fd_id");
                                            item.title = record.getString("fd_subject");
                                            item.content = record.getString("fd_content");

                                            adp.add(0, item);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                mLib.Toast(response.getString("message"));

                                NoticeItem item = new NoticeItem();
                                item.isEmpty = true;
                                item.isFAQ = true;
                                item.id="empty";
                                item.isExpend = false;

                                adp.add(0, item);
                            }
                        } else {
                            // If "message" is missing, getString throws here and the outer catch
                            // logs it. No placeholder is added, but the dialog is still closed
                            // below.
                            mLib.Toast(response.getString("message"));

                            NoticeItem item = new NoticeItem();
                            item.isEmpty = true;
                            item.isFAQ = true;
                            item.isExpend=false;
                            item.id="empty";

                            adp.add(0, item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the catch so the dialog closes even when parsing threw.
                    loading_dialog.Close();
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }
}
