/*
 * Shows a wallet's transaction history for one token contract, chosen from a spinner, over a date
 * range set by preset buttons or a range picker. Each range choice builds a from_date/to_date
 * query string and calls reflash, which fetches the contract's balance, usage and lockup and then,
 * on the UI thread, chains into getLogList to rebuild the list. The contract list, selected
 * contract, access token, address and phone arrive as intent extras and are shared by all
 * handlers. reflash and getLogList read selectContract, so a contract must be selected before
 * either runs. List rows can open a hash detail popup, copy the hash, or mark a transaction
 * confirmed on the server.
 */
package com.zalvilix.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityWalletTradeLogBinding;

import java.io.Serializable;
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

public class Wallet_trade_log_activity extends BaseActivity
{
    ActivityWalletTradeLogBinding binding;
    RecyclerView list;
    Wallet_trade_log_list_adp adp;
    GlobalLib mLib;
    Loading_Dialog loading_dialog;

    /**
     * Replaced in onCreate by the intent extra, which may be null; the spinner is only built when
     * it is not.
     */
    ArrayList<ContractData> contractDataList = new ArrayList<>();
    /**
     * Shared by reflash, getLogList and the trade-screen hand-off; reflash also updates its
     * decimals and point in place.
     */
    ContractData selectContract;
    String accessToken;
    String address;
    String phone;
    /**
     * Spinner position of selectContract; it stays 0 when no symbol matches.
     */
    int selectIndex = 0;

    /**
     * Wires the listeners, reads the extras and fills the spinner; no fetch is started directly
     * here, and every load goes through the listeners below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletTradeLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GlobalLib.setStatusBarColor(this, R.color.bgColor2);
        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        binding.backButton.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                finish();
            }
        });

        binding.imageView6.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                finish();
            }
        });

        // Passes the same extras on, so the trade screen opens in send mode with this screen's
        // contract list, selection and credentials; finish() only takes effect after this handler
        // returns, so startActivity still runs.
        binding.tvMoveTrade.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                finish();
                Intent intent = new Intent(getApplicationContext(), Wallet_trade_activity.class);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("select_contract", (Serializable) selectContract);
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                intent.putExtra("mode", "send");
                startActivity(intent);
            }
        });


        list = binding.rcView;
        adp = new Wallet_trade_log_list_adp();
        // Three callbacks, in order: open the hash detail popup for the row, copy its hash to the
        // clipboard, and mark it confirmed on the server.
        adp.setItemClick((v, position) ->
        {
            Wallet_trade_log_item item = adp.GetItem(position);
            Intent intent = new Intent(getApplicationContext(), Popup_hash_info_activity.class);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("txHash", item.txHash);

            intent.putExtra("toAddr", item.toAddr);

            startActivity(intent);
        }, (v, position) ->
        {
            Wallet_trade_log_item item = adp.GetItem(position);

            // Rows are looked up by position, so a missing item skips the copy and its toast.
            if(item != null)
            {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("transactionHash", item.txHash);
                clipboard.setPrimaryClip(clip);

                mLib.Toast(getString(R.string.wallet_text_37));
            }


        }, (v, position) ->
        {
            // Marks the row confirmed locally first, then sends a PUT with only the row's id.
            Wallet_trade_log_item item = adp.GetItem(position);

            if(item != null)
            {
                try
                {
                    JSONObject json = new JSONObject();
                    json.put("id", item.id);

                    // The row is updated before the request, so it shows as confirmed at once and
                    // is not reset if the request fails.
                    item.confirmed = "yes";
                    adp.change(position, item);

                    loading_dialog.Show();
                    mLib.putRest(accessToken, "https://api.service.example/tx", json, new GlobalLib.UpLoadSuccessString()
                    {
                        @Override
                        public void onSucess(String ret) throws JSONException
                        {
                            // The callback may arrive off the main thread, so parsing and closing
                            // the dialog are posted to the UI thread; a bad response is only
                            // logged, and the dialog is closed either way.
                            runOnUiThread(()->{
                                try
                                {
                                    JSONObject jsonObject = new JSONObject(ret);
                                    Boolean result = jsonObject.getBoolean("result");

                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                loading_dialog.Close();
                            });

                        }

                        @Override
                        public void onErrorRequest() throws JSONException
                        {
                            // The error path closes the dialog directly and uses the thread-aware
                            // toast helper instead of runOnUiThread.
                            mLib.ToastThread(getString(R.string.error_1));

                            loading_dialog.Close();
                        }
                    });

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

        });


        // Opens the same popup as a row tap but without a txHash, passing only the token.
        binding.tvTradeSearch.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                Intent intent = new Intent(getApplicationContext(), Popup_hash_info_activity.class);
                intent.putExtra("accessToken", accessToken);
                startActivity(intent);
            }
        });

        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));


        //데이터 설정
        Intent intent = getIntent();

        // The empty list is immediately replaced by the extra, which is why the null check below
        // is needed.
        contractDataList = new ArrayList<>();
        contractDataList = intent.getParcelableArrayListExtra("contract_array");
        selectContract = (ContractData) intent.getSerializableExtra("select_contract");
        accessToken = intent.getStringExtra("accessToken");
        address = intent.getStringExtra("address");
        phone = intent.getStringExtra("phone");


        ArrayList<String> arrayList = new ArrayList<>();
        if(contractDataList != null)
        {
            for(int i = 0; i < contractDataList.size(); i++)
            {
                ContractData data = contractDataList.get(i);

                // If several contracts share the selected symbol, the last match wins; for
                // example, with symbols [A, B, C] and selection B, selectIndex becomes 1.
                if(selectContract != null && data.fd_symbol.equals(selectContract.fd_symbol))
                    selectIndex = i;

                arrayList.add(data.fd_name);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, arrayList);
            binding.spinner.setAdapter(adapter);
            binding.spinner.setSelection(selectIndex);
            binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    // Picking a contract replaces the selection and reloads with the one-day
                    // range.
                    selectIndex = i;
                    selectContract = contractDataList.get(i);

                    dateRangeOfDay(-1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {

                }
            });
        }


        // The refresh button and the first preset both reload the last day, from yesterday to
        // today.
        binding.tvTradeReflash.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                dateRangeOfDay(-1);
            }
        });

        binding.tvLog1.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                dateRangeOfDay(-1);
            }
        });

        binding.tvLog2.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                // Presets pass negative day offsets: -7, -15 and -30 start the range that many
                // days before today.
                dateRangeOfDay(-7);
            }
        });

        binding.tvLog3.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                dateRangeOfDay(-15);
            }
        });

        binding.tvLog4.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                dateRangeOfDay(-30);
            }
        });

        binding.tvLog5.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                dateRangePicker();
            }
        });

        binding.btnDateSelect.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view) throws JSONException
            {
                dateRangePicker();
            }
        });


        // Placeholder label until a range is applied; dateRangeOfDay and the picker both overwrite
        // it with the chosen dates.
        binding.tvLog5.setText(getString(R.string.wallet_text_266));
    }

    /**
     * day is an offset added to today to get the start date, so it is negative for past ranges;
     * with -7 the range runs from seven days ago to today. Dates use the device's default time
     * zone.
     */
    void dateRangeOfDay(int day)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // The compact pattern goes into the query string and the dashed pattern into the on-screen
        // label.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

        String to_date = format.format(cal.getTime());
        String to_date2 = format2.format(cal.getTime());

        cal.add(Calendar.DATE, day);

        String from_date = format.format(cal.getTime());
        String from_date2 = format2.format(cal.getTime());

        // Starts with & because it is appended to URLs that already carry a ?symbol= parameter.
        String query = "&from_date=" + from_date + "&to_date=" + to_date;

        binding.tvLog5.setText(from_date2 + " ~ " + to_date2);

        reflash(query);

    }

    void dateRangePicker()
    {
        // Preselects the range from the start of the current month to today.
        MaterialDatePicker dateRangePicker = MaterialDatePicker.Builder.dateRangePicker().setTitleText("검색 기간을 골라주세요").setSelection(Pair.create(MaterialDatePicker.thisMonthInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds())).build();
        dateRangePicker.show(getSupportFragmentManager(), "DATE_PICKER");

        // The listener is added after show(), which is fine because the confirm click can only
        // come later.
        dateRangePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) selection ->
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            // The picker's values are UTC midnights, so they are read in UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format2.setTimeZone(TimeZone.getTimeZone("UTC"));

            // 선택된 시작 날짜 밀리초값을 날짜로 변환하기
            Date start = new Date(selection.first);
            Date end = new Date(selection.second);


            binding.tvLog5.setText(format.format(start) + " ~ " + format.format(end));

            // Same query format as dateRangeOfDay, so both paths feed reflash identically.
            String query = "&from_date=" + format2.format(start) + "&to_date=" + format2.format(end);
            reflash(query);

        });
    }

    /**
     * Fetches account data for selectContract's address and, once that response is handled, loads
     * the transaction list with the same query; on a request error the list is not reloaded.
     */
    public void reflash(String query)
    {
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://api.service.example/wallet/account?contract="+ selectContract.fd_address, new GlobalLib.UpLoadSuccess()
        {
            @Override
            public void onSucess(JSONObject jsonObject) throws JSONException
            {
                runOnUiThread(()->
                {
                    try
                    {
                        // A missing result or data field throws, and the catch below only logs it;
                        // the list load still follows.
                        boolean result = jsonObject.getBoolean("result");

                        if(result)
                        {
                            JSONObject data = jsonObject.getJSONObject("data");

                            // Updates the shared selectContract in place, so the trade screen
                            // later receives the fresh decimals and balance.
                            selectContract.decimals = data.getInt("decimals");
                            String balance = data.getString("balance");
                            selectContract.point = balance;

                            String usage = data.getString("usage");
                            String lockup = data.getString("lockup");

                            // Renders three lines, balance, usage and lockup, each followed by the
                            // token symbol in a darker color, with the lockup amount in grey.
                            binding.tvCurPoint.setText(Html.fromHtml(selectContract.point + " <font color=#373737>" + selectContract.fd_symbol + "</font><br>"+usage+" <font color=#373737>" + selectContract.fd_symbol +"</font><br><font color=#A9A9A9>" + lockup+ "</font> <font color=#373737>" + selectContract.fd_symbol + "</font>"));
                        }
                        else
                        {
                            mLib.Toast(jsonObject.getString("message"));
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }



                    // Closed before getLogList shows it again; this runs whether the account call
                    // reported success, failure or bad JSON.
                    loading_dialog.Close();

                    // The list load is chained here so it only starts after the account response
                    // has been handled.
                    getLogList(query);
                });

            }

            @Override
            public void onErrorRequest() throws JSONException
            {
                loading_dialog.Close();

                mLib.ToastThread(getString(R.string.error_1));
            }
        });

    }

    /**
     * Fetches the transaction list for selectContract's symbol plus the date query and rebuilds
     * the adapter from it.
     */
    public void getLogList(String query)
    {
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://api.service.example/tx/list?symbol=" + selectContract.fd_symbol + query, new GlobalLib.UpLoadSuccess()
        {
            @Override
            public void onSucess(JSONObject jsonObject) throws JSONException
            {
                runOnUiThread(()->
                {
                    // Cleared before parsing, so a malformed response leaves an empty list rather
                    // than stale rows.
                    adp.Clear();

                    try
                    {
                        boolean result = jsonObject.getBoolean("result");

                        if(result)
                        {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");

                            // An empty result gets a single placeholder row flagged isEmpty with
                            // id "empty".
                            if(list.length() == 0)
                            {
                                Wallet_trade_log_item nodata = new Wallet_trade_log_item();
                                nodata.isEmpty = true;
                                nodata.id = "empty";
                                adp.add(0, nodata);
                            }
                            else
                            {
                                // Each row is inserted at index 0, so the shown order is the
                                // reverse of the server's; a server list [t1, t2, t3] ends up as
                                // [t3, t2, t1].
                                for(int i = 0; i < list.length(); i++)
                                {
                                    JSONObject data_obj = list.getJSONObject(i);

                                    // Per-row try, so a row with a missing field or a bad date is
                                    // logged and skipped while the others are still added.
                                    try
                                    {
                                        Wallet_trade_log_item item = new Wallet_trade_log_item();
                                        item.isEmpty = false;
                                        String dateString = data_obj.getString("fd_reg_date");
                                        // Server timestamps are parsed in the default time zone
                                        // and split into a month.day date and an hours:minutes
                                        // time.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = dateFormat.parse(dateString);
                                        SimpleDateFormat targetFormat = new SimpleDateFormat("MM.dd");

                                        if(date != null)
                                        {
                                            item.date = targetFormat.format(date);

                                            dateFormat = new SimpleDateFormat("HH:mm");
                                            item.time = dateFormat.format(date);

                                        }

                                        String type = data_obj.getString("fd_type");
                                        item.id = data_obj.getString("fd_id");
                                        // isAdd is true only when fd_type exactly equals
                                        // "recieve", spelled as written here.
                                        item.isAdd = type.equals("recieve");
                                        item.symbol = data_obj.getString("fd_symbol");
                                        item.balance = data_obj.getString("fd_balance");
                                        item.amount = data_obj.getString("fd_amount");
                                        item.note = data_obj.getString("fd_description");
                                        item.txHash = data_obj.getString("fd_transactionHash");
                                        item.toAddr = data_obj.getString("fd_to_addr");
                                        item.type = type;

                                        item.confirmed = data_obj.getString("fd_is_confirmed");
                                        item.nick = data_obj.getString("fd_nickname");

                                        adp.add(0, item);
                                    }
                                    catch (JSONException | ParseException e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                        else
                        {
                            mLib.Toast(jsonObject.getString("message"));

                            Wallet_trade_log_item nodata = new Wallet_trade_log_item();
                            nodata.isEmpty = true;
                            nodata.id = "empty";
                            adp.add(0, nodata);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    loading_dialog.Close();
                });

            }

            @Override
            public void onErrorRequest() throws JSONException
            {
                // On a request error the adapter is left untouched, keeping whatever rows were
                // there before.
                loading_dialog.Close();

                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }
}
