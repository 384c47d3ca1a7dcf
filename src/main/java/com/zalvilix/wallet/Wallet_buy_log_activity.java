/*
 * Shows deposit records for a chosen date range. onCreate reads the contract list and access token
 * from the launching Intent, wires the close controls and the range buttons, then loads the last
 * day. The preset buttons call dateRangeOfDay and the custom controls call dateRangePicker. Both
 * turn the range into a from_date/to_date query in yyyyMMdd, write a readable range into tvLog5,
 * and pass the query to reflash. reflash requests the deposit endpoint with the token and rebuilds
 * the adapter's rows from the response, using contractDataList to turn each symbol into a coin
 * name.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityWalletBuyLogBinding;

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

public class Wallet_buy_log_activity extends BaseActivity {


    /**
     * View binding for the screen layout; set in onCreate and used by the date helpers to update
     * the tvLog5 range label.
     */
    ActivityWalletBuyLogBinding binding;

    GlobalLib mLib;
    Loading_Dialog loading_dialog;

    RecyclerView list;
    Wallet_buy_log_list_adp adp;

    /**
     * Token taken from the launching Intent; reflash sends it with every request.
     */
    String accessToken;

    /**
     * Contract entries from the Intent extra contract_array; reflash scans them to map a row's
     * fd_symbol to its fd_name.
     */
    ArrayList<ContractData> contractDataList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletBuyLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        GlobalLib.setStatusBarColor(this, R.color.bgColor2);

        // The image and the back button both just close the screen.
        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });


        Intent intent = getIntent();


        contractDataList = new ArrayList<>();
        // The extra replaces the empty list created just above, so the field holds whatever the
        // caller passed under contract_array.
        contractDataList = intent.getParcelableArrayListExtra("contract_array");

        accessToken = intent.getStringExtra("accessToken");

        list = binding.rcView;
        adp = new Wallet_buy_log_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(Wallet_buy_log_activity.this));

        // Each preset range ends today and starts 1, 7, 15 or 30 days earlier; tvLog5 and
        // btnDateSelect open the custom range picker instead.
        binding.tvLog1.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-1);
            }
        });binding.tvLog2.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-7);
            }
        });binding.tvLog3.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-15);
            }
        });binding.tvLog4.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangeOfDay(-30);
            }
        });binding.tvLog5.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangePicker();
            }
        });
        binding.btnDateSelect.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                dateRangePicker();
            }
        });binding.tvLog5.setText(getString(R.string.wallet_text_266));

        // The initial load covers yesterday through today, and its range text overwrites the label
        // set just above.
        dateRangeOfDay(-1);
    }
    /**
     * Builds a range that starts today shifted by d days and ends today. Today is formatted twice
     * before cal is moved, once as yyyyMMdd for the query and once as yyyy-MM-dd for the label,
     * because add changes cal in place. With d = -7 the query is from_date seven days back and
     * to_date today, and the label shows the same two days with dashes. A positive d would put
     * from_date after to_date.
     */
    void dateRangeOfDay(int d)
    {
        Calendar cal = Calendar.getInstance(); // 현재 날짜/시간 등의 각종 정보 얻기

        cal.setTime(new Date());

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        String TodayDate = dateFormat.format(cal.getTime());
        String TodayDate1 = dateFormat1.format(cal.getTime());
        cal.add(Calendar.DATE, d); // minus number would decrement the days
        String SelectDate = dateFormat.format(cal.getTime());
        String SelectDate1 = dateFormat1.format(cal.getTime());

        String query="?from_date="+SelectDate+"&to_date="+TodayDate;

        binding.tvLog5.setText(SelectDate1+" ~ "+TodayDate1);

        reflash(query);


    }

    void dateRangePicker() {

        // The picker opens with the start of the current month through today already selected.
        MaterialDatePicker<Pair<Long, Long>> materialDatePicker =
                MaterialDatePicker.Builder
                        .dateRangePicker()
                        .setTitleText("검색 기간을 골라주세요")
                        .setSelection(
                                Pair.create(
                                        MaterialDatePicker.thisMonthInUtcMilliseconds()
                                        , MaterialDatePicker.todayInUtcMilliseconds())
                        )
                        .build();

        materialDatePicker.show(getSupportFragmentManager(), "DATE_PICKER");

        // Runs only when the user confirms. selection.first and selection.second are the start and
        // end days in UTC milliseconds, and they become the same label and query shapes that
        // dateRangeOfDay builds.
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            // The picker's values are UTC midnights, so they are read in UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = new Date(selection.first);
            Date d2 = new Date(selection.second);

            binding.tvLog5.setText(format.format(d1)+" ~ "+format.format(d2));
            String query="?from_date="+format2.format(d1)+"&to_date="+format2.format(d2);
            reflash(query);
        });
    }

    /**
     * Loads deposit records for the query and replaces the list contents. The loading dialog
     * opened here is closed on the error path, and again after the success handler finishes
     * whether or not parsing threw.
     */
    public void reflash(String query){

        loading_dialog.Show();

        String url = "https://api.service-host.example/deposit"+query;
        mLib.getRest(accessToken, url, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onErrorRequest() throws JSONException {
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
            @Override
            public void onSucess(JSONObject res) throws JSONException {

                // The adapter and views are changed inside runOnUiThread, so the work runs on the
                // main thread whichever thread calls back.
                runOnUiThread(() -> {
                    // Clear does not notify the view; the redraw comes from notifyDataSetChanged
                    // in the adapter's add calls below.
                    adp.Clear();

                    try {
                        if(res.getBoolean("result"))
                        {
                            JSONObject data = res.getJSONObject("data");

                            JSONArray transfer_list = data.getJSONArray("list");


                            // A response with no rows gets a single placeholder row, so the list
                            // is not left blank.
                            if(transfer_list.length()==0)
                            {
                                Wallet_buy_log_item item = new Wallet_buy_log_item();

                                item.isEmpty = true;
                                item.emptyText = getString(R.string.wallet_text_164);

                                adp.add(0, item);
                            }
                            else
                            {
                                for(int i=0; i<transfer_list.length();i++)
                                {
                                    JSONObject row = transfer_list.getJSONObject(i);

                                    // Each row is parsed in its own try, so a missing field or an
                                    // unparsable date drops only that row and the rest are still
                                    // added.
                                    try {

                                        Wallet_buy_log_item item = new Wallet_buy_log_item();

                                        item.isEmpty = false;

                                        String date = row.getString("fd_reg_date");

                                        // fd_reg_date is read as yyyy-MM-dd HH:mm:ss and split
                                        // into MM.dd for date and HH:mm for time; a value ending
                                        // in 14:05:09 gives the time 14:05.
                                        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date dateFormat = transFormat.parse(date);

                                        SimpleDateFormat simpl = new SimpleDateFormat("MM.dd");    // 날짜포맷변경 -> “월 일”이 추출되도록
                                        if(dateFormat != null) {
                                            item.date = simpl.format(dateFormat);
                                            simpl = new SimpleDateFormat("HH:mm");
                                            item.time = simpl.format(dateFormat);

                                        }
                                        item.symbol = row.getString("fd_symbol");

                                        // Every contract is checked, so if several share the
                                        // symbol the last one's name is kept; with no match,
                                        // coinName stays null.
                                        for(ContractData cd : contractDataList)
                                        {
                                            if(cd.fd_symbol.equals(item.symbol))
                                            {
                                                item.coinName = cd.fd_name;
                                            }
                                        }
                                        // fd_krw is read as an int, grouped by thousands, and
                                        // followed by a space and the resource text, so 1500000
                                        // becomes 1,500,000 followed by that text.
                                        item.krw = new DecimalFormat("#,### "+getString(R.string.wallet_text_35)).format(row.getInt("fd_krw"));
                                        item.coin = row.getString("fd_coin");
                                        item.status = row.getString("fd_status");
                                        item.id = row.getString("fd_id");
                                        item.bank_account = row.getString("fd_bank_account");
                                        item.txhash = row.getString("fd_txhash");

                                        item.company_bank = row.getString("fd_company_bank");
                                        item.fd_vbank_status = row.getString("fd_vbank_status");

                                        // Although 0 is passed, add appends the row at the end, or
                                        // replaces an existing row that has the same id.
                                        adp.add(0, item);
                                    } catch (JSONException | ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                        else
                        {
                            // A false result shows the server's message along with the placeholder
                            // row.
                            mLib.Toast(res.getString("message"));

                            Wallet_buy_log_item item = new Wallet_buy_log_item();

                            item.isEmpty = true;
                            item.emptyText = getString(R.string.wallet_text_164);

                            adp.add(0, item);
                        }


                    } catch (JSONException e) {
                        // A missing data or list field ends up here and stops filling the list at
                        // that point; loading_dialog.Close below still runs.
                        e.printStackTrace();
                    }
                    loading_dialog.Close();
                });
            }
        });


    }

}
