/*
 * Shows a list of past exchange withdrawals for a chosen date range. On creation it reads the
 * contract list and access token from the intent, attaches the list adapter and loads the last
 * day. Each period tab and the date range picker build a from_date/to_date query and pass it to
 * reflash. reflash shows a loading dialog and fetches through GlobalLib.getRest. On success it
 * clears the adapter and refills it with one row per returned entry, or with a single empty-state
 * row when the list is empty or result is false, naming each coin from the contract list.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityWalletExchangeLogBinding;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wallet_exchange_log_activity extends BaseActivity {

    RecyclerView list;
    Wallet_exchange_log_list_adp adp;

    GlobalLib mLib;
    /**
     * Read once from the intent's "accessToken" extra and sent with every request reflash makes.
     */
    String accessToken;
    /**
     * Contract entries passed in under "contract_array"; reflash matches their fd_symbol to give
     * each row its fd_name.
     */
    ArrayList<ContractData> contractDataList = new ArrayList<>();
    /**
     * Shown at the start of every reflash and closed by whichever callback answers it.
     */
    Loading_Dialog loading_dialog;


    ActivityWalletExchangeLogBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletExchangeLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);
        GlobalLib.setStatusBarColor(this,R.color.bgColor2);

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Wallet_exchange_log_activity.this.finish();
            }
        });


        Intent intent = getIntent();
        contractDataList=new ArrayList<>();
        contractDataList = intent.getParcelableArrayListExtra("contract_array");
        accessToken = intent.getStringExtra("accessToken");

        list = binding.rcView;
        adp = new Wallet_exchange_log_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));

        // The first load covers yesterday through today, the same range as the first period tab.
        dateRangeOfDay(-1);

        // 조회기간
        binding.tvLog1.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Each period tab passes a negative day offset counted back from today: 1, 7, 15
                // or 30 days.
                dateRangeOfDay(-1);
            }
        });

        binding.tvLog2.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-7);
            }
        });

        binding.tvLog3.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-15);
            }
        });

        binding.tvLog4.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-30);
            }
        });

        binding.tvLog5.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // The fifth tab and the date-select button open the same custom range picker.
                dateRangePicker();
            }
        });

        // 조회기간 지정
        binding.btnDateSelect.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangePicker();
            }
        });

        // This runs after the first dateRangeOfDay(-1), so the range text it wrote is replaced by
        // this string until another range is picked.
        binding.tvLog5.setText(getString(R.string.wallet_text_266));
    }

    /**
     * Builds a range ending today and starting day days away, where a negative value goes back. It
     * shows the range as yyyy-MM-dd ~ yyyy-MM-dd in tvLog5 and reloads. For -7 the query is
     * ?from_date=(seven days ago as yyyyMMdd)&to_date=(today as yyyyMMdd), both in the device's
     * default time zone.
     */
    void dateRangeOfDay(int day){
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        String now = dateFormat.format(startDate.getTime());
        String now2 = dateFormat2.format(startDate.getTime());

        // Today's two strings must be taken before this add, because it moves startDate itself
        // back to the start of the range.
        startDate.add(Calendar.DAY_OF_MONTH, day);

        String from = dateFormat.format(startDate.getTime());
        String from2 = dateFormat2.format(startDate.getTime());

        String query = "?from_date=" +from+  "&to_date=" +now;
        binding.tvLog5.setText(from2 + " ~ " + now2);
        reflash(query);
    }

    // 조회기간 설정
    void dateRangePicker(){
        // The picker is preset from the first day of this month to today; nothing loads until the
        // user confirms a range.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("검색 기간을 골라주세요");
        builder.setSelection(Pair.create(MaterialDatePicker.thisMonthInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds()));
        MaterialDatePicker<Pair<Long, Long>> datePicker = builder.build();
        datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
        // On confirm, the first and last chosen days are shown with dashes and sent as yyyyMMdd,
        // the same query shape dateRangeOfDay builds.
        datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) selection -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            // The picker hands back UTC midnight milliseconds, so both formats read them in UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date startDateTm = new Date(selection.first);
            Date endDateTm = new Date(selection.second);
            binding.tvLog5.setText(dateFormat.format(startDateTm) + " ~ " + dateFormat.format(endDateTm));
            reflash("?from_date=" +dateFormat2.format(startDateTm)+  "&to_date=" +dateFormat2.format(endDateTm));
        });
    }

    // 데이터 갱신
    public void reflash( String query) {

        // Replaces the list with what the server returns for query, which must begin with ? and
        // carry from_date and to_date. The dialog stays up until onSucess or onErrorRequest closes
        // it.
        loading_dialog.Show();

        mLib.getRest(accessToken, "https://api.exchange-service.example/withdraw" + query, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject Data) throws JSONException {
                // All adapter and view changes are posted to the UI thread.
                runOnUiThread(() -> {

                    // Clear does not notify the adapter; the redraw comes from the add calls that
                    // follow.
                    adp.Clear();

                    JSONObject object = Data;

                    try {

                        if (object.getBoolean("result")) {
                            JSONObject data = object.getJSONObject("data");

                            JSONArray jsonArray = data.getJSONArray("list");
                            // 내역 없음
                            if(jsonArray.length()==0){
                                // An empty list becomes one row flagged isEmpty, so the adapter
                                // draws the no-records text instead of leaving the list blank.
                                Wallet_exchange_log_item item = new Wallet_exchange_log_item();
                                item.isEmpty = true;
                                item.emptyText = getString(R.string.wallet_text_165);
                                adp.add(0, item);

                            }else{
                                for (int i = 0; i < jsonArray.length(); i++) {

                                   JSONObject item = jsonArray.getJSONObject(i);

                                    // Each entry has its own try, so a missing field or an
                                    // unparsable date drops only that row and the loop goes on.
                                    try {
                                        Wallet_exchange_log_item index = new Wallet_exchange_log_item();

                                        index.isEmpty = false;

                                        String str = item.getString("fd_reg_date");
                                        SimpleDateFormat simpleDateFormat;
                                        Date d = null;

                                        // fd_reg_date is read as yyyy-MM-dd HH:mm:ss and split
                                        // into an MM.dd date and an HH:mm time. The adapter hides
                                        // a date that equals the row above.
                                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                        d = simpleDateFormat.parse(str);


                                        SimpleDateFormat sdf1 = new SimpleDateFormat("MM.dd");
                                        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                                        if (d != null) {
                                            index.date = sdf1.format(d);
                                            index.time = sdf2.format(d);

                                        }


                                        // The symbol keys the name lookup below. It scans every
                                        // contract, the last one with an equal fd_symbol wins, and
                                        // with no match coinName is left null.
                                        index.symbol = item.getString("fd_symbol");

                                        // 심볼에 따른 코인 이름 설정
                                        for (ContractData data2 : contractDataList) {
                                            if (data2.fd_symbol.equals(index.symbol)) {
                                                index.coinName = data2.fd_name;
                                            }
                                        }

                                        // fd_krw must be an integer. The pattern groups thousands
                                        // and appends a space and the currency suffix, so 1234567
                                        // shows as 1,234,567 followed by that suffix.
                                        index.krw = new DecimalFormat("#,### " + getString(R.string.wallet_text_35)).format(item.getInt("fd_krw"));
                                        index.coin = item.getString("fd_coin");
                                        index.status = item.getString("fd_status");
                                        index.id = item.getString("fd_id");
                                        index.bank_account = item.getString("fd_bank_account");
                                        index.txhash = item.getString("fd_txhash");

                                        // add ignores its position argument and appends, so rows
                                        // keep the server's order.
                                        adp.add(0, index);

                                    } catch (JSONException | ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }



                        } else {

                            // When result is false, the server's message is toasted and the list
                            // shows only the empty-state row.
                            mLib.Toast(object.getString("message"));
                            Wallet_exchange_log_item item = new Wallet_exchange_log_item();

                            item.isEmpty = true;
                            item.emptyText = getString(R.string.wallet_text_165);
                            adp.add(0, item);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Closed inside the posted block so the dialog goes away after the rebuild,
                    // even when reading the JSON above threw.
                    loading_dialog.Close();
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // On a failed request the list is left as it was, and an error toast is shown
                // through ToastThread.
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });

    }

}
