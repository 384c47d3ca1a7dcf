/*
 * Exchanges a user's coin balance for game points after a phone check by SMS. On creation it loads
 * the point config, which fills symbol, contract, name and fd_price. It then chains to the wallet
 * balance of that contract and then to the game-side balance keyed by email, and each step starts
 * only after the previous one succeeds. Before the exchange request is posted, the user must
 * request an SMS code, type it back to set exchangeAuthCheck, and enter a whole amount of at least
 * 100, at most 10,000,000 and a multiple of 100. A successful exchange clears the check and
 * reloads the balances, and leaving by either back control first reports the charge session as
 * ended.
 */
package com.zalvilix.wallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.NumberTextWatcher;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityGameChargeBinding;

import java.text.DecimalFormat;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class Game_charge extends BaseActivity {
    ActivityGameChargeBinding binding;
    GlobalLib mLib;
    Loading_Dialog loading_dialog;
    /**
     * accessToken, phone and email come from the launching intent, while symbol, contract and name
     * come from the point config. symbol and contract go into the exchange request, so they stay
     * null until Reflash has returned them.
     */
    String phone, email, accessToken, symbol, contract, name;
    /**
     * exchangeAuthNumber holds the code returned by the SMS request, and fd_price holds the
     * per-unit rate from the config. fd_price stays null until the config supplies it, which keeps
     * the total at 0.
     */
    String exchangeAuthNumber, fd_price;
    /**
     * This is set only when the typed code matches exchangeAuthNumber, and the exchange handler
     * refuses to send anything while it is false.
     */
    boolean exchangeAuthCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameChargeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        Intent intent = getIntent();
        accessToken = intent.getStringExtra("accessToken");
        phone = intent.getStringExtra("phone");
        email = intent.getStringExtra("email");

        // The phone from the intent is shown here and read back from this view when the SMS code
        // is requested.
        binding.tvPhone2.setText(phone);
        GlobalLib.setStatusBarColor(this, R.color.bgColor2);
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // This goes through close() rather than finish(), so the server hears that the
                // session ended before the screen goes.
                close();
            }
        });

        // Two watchers share the price field. NumberTextWatcher is added first, and the second
        // watcher recomputes the total from whatever text the field then holds.
        binding.editExchaingePrice.addTextChangedListener(new NumberTextWatcher(binding.editExchaingePrice, 100000000L, 8));
        binding.editExchaingePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                // Until the config has given a price, the total stays 0.
                if(TextUtils.isEmpty(s) || fd_price == null) {
                    binding.tvTotalExchaingePrice2.setText("0");
                    return;
                }

                Number nFormat = null;
                try {
                    // The #,### pattern lets text with grouping commas parse. For example, "1,500"
                    // with fd_price "0.5" gives 1500 × 0.5 = 750, shown as "750", and the long
                    // cast drops any fractional part of the product.
                    nFormat = decimalFormat.parse(String.valueOf(s));
                    float price = Float.parseFloat(fd_price);
                    if(nFormat != null) {
                        long exchaing = (long)(nFormat.longValue() * price);
                        binding.tvTotalExchaingePrice2.setText(String.valueOf(decimalFormat.format(exchaing)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvExchangeAuthBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Any earlier verification is cleared first, so each new request needs a new code
                // before an exchange.
                exchangeAuthCheck = false;
                exchangeAuthNumber = "";
                JSONObject jsonObject = new JSONObject();
                phone = binding.tvPhone2.getText().toString();
                if(TextUtils.isEmpty(phone)) {
                    mLib.Toast(getString(R.string.wallet_text_128));
                    return;
                }
                // Dashes are stripped before sending, so "12-34" is sent as "1234".
                phone = phone.replace("-","");
                jsonObject.put("number" , phone);

                mLib.postRest("https://backend.service-gateway.example/sms/auth", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject json) throws JSONException {
                        runOnUiThread(() -> {
                            try {
                                if(json.getBoolean("result")) {
                                    JSONObject data = json.getJSONObject("data");
                                    // The code the user must type is kept here. The entry field
                                    // and verify button are then revealed with the field emptied.
                                    exchangeAuthNumber = data.getString("auth_number");
                                    binding.tvExchangeNumberAuthBtn.setVisibility(View.VISIBLE);
                                    binding.editExchangePhoneAuth.setVisibility(View.VISIBLE);
                                    binding.editExchangePhoneAuth.setText("");
                                } else {
                                    mLib.Toast(json.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread((getString(R.string.error_1)));
                    }
                });
            }
        });
        binding.tvExchangeNumberAuthBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String auth = binding.editExchangePhoneAuth.getText().toString();
                mLib.hideKeyboard();
                if(TextUtils.isEmpty(auth)) {
                    mLib.Toast(getString(R.string.wallet_text_130));
                    return;
                }
                // The typed code is compared with the one stored from the SMS response. On a match
                // the entry controls are hidden with INVISIBLE, so they keep their space in the
                // layout.
                if(auth.equals(exchangeAuthNumber)) {
                    mLib.Toast(getString(R.string.wallet_text_131));
                    exchangeAuthCheck = true;
                    binding.tvExchangeNumberAuthBtn.setVisibility(View.INVISIBLE);
                    binding.editExchangePhoneAuth.setVisibility(View.INVISIBLE);
                } else {
                    exchangeAuthCheck = false;
                    mLib.Toast(getString(R.string.wallet_text_132));
                }
            }
        });
        binding.tvExchangeBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String exchaing_price = binding.editExchaingePrice.getText().toString();
                if(TextUtils.isEmpty(exchaing_price)) {
                    mLib.Toast((getString(R.string.wallet_text_141)));
                    return;
                }
                // Grouping commas are removed so that, for example, "1,500" parses as 1500 below.
                exchaing_price = exchaing_price.replace(",","");

                // The verification check comes before the amount rules, so an unverified user sees
                // this message even for an invalid amount.
                if(!exchangeAuthCheck) {
                    mLib.Toast(getString(R.string.wallet_text_125));
                    return;
                }
                // Under the amount rules, 1500 passes, 50 is below 100, 20,000,000 is above
                // 10,000,000, and 1250 fails because 1250 % 100 is 50. Text that Integer.parseInt
                // cannot read ends the handler with no message.
                try {
                    int point = Integer.parseInt(exchaing_price);
                    if(point < 100) {
                        mLib.Toast(getString(R.string.wallet_text_197));
                        return;
                    }
                    if(point > 10000000) {
                        mLib.Toast(getString(R.string.wallet_text_199));
                        return;
                    }
                    if(point % 100 != 0) {
                        mLib.Toast(getString(R.string.game_text_10));
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("contract", contract);
                jsonObject.put("symbol", symbol);
                // The amount is sent as the comma-free string, not as the parsed int.
                jsonObject.put("amount", exchaing_price);
                loading_dialog.Show();
                mLib.postRest(accessToken, "https://backend.service-gateway.example/point", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject json) throws JSONException {
                        runOnUiThread(()-> {
                            try {
                                if(json.getBoolean("result")) {
                                    binding.editExchaingePrice.setText("");
                                    // After a successful exchange, the field and the verification
                                    // are reset and Reflash reloads config and balances so the
                                    // shown figures match the server.
                                    exchangeAuthCheck = false;
                                    mLib.hideKeyboard();
                                    mLib.ToastThread(getString(R.string.game_text_09));
                                    Reflash();
                                } else {
                                    mLib.Toast(json.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            loading_dialog.Close();
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                    }
                });
            }
        });


        Reflash();
    }

    /**
     * Sends game_charge "no" with the access token. finish() is called only in the success
     * callback when result is true, so a false result or a failed request keeps the user on this
     * screen with a message.
     */
    public void close() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("game_charge", "no");
        // Reports the charge session as ended; the screen closes once the server accepts it
        mLib.putRest(accessToken, "https://backend.service-gateway.example/member/game_charge", jsonObject, new GlobalLib.UpLoadSuccessString() {
            @Override
            public void onSucess(String data) throws JSONException {

                runOnUiThread(()-> {
                    try {
                        // This response arrives as a string and is parsed here. Any parse or key
                        // failure is only printed, and the screen stays open.
                        JSONObject json = new JSONObject(data);
                        if(json.getBoolean("result")) {
                            finish();
                        } else {
                            mLib.ToastThread(json.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                mLib.ToastThread((getString(R.string.error_1)));
            }
        });
    }
    /**
     * Hides the soft keyboard from whichever view has focus; with no focused view nothing happens.
     */
    public void hideKeyboard()
    {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        try {
            close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the first link of the load chain. Each config field is read only when present and
     * non-null, so a missing key keeps the previous value, and getCoinData then runs with whatever
     * symbol, contract and name are held.
     */
    void Reflash() {
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://backend.service-gateway.example/point/config", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject json) throws JSONException {
                runOnUiThread(()-> {
                    try {
                        if(json.getBoolean("result")) {
                            JSONObject data = json.getJSONObject("data");
                            if(data.isNull("fd_symbol") == false) {
                                symbol = data.getString("fd_symbol");
                                binding.tvMoneySymbol.setText(symbol);
                            }
                            if(data.isNull("fd_contract") == false) {
                                contract = data.getString("fd_contract");
                            }
                            if(data.isNull("fd_price") == false) {
                                fd_price = data.getString("fd_price");
                                // For symbol "ABC" and fd_price "2" this reads "1ABC : 2M".
                                binding.tvCoinPrice.setText("1"+ symbol + " : " + fd_price + "M");
                            }
                            if(data.isNull("fd_name") == false) {
                                name = data.getString("fd_name");
                            }
                            getCoinData(symbol, contract, name);
                        } else {
                            mLib.Toast(json.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loading_dialog.Close();
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                loading_dialog.Close();
                mLib.ToastThread((getString(R.string.error_1)));
            }
        });
    }

    /**
     * This is the second link: it fetches the wallet account for the contract passed in, and its
     * parameters shadow the same-named fields. On success it shows the balance, usable and lockup
     * amounts and then calls getPointData. On error it only closes the dialog, with no message.
     */
    void getCoinData(String symbol, String contract, String name) {
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://backend.service-gateway.example/wallet/account?contract=" + contract, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject json) throws JSONException {
                runOnUiThread(()-> {
                    try {
                        if(json.getBoolean("result")) {
                            JSONObject data = json.getJSONObject("data");
                            String price = data.getString("balance");
                            String usage = data.getString("usage");
                            String lockup = data.getString("lockup");
                            binding.tvMoneyName.setText(Html.fromHtml(name));
                            binding.tvMoneyPrice.setText(price);
                            binding.tvMoneySymbol.setText(symbol);
                            // The usable amount is coloured by the font tag, and the lockup amount
                            // goes on a second line through the <br> tag.
                            binding.tvInfo.setText(Html.fromHtml("사용가능 : <font color=#ed018c>"+usage+"</font> "+ symbol +"<br>락업 : " + lockup + " " + symbol));

                            getPointData(email);
                        } else {
                            mLib.Toast(json.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loading_dialog.Close();
                });

            }

            @Override
            public void onErrorRequest() throws JSONException {
                loading_dialog.Close();
            }
        });

    }
    /**
     * This is the last link: it asks the game-side balance service for the balance of the user
     * named by the email. Uri.encode escapes the email for the query string, so characters such as
     * @ are percent-encoded.
     */
    void getPointData(String email) {
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://balance.game-partner.example/users/balance?username=" + Uri.encode(email), new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject json) throws JSONException {
                runOnUiThread(()-> {
                    try {
                        if(json.getBoolean("result")) {
                            JSONObject data = json.getJSONObject("data");
                            String price = data.getString("balance");
                            DecimalFormat decimalFormat = new DecimalFormat("#,###");
                            // An empty balance is shown as 0. Otherwise it is re-formatted with
                            // grouping, so "1234567" is shown as "1,234,567".
                            if(TextUtils.isEmpty(price)) {
                                    binding.tvMoneyPrice1.setText("0");
                                    return;
                            }
                            Number nFormat = null;
                            try {
                                nFormat = decimalFormat.parse(price);
                                if(nFormat != null) {
                                    binding.tvMoneyPrice1.setText(decimalFormat.format(nFormat));
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            mLib.Toast(json.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loading_dialog.Close();
                });

            }

            @Override
            public void onErrorRequest() throws JSONException {
                loading_dialog.Close();
            }
        });
        // This close runs right after the request is issued, without waiting for the response.
        loading_dialog.Close();
    }
}
