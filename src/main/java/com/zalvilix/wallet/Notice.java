/*
 * Shows the latest notice for one context chosen by the "mode" extra: none, send, buy or exchange.
 * Each mode maps to a query parameter for the notice request and to its own key in the "notice"
 * store. That key holds a yyyyMMdd date recording that the user chose to hide the notice for that
 * day, and the checkbox starts checked when the date is today. Closing saves today's date or
 * clears it depending on the checkbox. reflash fetches the notice and fills the views, or saves
 * today's date and closes when the server has none.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityNoticeBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Notice extends BaseActivity {
    ActivityNoticeBinding binding;
    GlobalLib mLib;
    Loading_Dialog loading_dialog;
    /**
     * Query string appended to the notice request, set from mode in onCreate.
     */
    String query;
    String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        mLib  = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        Intent intent = getIntent();
        // May be null; each check below tests TextUtils.isEmpty first, so equals is never called
        // on null.
        mode = intent.getStringExtra("mode");

        if(TextUtils.isEmpty(mode)){
            query = "?from=공지사항";
        }else if(  mode.equals("send")  ){
            query = "?from=블링블링전송";
        }else if(  mode.equals("buy")  ) {
            query = "?from=블링블링입금";
        }else if(  mode.equals("exchange")  ) {
            query = "?from=블링블링환전";
        }

        // Key per mode: none uses "date", and send, buy and exchange use "date_send", "date_buy"
        // and "date_exchange".
        SharedPreferences pref = GlobalLib.getPreference(getApplicationContext(), "notice");
        if(pref != null){
            pref.edit();

            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

            if(TextUtils.isEmpty(mode)){
                String dateStr =pref.getString("date", "" );
                String str = df.format(date);
                // A never-set or blanked value is "", which never matches a formatted date, so the
                // box starts unchecked.
                if(dateStr.equals(str)){
                    binding.checkBox.setChecked(true);
                }else{
                    binding.checkBox.setChecked(false);
                }
            }else if(  mode.equals("send")  ){
                String dateStr =pref.getString("date_send", "" );
                String str = df.format(date);
                if(dateStr.equals(str)){
                    binding.checkBox.setChecked(true);
                }else{
                    binding.checkBox.setChecked(false);
                }
            }else if(  mode.equals("buy")  ) {
                String dateStr =pref.getString("date_buy", "" );
                String str = df.format(date);
                if(dateStr.equals(str)){
                    binding.checkBox.setChecked(true);
                }else{
                    binding.checkBox.setChecked(false);
                }
            }else if(  mode.equals("exchange")  ) {
                String dateStr =pref.getString("date_exchange", "" );
                String str = df.format(date);
                if(dateStr.equals(str)){
                    binding.checkBox.setChecked(true);
                }else{
                    binding.checkBox.setChecked(false);
                }
            }
        }

        binding.tvCloseBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Checked stores today's date under the mode's key; unchecked writes "" so the box
                // starts unchecked next time.
                if(binding.checkBox.isChecked()){
                    SharedPreferences pref = GlobalLib.getPreference(getApplicationContext(), "notice");
                    if(pref != null){
                        SharedPreferences.Editor ed = pref.edit();

                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

                        if(TextUtils.isEmpty(mode)){
                            ed.putString("date", df.format(date));
                        }else if(  mode.equals("send")  ){
                            ed.putString("date_send", df.format(date));
                        }else if(  mode.equals("buy")  ){
                            ed.putString("date_buy", df.format(date));
                        }else if(  mode.equals("exchange")  ){
                            ed.putString("date_exchange", df.format(date));
                        }

                        ed.apply();

                        finish();
                    }
                }else {
                    SharedPreferences pref = GlobalLib.getPreference(getApplicationContext(), "notice");
                    if(pref != null){
                        SharedPreferences.Editor ed = pref.edit();

                        if(TextUtils.isEmpty(mode)){
                            ed.putString("date", "");
                        }else if(  mode.equals("send")  ){
                            ed.putString("date_send", "");
                        }else if(  mode.equals("buy")  ){
                            ed.putString("date_buy", "");
                        }else if(  mode.equals("exchange")  ){
                            ed.putString("date_exchange", "");
                        }

                        ed.apply();
                        finish();
                    }

                    finish();

                }
            }
        });

        // Called after the views and listeners are set up because the response writes into those
        // views.
        reflash();
    }

    /**
     * Fetches the latest notice for the current query and updates the views on the UI thread.
     */
    void reflash(){
        loading_dialog.Show();
        mLib.getRest( "" , "https://api.backend-service.example/notice/last"+query , new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject response) throws JSONException {
                Notice.this.runOnUiThread( () -> {
                    try {
                        if(response.getBoolean("result")){
                            // A successful result with null data means there is nothing to show
                            // for this mode.
                            if(!response.isNull("data")){
                                JSONObject data = response.getJSONObject("data");
                                String  fd_subject=data.getString("fd_subject");
                                String  fd_content=data.getString("fd_content");
                                String  fd_reg_date=data.getString("fd_reg_date");

                                binding.tvSubject.setText( fd_subject );
                                binding.tvNote.setText( fd_content );
                                binding.tvDate.setText( fd_reg_date );

                            }else{
                                // Records today's date under the mode's key, as a checked close
                                // would, then closes the screen.
                                SharedPreferences pref = GlobalLib.getPreference(getApplicationContext(), "notice");
                                if(pref != null){
                                    SharedPreferences.Editor ed = pref.edit();

                                    Date date = Calendar.getInstance().getTime();
                                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

                                    if(TextUtils.isEmpty(mode)){
                                        ed.putString("date", df.format(date));
                                    }else if(  mode.equals("send")  ){
                                        ed.putString("date_send", df.format(date));
                                    }else if(  mode.equals("buy")  ){
                                        ed.putString("date_buy", df.format(date));
                                    }else if(  mode.equals("exchange")  ){
                                        ed.putString("date_exchange", df.format(date));
                                    }

                                    ed.apply();

                                    finish();
                                }
                            }
                        }else{
                            // A false result keeps the screen open and shows the server's message.
                            mLib.Toast(response.getString("message"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON closes the screen instead of showing partial text.
                        e.printStackTrace();
                        finish();
                    }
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
