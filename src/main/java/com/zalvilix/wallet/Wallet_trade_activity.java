/*
 * Drives one wallet screen for a single contract that can send tokens to an address, buy them
 * through a virtual bank deposit, or exchange them for money paid to a bank account, with the mode
 * extra choosing which section shows. onCreate reads the contract list, chosen contract, access
 * token, wallet address, phone and mode from the launching Intent, wires every button, and ends by
 * checking the daily notice. onResume then calls reflash, which reloads the latest address, any
 * pending deposit or withdrawal, bank details, saved receivers, the market price and the balance
 * from the backend. Each request answers through a GlobalLib.UpLoadSuccess callback whose success
 * body moves onto the UI thread with runOnUiThread before it touches views or fields. State such
 * as selectContract, the SMS auth flags, the ready flags and the click locks is shared by the
 * buttons, the callbacks and the confirm dialogs, so a dialog sends whatever those fields hold
 * when it is tapped.
 */
package com.zalvilix.wallet;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.NumberTextWatcher;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityWalletTradeBinding;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All trade-screen state lives in package-private fields that the listeners built in onCreate and
 * the dialog builders read when they fire, so the value a field holds at tap time, not at wiring
 * time, decides what gets sent.
 */
public class Wallet_trade_activity extends BaseActivity  {

    GlobalLib mLib;
    ActivityWalletTradeBinding binding;
    /**
     * Replaced in onCreate by the Intent's list, which can be null; only the spinner block checks
     * for null, and the list is passed unchanged to the log screens.
     */
    ArrayList<ContractData> contractDataList  = new ArrayList<>();
    /**
     * Contract that every request targets; it starts as the Intent's own object, becomes a list
     * element when the spinner changes, and getSelectCoinValue writes decimals and point into it.
     */
    ContractData selectContract;
    /**
     * Spinner position; onCreate sets it to the last list entry whose fd_symbol equals
     * selectContract's, and it stays 0 when no entry matches.
     */
    int selectIndex = 0;
    int floatCount = -1;
    Loading_Dialog loading_dialog;
    String address;
    String accessToken;
    String phone;
    IntentIntegrator intentIntegrator;
    ArrayList<Liked> likedArrayList = new ArrayList<>();
    /**
     * Set just before the send request and cleared in both callbacks, so a second tap while a send
     * is pending returns early.
     */
    boolean bSendClickLock = false;
    /**
     * While this is true the send button skips the SMS verification requirement; nothing in this
     * class sets it to false.
     */
    boolean bAuthNotCheck = true;

    /**
     * True only after the typed code equals sendAuthNumber; reset to false on each new code
     * request and after a successful send.
     */
    boolean sendAuthCheck;
    /**
     * Code returned by the SMS auth endpoint for the send section; the check button compares the
     * typed text against it on the device.
     */
    String sendAuthNumber;
    /**
     * Set by getUserBankInfo from fd_auth; it stays false until a bank-info response says
     * otherwise, and while false the exchange button opens the account-auth dialog.
     */
    boolean accountAuth;
    /**
     * Same pair as sendAuthCheck and sendAuthNumber, kept separately for the exchange section so
     * verifying one section does not verify the other.
     */
    boolean exchangeAuthCheck;
    String exchangeAuthNumber;
    /**
     * These dialogs are stored so later calls can reuse or check an existing instance instead of
     * stacking a new one; each *DialogShow method decides when to rebuild.
     */
    AlertDialog accountDialog;
    AlertDialog accountAuthDialog;
    AlertDialog exchangePopupDialog;
    AlertDialog depositDialog;
    /**
     * Holds "send", "buy" or "ex" from the Intent; it picks the visible section in setMode, which
     * extra lookups reflash makes, and which notice key checkNotice reads.
     */
    String mode;
    /**
     * fd_id of a deposit whose status is "ready", filled by checkDeposit and sent by
     * cancelDeposit; it is emptied again after a successful cancel.
     */
    String depositID = "";
    /**
     * isDepositReady turns the buy button into a cancel-deposit action, and isWithdrawReady makes
     * the exchange button do nothing; both come from the latest check responses.
     */
    boolean isDepositReady = false;
    boolean isWithdrawReady = false;
    /**
     * Locks for the withdraw and deposit confirm buttons, held from the moment the request starts
     * until one of its callbacks runs.
     */
    boolean bExchangeClickLock = false;
    boolean bBuyClickLock = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWalletTradeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        GlobalLib.setStatusBarColor(Wallet_trade_activity.this, R.color.bgColor2);

        // The loading dialog is created before any listener or callback that could show or close
        // it.
        loading_dialog = Loading_Dialog.Create(Wallet_trade_activity.this);
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        // mLib is only assigned a few steps below, which works because this listener reads it on
        // tap, after onCreate has returned.
        binding.tvCopyAddress.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Wallet Address", address);
                mClipboardManager.setPrimaryClip(clipData);
                mLib.Toast(getString(R.string.wallet_text_37));
            }
        });

        // GlobalLib is built on this activity and must exist before the QR bitmap is generated
        // below and before any network call.
        mLib = new GlobalLib(Wallet_trade_activity.this);
        Intent intent = getIntent();
        contractDataList = new ArrayList<>();
        // The freshly created list is replaced at once; getParcelableArrayListExtra returns null
        // when the extra is absent, which the spinner block checks for.
        contractDataList = intent.getParcelableArrayListExtra("contract_array");
        // The chosen contract travels as a Serializable extra while the list travels as
        // Parcelable; both are read back as ContractData.
        selectContract = (ContractData) intent.getSerializableExtra("select_contract");
        accessToken = intent.getStringExtra("accessToken");
        address = intent.getStringExtra("address");
        phone = intent.getStringExtra("phone");
        mode = intent.getStringExtra("mode");
        // The phone shows in two labels, but only tvPhone is read back later by the two SMS
        // request buttons.
        if (!TextUtils.isEmpty(phone)) {
            binding.tvPhone.setText(phone);
            binding.tvPhone2.setText(phone);
        }

        // OR-ing the underline flag into the existing paint flags keeps any flags the layout
        // already set.
        binding.tvTotalExchaingePrice.setPaintFlags(binding.tvTotalExchaingePrice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//밑줄
        binding.tvTotalExchaingePrice2.setPaintFlags(binding.tvTotalExchaingePrice2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//밑줄

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        // Without an address no QR code is drawn, no scanner is created and the scan button stays
        // unwired, so the QR tap below finds no drawable.
        if (!TextUtils.isEmpty(address)) {
            Bitmap bitmap = mLib.generateRQCode(address);
            intentIntegrator = new IntentIntegrator(Wallet_trade_activity.this);

            binding.tvAddress.setText(address);
            binding.ivQrcode.setImageBitmap(bitmap);

            binding.tvQrcodeScanBtn.setOnClickListener(new onSingleClickListener() {
                @Override
                public void onSingleClick(View v) throws JSONException {
                    // The scan result comes back through onActivityResult, in the branch for
                    // request codes other than 1001.
                    intentIntegrator.initiateScan();
                }
            });
        }
        // Hands the bitmap to the popup through the static Image_popup_activity.bitmap field and
        // starts it without extras; when the view has no drawable, getDrawable returns null and
        // the resulting exception is swallowed, so the tap does nothing.
        binding.ivQrcode.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                try {
                    BitmapDrawable drawable = (BitmapDrawable) binding.ivQrcode.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();

                    if (bitmap != null) {
                        Image_popup_activity.bitmap = bitmap;
                        Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {

                }
            }
        });

        // Fills the spinner with contract names and finds the index of the preselected contract;
        // the whole block is skipped when the Intent carried no list.
        if (contractDataList != null) {
            ArrayList<String> adapterArray = new ArrayList<>();
            for (int i=0; i< contractDataList.size(); i++) {
                // Matching only sets the index; selectContract keeps the Intent's own object until
                // the spinner reports a change. Example: symbols [A, B, C] with a preselected B
                // give selectIndex 1.
                if (selectContract != null) {
                    if (contractDataList.get(i).fd_symbol.equals(selectContract.fd_symbol)) {
                        selectIndex = i;
                    }
                }
                adapterArray.add(contractDataList.get(i).fd_name);
            }

            // Spinner positions line up one to one with contractDataList indexes, which
            // onItemSelected relies on when it reads the list at the chosen position.
            ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, adapterArray);
            binding.spinner.setAdapter(spinnerAdapter);

            binding.spinner.setSelection(selectIndex);
            // Without a preselected contract, the spinner's first entry stands from the start.
            if (selectContract == null && !contractDataList.isEmpty())
                selectContract = contractDataList.get(selectIndex);

            binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                    // Switching contract replaces selectContract with the list element at that
                    // position and reloads price, balance and mode data through reflash.
                    selectIndex = position;
                    selectContract = contractDataList.get(selectIndex);
                    reflash();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });
        }

        binding.tvLatestEnableBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Copies the last-used address, shown in editLatest by getLatestAddr, into the
                // send address field.
                String addr = binding.editLatest.getText().toString();
                binding.editSendAddress.setText(addr);
            }
        });


        binding.tvTradeReflash.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                reflash();
            }
        });
        // Closes this screen first and opens the send log with the list, the selected contract,
        // the token, the address and the phone; the mode extra is not passed on.
        binding.tvMoveTradeLog.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
                Intent intent = new Intent(getApplicationContext(), Wallet_trade_log_activity.class);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("select_contract", (Serializable) selectContract);
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        binding.ivHelp01.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                intent.putExtra("image", R.drawable.wallet_trade_help_01);
                startActivity(intent);
            }
        });
        // The first help image keeps its listener but is hidden, so only the other three help
        // popups can be opened.
        binding.ivHelp01.setVisibility(View.GONE);

        binding.ivHelp02.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                intent.putExtra("image", R.drawable.wallet_trade_help_02);
                startActivity(intent);
            }
        });

        binding.ivHelp03.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                intent.putExtra("image", R.drawable.wallet_trade_help_03);
                startActivity(intent);
            }
        });

        binding.ivHelp04.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                intent.putExtra("image", R.drawable.wallet_trade_help_04);
                startActivity(intent);
            }
        });

        binding.editSendVirtualBank.setSelected(true);

        // The send, buy and exchange amount fields all get a NumberTextWatcher built with the same
        // limit and digit arguments; the exchange field also gets the preview watcher below.
        binding.editSendPrice.addTextChangedListener(new NumberTextWatcher(binding.editSendPrice, 100000000L, 8));
        binding.editSendBuyprice.addTextChangedListener(new NumberTextWatcher(binding.editSendBuyprice, 100000000L, 8));
        binding.editExchaingePrice.addTextChangedListener(new NumberTextWatcher(binding.editExchaingePrice, 100000000L, 8));
        // Recomputes the two preview labels under the exchange amount on every edit: the money
        // left after the fee and a fixed deduction, and the coin amount at the current price.
        binding.editExchaingePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // dec formats whole numbers with grouping, for example 98000 becomes "98,000";
                // dec1 also keeps up to eight fraction digits for the coin amount.
                DecimalFormat dec = new DecimalFormat("#,###");
                DecimalFormat dec1 = new DecimalFormat("#,###.########");
                // An empty field resets both previews to "0" instead of parsing.
                if (TextUtils.isEmpty(s)) {
                    binding.tvTotalExchaingePrice.setText("0");
                    binding.tvTotalExchaingePrice2.setText("0");
                } else {
                    Number parse = null;

                    try {
                        // Parsing with the grouping pattern turns "100,000" into 100000, and
                        // longValue drops any fraction the field may hold.
                        parse = dec.parse(s.toString());
                        // The fee rate comes from selectContract.fd_fee, the contract's own field,
                        // not from the market response that reflash reads.
                        float fee = Float.parseFloat(selectContract.fd_fee);

                        if (parse != null) {
                            // The long is multiplied by a float and the product truncated back to
                            // long. Example: 12345 at a fee of 0.015 gives 185.175, kept as 185.
                            long feS = (long) (parse.longValue() * fee);
                            long finalPrice = parse.longValue() - feS;
                            // After the fee a flat 1000 is deducted. Example: 100000 at a fee of
                            // 0.01 gives 100000 - 1000 - 1000 = 98000.
                            finalPrice -= 1000;

                            // Small amounts are clamped at zero. Example: 800 at 0.01 gives 800 -
                            // 8 - 1000 = -208, which is shown as 0.
                            if (finalPrice < 0) {
                                finalPrice = 0;
                            }
                            binding.tvTotalExchaingePrice.setText(dec.format(finalPrice));

                            // The int price is divided as a double so fractions survive. Example:
                            // 100000 / 500 = 200; an fd_price of 0 makes the quotient infinite.
                            double exchange = (double) parse.longValue() / selectContract.fd_price;
                            binding.tvTotalExchaingePrice2.setText(dec1.format(exchange));
                        }

                    } catch (ParseException e) {
                        // On a parse failure the previews keep whatever text they held before this
                        // edit.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        binding.tvSendAuthBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Clears the previous verification first, so a code from an earlier request can no
                // longer verify after a new one is asked for.
                sendAuthCheck = false;
                sendAuthNumber = "";

                JSONObject jsonObject = new JSONObject();
                // Rereads the phone from tvPhone and strips dashes, overwriting the field, so
                // later Intents carry the stripped form, for example "12-34" becomes "1234".
                phone = binding.tvPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    mLib.Toast(getString(R.string.wallet_text_128));
                    return;
                }
                phone = phone.replace("-", "");
                jsonObject.put("number", phone);

                // This request uses the postRest overload without an access token, unlike the
                // wallet calls.
                mLib.postRest("https://backend.example/sms/auth", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject object) throws JSONException {
                        runOnUiThread(()->{
                            try {
                                // On success the code is stored and the input and check button are
                                // revealed with the input cleared; otherwise the server's message
                                // is toasted and the state stays unverified.
                                if (object.getBoolean("result")) {
                                    JSONObject data = object.getJSONObject("data");

                                    sendAuthNumber = data.getString("auth_number");
                                    binding.tvSendAuthNumberCheckBtn.setVisibility(View.VISIBLE);
                                    binding.editSendPhoneAuth.setVisibility(View.VISIBLE);
                                    binding.editSendPhoneAuth.setText("");

                                } else {
                                    mLib.Toast(object.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });
            }
        });

        binding.tvSendAuthNumberCheckBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Verification is a local string comparison with sendAuthNumber; no request is
                // made here.
                String auth = binding.editSendPhoneAuth.getText().toString();
                mLib.hideKeyboard();
                if (TextUtils.isEmpty(auth)) {
                    mLib.Toast(getString(R.string.wallet_text_130));
                    return;
                }
                // An exact match sets the flag and hides the input and button, so the check cannot
                // run again until a new code is requested.
                if (auth.equals(sendAuthNumber)) {
                    mLib.Toast(getString(R.string.wallet_text_131));
                    sendAuthCheck = true;

                    binding.tvSendAuthNumberCheckBtn.setVisibility(View.INVISIBLE);
                    binding.editSendPhoneAuth.setVisibility(View.INVISIBLE);
                } else {
                    sendAuthCheck = false;
                    mLib.Toast(getString(R.string.wallet_text_132));
                }
            }
        });

        // Requests an SMS code for the exchange section; it mirrors the send version but stores
        // into exchangeAuthCheck and exchangeAuthNumber.
        binding.tvExchangeAuthBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                exchangeAuthCheck = false;
                exchangeAuthNumber = "";

                JSONObject jsonObject = new JSONObject();
                phone = binding.tvPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    mLib.Toast(getString(R.string.wallet_text_128));
                    return;
                }
                phone = phone.replace("-", "");
                jsonObject.put("number", phone);

                mLib.postRest("https://backend.example/sms/auth", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject object) throws JSONException {
                        runOnUiThread(()->{
                            try {
                                if (object.getBoolean("result")) {
                                    JSONObject data = object.getJSONObject("data");

                                    exchangeAuthNumber = data.getString("auth_number");
                                    binding.tvExchangeNumberAuthBtn.setVisibility(View.VISIBLE);
                                    binding.editExchangePhoneAuth.setVisibility(View.VISIBLE);
                                    binding.editExchangePhoneAuth.setText("");
                                } else {
                                    mLib.Toast(object.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });
            }
        });
        // Compares the typed exchange code with exchangeAuthNumber on the device, setting
        // exchangeAuthCheck on a match.
        binding.tvExchangeNumberAuthBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String auth = binding.editExchangePhoneAuth.getText().toString();
                mLib.hideKeyboard();
                if (TextUtils.isEmpty(auth)) {
                    mLib.Toast(getString(R.string.wallet_text_130));
                    return;
                }
                if (auth.equals(exchangeAuthNumber)) {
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

        // Validates the address, optional SMS check and amount, records the address as latest,
        // then posts the transfer under bSendClickLock.
        binding.tvSendButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String sendAddr = binding.editSendAddress.getText().toString();
                if (TextUtils.isEmpty(sendAddr)) {
                    mLib.Toast(getString(R.string.wallet_text_19));
                    return;
                }

                // The SMS requirement applies only when bAuthNotCheck is false.
                if (!bAuthNotCheck) {
                    if (!sendAuthCheck) {
                        mLib.Toast(getString(R.string.wallet_text_125));
                        return;
                    }
                }

                String price = binding.editSendPrice.getText().toString();
                // Commas are removed before the empty test, so a field holding only "," counts as
                // empty and shows the amount toast.
                price = price.replace(",", "");
                if (TextUtils.isEmpty(price)) {
                    mLib.Toast(getString(R.string.wallet_text_112));
                    return;
                }

                // The address is saved before the lock check, so a tap while a send is pending
                // still overwrites the stored latest address.
                SharedPreferences latestAddr = GlobalLib.getPreference(getApplicationContext(), "latestAddr");
                if (latestAddr != null) {
                    SharedPreferences.Editor editLatest = latestAddr.edit();
                    editLatest.putString("addr", sendAddr);
                    editLatest.apply();
                }

                if (bSendClickLock) {
                    return;
                }
                bSendClickLock = true;

                // The latest-address label is updated at once, before the server answers.
                binding.editLatest.setText(sendAddr);

                JSONObject jsonObject = new JSONObject();
                // The payload carries the symbol and contract address of selectContract, the
                // comma-free amount string (for example "1,234.5" becomes "1234.5") and the target
                // address.
                jsonObject.put("symbol", selectContract.fd_symbol);
                jsonObject.put("contract",selectContract.fd_address);
                jsonObject.put("amount", price);
                jsonObject.put("to", sendAddr);
                mLib.hideKeyboard();

                // On success the dialog is left open for reflash and getSelectCoinValue to close;
                // the failure paths close it directly.
                loading_dialog.show();

                mLib.postRest(accessToken, "https://backend.example/tx", jsonObject, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject object) throws JSONException {
                        runOnUiThread(()->{
                            // The lock is released first, before parsing, so a JSONException in
                            // the response still frees the button.
                            bSendClickLock = false;

                            try {
                                if (object.getBoolean("result")) {
                                    binding.editSendAddress.setText("");
                                    binding.editSendPrice.setText("");

                                    mLib.Toast(getString(R.string.wallet_text_113));
                                    // The SMS flag is reset, so each later send needs a fresh
                                    // verification whenever the check is enabled.
                                    sendAuthCheck = false;
                                    sendAuthNumber = "";

                                    reflash();
                                    // After the form is cleared, reflash reloads the balance and
                                    // sendDialogShow offers to open the send log.
                                    sendDialogShow();
                                } else {
                                    String message = object.getString("message");
                                    // This one server message is compared case-insensitively,
                                    // using Locale.ROOT for the lowercasing, and replaced with a
                                    // localized string; any other message is shown as the server
                                    // sent it.
                                    if (message.toLowerCase(Locale.ROOT).equals("invalid address; to")) {
                                        mLib.Toast(getString(R.string.error_6));
                                    } else {
                                        mLib.Toast(message);
                                    }
                                    loading_dialog.Close();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // The failure path releases the lock and closes the loading dialog so the
                        // user can retry.
                        bSendClickLock = false;
                        loading_dialog.Close();
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });
            }
        });

        binding.tvVbankBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // The real name must be filled before the confirmation dialog, whose confirm
                // button runs postVirtualBank with that name.
                if (TextUtils.isEmpty(binding.editVbankRealname.getText().toString())) {
                    mLib.Toast(getString(R.string.wallet_text_249));
                    return;
                }

                vbankNameDialogShow();
            }
        });

        binding.tvBuyBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                try {
                    // While a deposit is pending, the same button opens the cancel-deposit dialog
                    // instead of validating a new purchase.
                    if (isDepositReady) {
                        depositDialogShow();
                    } else {
                        String buyPrice = binding.editSendBuyprice.getText().toString();
                        if (TextUtils.isEmpty(buyPrice)) {
                            mLib.Toast(getString(R.string.wallet_text_138));
                            return;
                        }
                        buyPrice  = buyPrice.replace(",", "");

                        // parseInt throws on a decimal point or a value beyond int range; the
                        // outer catch turns any such failure into a fixed error toast.
                        int price = Integer.parseInt(buyPrice);

                        // The amount must be at least 1000 and a multiple of 1000. Example:
                        // "12,500" becomes 12500, passes the minimum and fails the remainder test;
                        // "12,000" passes both.
                        if (price < 1000) {
                            mLib.Toast(getString(R.string.wallet_text_197));
                            return;
                        }

                        if ((price % 1000) != 0) {
                            mLib.Toast(getString(R.string.wallet_text_198));
                            return;
                        }

                        // The comma-free amount string and the current symbol go to the
                        // confirmation dialog, which sends them only after confirm.
                        buyDialogShow( buyPrice, selectContract.fd_symbol);
                    }

                } catch (Exception e) {
                    mLib.ToastThread("오류가 발생했습니다.");
                }
            }
        });

        binding.tvExchangeBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // While a withdrawal is pending the button does nothing; the checks below run only
                // when none is ready.
                if(!isWithdrawReady) {
                    String buyPrice = binding.editExchaingePrice.getText().toString();
                    if (TextUtils.isEmpty(buyPrice)) {
                        mLib.Toast(getString(R.string.wallet_text_141));
                        return;
                    }
                    String price = buyPrice.replace(",", "");

                    // The bank label is filled by getUserBankInfo as bank, account and holder
                    // joined with spaces, and that text is sent as bank_account.
                    String bank = binding.tvExchangeBank.getText().toString();
                    if (TextUtils.isEmpty(bank)) {
                        accountDialogShow();
                        return;
                    }

                    // The checks run in a fixed order: amount, bank account, account verification,
                    // confirmation checkbox, SMS code, then the numeric limits, and the first one
                    // that fails stops the tap.
                    if (!accountAuth) {
                        accountAuthDialogShow();
                        return;
                    }

                    if (!binding.cbExchangeAccountCheck.isChecked()) {
                        mLib.Toast(getString(R.string.wallet_text_139));
                        return;
                    }

                    if (!exchangeAuthCheck) {
                        mLib.Toast(getString(R.string.wallet_text_125));
                        return;
                    }

                    try {
                        // The limits are 10000 to 100000000 in steps of 1000. Example: 25500 fails
                        // the remainder test while 10000 passes; a value that will not parse
                        // returns with no toast.
                        int priceInt = Integer.parseInt(price);
                        if (priceInt < 10000) {
                            mLib.Toast(getString(R.string.wallet_text_197));
                            return;
                        }

                        if (priceInt > 100000000) {
                            mLib.Toast(getString(R.string.wallet_text_199));
                            return;
                        }

                        if ((priceInt % 1000) != 0) {
                            mLib.Toast(getString(R.string.wallet_text_198));
                            return;
                        }

                    } catch (Exception e) {
                        return;
                    }

                    // Passes the comma-free amount and the bank text to the confirmation dialog,
                    // which posts the withdrawal.
                    exchangePopupDialogShow(price,bank,selectContract.fd_symbol);
                }
            }
        });

        binding.tvFindEmailAdressBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Asks for an email, looks up that user's wallet address on the backend and fills
                // the send address with it.
                showFindEmailToWalletAddressdDialog(new Mypage_activity.onPasswordInputResult() {
                    @Override
                    public void onClick(String input) throws JSONException {

                        // The dialog passes its text through even when empty, so the empty check
                        // happens here.
                        if (TextUtils.isEmpty(input)) {
                            mLib.Toast(getString(R.string.wallet_text_126));
                            return;
                        }

                        mLib.hideKeyboard();

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("username", input);

                        loading_dialog.show();
                        mLib.postRest(accessToken, "https://backend.example/wallet/find", jsonObject, new GlobalLib.UpLoadSuccess() {
                            @Override
                            public void onSucess(JSONObject object) throws JSONException {
                                runOnUiThread(() -> {

                                    try {
                                        if (object.getBoolean("result")) {
                                            JSONObject data = object.getJSONObject("data");

                                            String address = data.getString("fd_address");
                                            // Only the send address field changes; the address
                                            // field of the activity is shadowed by this local and
                                            // stays untouched.
                                            binding.editSendAddress.setText(address);
                                        } else {
                                            mLib.Toast(object.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The loading dialog is hidden on both the success and the
                                    // error path.
                                    loading_dialog.hide();
                                });
                            }

                            @Override
                            public void onErrorRequest() throws JSONException {
                                mLib.ToastThread(getString(R.string.error_1));
                                loading_dialog.hide();
                            }
                        });
                    }
                });

            }
        });

        binding.tvTradeFavorit.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getApplicationContext(), Popup_trade_favorit_activity.class);
                intent.putExtra("accessToken", accessToken);
                // Request code 1001 marks this popup's result, which onActivityResult copies into
                // the send address.
                startActivityForResult(intent, 1001);
            }
        });

        // Runs last, so the notice screen opens over this screen once everything is wired.
        checkNotice();
    }

    /**
     * Sends depositID in the body of a DELETE request; on success it clears depositID and
     * isDepositReady and reloads, so checkDeposit can restore the normal buy button.
     */
    void cancelDeposit() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", depositID);

        mLib.deleteRest(accessToken, "https://backend.example/deposit", jsonObject, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{

                    try {
                        if (object.getBoolean("result")) {
                            mLib.hideKeyboard();
                            mLib.ToastThread(getString(R.string.wallet_text_284));
                            depositID ="";
                            isDepositReady = false;
                            reflash();
                        } else {
                            mLib.Toast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    /**
     * Opens the Notice screen unless the stored day for this mode's key equals today's date in
     * yyyyMMdd form; "ex" maps to the key date_exchange and the page mode "exchange".
     */
    void checkNotice() {
        SharedPreferences notice = GlobalLib.getPreference(getApplicationContext(), "notice");
        if (notice != null) {
            SharedPreferences.Editor edit = notice.edit();

            Date cDate = Calendar.getInstance().getTime();
            SimpleDateFormat dateInstance = new SimpleDateFormat("yyyyMMdd");

            String targetKey = "";
            String pageMode = "";
            // mode.equals is called directly, so this relies on the mode extra being present.
            if (mode.equals("send")) {
                targetKey = "date_send";
                pageMode = "send";
            } else if (mode.equals("buy")) {
                targetKey = "date_buy";
                pageMode = "buy";

            } else if (mode.equals("ex")) {
                targetKey = "date_exchange";
                pageMode = "exchange";
            }


            String urlDate = notice.getString(targetKey, "");

            // A missing key reads as the default and differs from today, so the notice opens; once
            // the stored value equals today it stays closed until the date changes.
            if (!urlDate.equals(dateInstance.format(cDate))) {
                Intent intent = new Intent(getApplicationContext(), Notice.class);
                intent.putExtra("mode", pageMode);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the address saved by the last send, or clears the label when none is stored.
     */
    public void getLatestAddr() {
        SharedPreferences latestAddr = GlobalLib.getPreference(getApplicationContext(), "latestAddr");
        if (latestAddr != null) {
            String addr = latestAddr.getString("addr", "");

            if (TextUtils.isEmpty(addr)) {
                binding.editLatest.setText("");
            } else {
                binding.editLatest.setText(addr);
            }
        }
    }

    /**
     * Builds an email input dialog with domain suggestions and hands the text to the given
     * callback when OK is pressed.
     */
    public void showFindEmailToWalletAddressdDialog(Mypage_activity.onPasswordInputResult result) {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.wallet_text_242));

        //생성자로 Context 를 넘겨야 합니다.
        AutoCompleteTextView et = new AutoCompleteTextView(this);
        et.setHint(getString(R.string.wallet_text_244));
        et.setBackground(getResources().getDrawable(R.drawable.round_box_04_pink));
        et.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit rebuilds the suggestion adapter from scratch; clearing it first drops
                // the old suggestions before the new list is set.
                String str = s.toString();
                ArrayAdapter<String> adapter;
                List<String> newAdapter = new ArrayList<String>();
                et.setAdapter(null);
                int index = str.indexOf('@');

                // No suggestions appear until an '@' follows at least two characters: indexOf
                // returns -1 when it is absent, and positions 0 and 1 are rejected too.
                if (index <= 1 || index >= str.length() + 1) {
                    adapter = new ArrayAdapter<String>(Wallet_trade_activity.this, android.R.layout.simple_dropdown_item_1line, newAdapter);
                } else {
                    String aperand = str.substring(index + 1);
                    String first = str.substring(0, index + 1);
                    // Each entry of GlobalLib.Emails is appended after the typed part up to '@',
                    // and only candidates that start with the full typed text are kept. Example:
                    // "ab@g" keeps "ab@" plus each entry that starts with "g".
                    for (String mail : GlobalLib.Emails) {
                        String newObj = first + mail;
                        if (newObj.startsWith(s.toString())) {
                            newAdapter.add(newObj);
                        }
                    }
                    adapter = new ArrayAdapter<String>(Wallet_trade_activity.this, android.R.layout.simple_dropdown_item_1line, newAdapter);
                }
                et.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The edit text sits inside a FrameLayout so its layout margins take effect inside the
        // dialog.
        FrameLayout frameLayout = new FrameLayout(getApplicationContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(
                getResources().getDimensionPixelSize(R.dimen.font_16dp),
                getResources().getDimensionPixelSize(R.dimen.font_16dp),
                getResources().getDimensionPixelSize(R.dimen.font_16dp),
                0);

        et.setPadding(
                getResources().getDimensionPixelSize(R.dimen.font_8dp),
                getResources().getDimensionPixelSize(R.dimen.font_8dp),
                getResources().getDimensionPixelSize(R.dimen.font_8dp),
                getResources().getDimensionPixelSize(R.dimen.font_8dp)
        );
        et.setTextAppearance(this, R.style.EditTextStyle);
        et.setLayoutParams(layoutParams);
        // getDimensionPixelSize already returns pixels, so the text size is set in COMPLEX_UNIT_PX
        // to avoid scaling twice.
        et.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_14dp));
        frameLayout.addView(et);
        alert.setView(frameLayout);

        // Button OK 설정
        alert.setPositiveButton(getString(R.string.banking_text_24), (dialog, which) -> {
            // The text is passed even when empty; a null callback just closes the dialog.
            String nickName = et.getText().toString();
            if (result != null) {
                try {
                    result.onClick(nickName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        });

        // Button Cancel 설정
        alert.setNegativeButton(getString(R.string.banking_text_32), (dialog, which) -> {

            dialog.dismiss();
        });

        // Dialog 보여주기
        alert.show();
    }

    /**
     * Single-method callback receiving the dialog's text; the find-address button uses the
     * interface of the same name from Mypage_activity instead.
     */
    public interface onPasswordInputResult {
        public
        void onClick(String input) throws JSONException;
    }

    @Override
    protected void onResume() {
        super.onResume();

        reflash();
    }

    /**
     * Shows one of three sections, send (textView25, view06), buy (textView50, view07) or exchange
     * (textView51, view08), and hides the other two.
     */
    void setMode() {
        // The NCTS and NCP symbols always show only the send section, whatever the mode.
        if (selectContract.fd_symbol.equals("NCTS") || selectContract.fd_symbol.equals("NCP")) {
            binding.textView25.setVisibility(View.VISIBLE);
            binding.view06.setVisibility(View.VISIBLE);

            binding.textView50.setVisibility(View.GONE);
            binding.view07.setVisibility(View.GONE);

            binding.textView51.setVisibility(View.GONE);
            binding.view08.setVisibility(View.GONE);

            return;
        }

        // An empty or unknown mode leaves the current visibility unchanged.
        if (!TextUtils.isEmpty(mode)) {
            if (mode.equals("send")) {
                binding.textView25.setVisibility(View.VISIBLE);
                binding.view06.setVisibility(View.VISIBLE);

                binding.textView50.setVisibility(View.GONE);
                binding.view07.setVisibility(View.GONE);

                binding.textView51.setVisibility(View.GONE);
                binding.view08.setVisibility(View.GONE);

            } else if (mode.equals("buy")) {
                binding.textView25.setVisibility(View.GONE);
                binding.view06.setVisibility(View.GONE);

                binding.textView50.setVisibility(View.VISIBLE);
                binding.view07.setVisibility(View.VISIBLE);

                binding.textView51.setVisibility(View.GONE);
                binding.view08.setVisibility(View.GONE);

            } else if (mode.equals("ex")) {
                binding.textView25.setVisibility(View.GONE);
                binding.view06.setVisibility(View.GONE);

                binding.textView50.setVisibility(View.GONE);
                binding.view07.setVisibility(View.GONE);

                binding.textView51.setVisibility(View.VISIBLE);
                binding.view08.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the backend for the user's deposits and switches the buy form between normal and
     * pending states depending on whether any is "ready".
     */
    void checkDeposit() {
        mLib.getRest(accessToken, "https://backend.example/deposit", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            likedArrayList = new ArrayList<>();
                            // A null data field leaves isDepositReady, depositID and the button as
                            // they were.
                            if (!object.isNull("data")) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray array = data.getJSONArray("list");

                                boolean exist = false;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject json = array.getJSONObject(i);

                                    String status = json.getString("fd_status");
                                    String fd_id = json.getString("fd_id");
                                    // When several deposits are ready, depositID keeps the last
                                    // one in list order.
                                    if (status.equals("ready")) {
                                        depositID = fd_id;
                                        exist = true;
                                    }
                                }
                                // A ready deposit disables the amount field and turns the button
                                // red with the cancel text; otherwise the field is enabled and the
                                // normal text and color return.
                                if (exist) {
                                    isDepositReady = true;
                                    binding.editSendBuyprice.setEnabled(false);

                                    binding.editSendBuyprice.setHint(getString(R.string.wallet_text_282));
                                    binding.tvBuyBtn.setText(getString(R.string.wallet_text_283));
                                    binding.tvBuyBtn.setTextColor(getColor(R.color.red));
                                } else {
                                    isDepositReady = false;
                                    binding.editSendBuyprice.setEnabled(true);

                                    binding.editSendBuyprice.setHint(getString(R.string.wallet_text_26));
                                    binding.tvBuyBtn.setText(getString(R.string.wallet_text_28));
                                    binding.tvBuyBtn.setTextColor(getColor(R.color.font_white));
                                }
                            }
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
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    /**
     * Same pattern as checkDeposit for withdrawals, except that no id is kept; a ready entry only
     * sets isWithdrawReady and turns the exchange button red.
     */
    void checkWithdraw() {
        mLib.getRest(accessToken, "https://backend.example/withdraw", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            likedArrayList = new ArrayList<>();
                            if (!object.isNull("data")) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray array = data.getJSONArray("list");

                                boolean exist = false;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject json = array.getJSONObject(i);

                                    String status = json.getString("fd_status");
                                    if (status.equals("ready")) {

                                        exist = true;
                                    }
                                }
                                if (exist) {
                                    isWithdrawReady = true;
                                    binding.tvExchangeBtn.setText(getString(R.string.wallet_text_287));
                                    binding.tvExchangeBtn.setTextColor(getColor(R.color.red));
                                } else {
                                    isWithdrawReady = false;
                                    binding.tvExchangeBtn.setText(getString(R.string.wallet_text_28));
                                    binding.tvExchangeBtn.setTextColor(getColor(R.color.font_white));
                                }
                            }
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
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    /**
     * Reloads everything for selectContract: latest address, mode layout, deposit or withdrawal
     * state for buy or ex mode, saved receivers, market data and, chained after market, the
     * balance.
     */
    void reflash() {
        loading_dialog.Show();

        getLatestAddr();
        loading_dialog.Show();
        setMode();

        // The buy and exchange lookups run only for symbols other than NCTS and NCP, matching
        // setMode, which shows only the send section for those two.
        if (!selectContract.fd_symbol.equals("NCTS")
                && !selectContract.fd_symbol.equals("NCP")) {
            if (!TextUtils.isEmpty(mode)) {
                if (mode.equals("buy")) {
                    checkDeposit();
                    getUserVirtualBank();
                }
            }
        }

        if (!selectContract.fd_symbol.equals("NCTS")
                && !selectContract.fd_symbol.equals("NCP")) {
            if (!TextUtils.isEmpty(mode)) {
                if (mode.equals("ex")) {
                    checkWithdraw();
                    getUserBankInfo();
                }
            }
        }
        // Rebuilds likedArrayList from the saved receivers, each with username, nickname and
        // address.
        mLib.getRest(accessToken, "https://backend.example/wallet/reciever", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            likedArrayList = new ArrayList<>();
                            if (!object.isNull("data")) {
                                JSONArray array = object.getJSONArray("data");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject json = array.getJSONObject(i);

                                    Liked liked = new Liked();
                                    liked.email = json.getString("fd_username");
                                    liked.nickname = json.getString("fd_nickname");
                                    liked.address = json.getString("fd_address");
                                    likedArrayList.add(liked);
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });


            }

            @Override
            public void onErrorRequest() throws JSONException {
                mLib.ToastThread(getString(R.string.error_1));
            }
        });

        // Reads the market list, updates the price, fee and section views for the entry whose
        // symbol matches selectContract, then chains getSelectCoinValue.
        mLib.getRest(accessToken, "https://backend.example/wallet/market", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            if (!object.isNull("data")) {
                                JSONArray array = object.getJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject json = array.getJSONObject(i);

                                    // Each field falls back to a default when missing or of the
                                    // wrong type, so one bad entry does not stop the loop; fd_fee
                                    // falls back to "0" and the flags to "0".
                                    ContractData contractData = new ContractData();
                                    try {
                                        contractData.fd_address = json.getString("fd_address");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_address = "";
                                    }
                                    try {
                                        contractData.fd_name = json.getString("fd_name");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_name = "";
                                    }
                                    try {
                                        contractData.fd_symbol = json.getString("fd_symbol");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_symbol = "";
                                    }
                                    try {
                                        contractData.fd_price = json.getInt("fd_price");
                                    } catch (Exception e) {
                                        contractData.fd_price = 0;
                                        Log.d("디버그", e.toString());
                                    }
                                    try {
                                        contractData.fd_fee = json.getString("fd_fee");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_fee = "0";
                                    }

                                    try {
                                        contractData.fd_type = json.getString("fd_type");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_type = "";
                                    }

                                    try {
                                        contractData.fd_buyable = json.getString("fd_buyable");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_buyable = "0";
                                    }
                                    try {
                                        contractData.fd_sellable = json.getString("fd_sellable");
                                    } catch (Exception e) {
                                        Log.d("디버그", e.toString());
                                        contractData.fd_sellable = "0";
                                    }

                                    // Only the matching entry changes views; the parsed entries
                                    // are not stored, so contractDataList and selectContract keep
                                    // their own price and fee.
                                    if (contractData.fd_symbol.equals(selectContract.fd_symbol)) {
                                        int price = contractData.fd_price;

                                        DecimalFormat decimalFormat = new DecimalFormat("#,###");
                                        // The price uses grouping, for example 1234567 shows as
                                        // "1,234,567" followed by the unit string.
                                        binding.tvCoinPrice.setText(decimalFormat.format(price) +" "+ getString(R.string.wallet_text_35));
                                        // The fee string is shown as a percentage of a float, for
                                        // example "0.5" shows as "50.0%".
                                        binding.tvFee.setText(getText(R.string.wallet_text_32) + " " + Float.parseFloat(contractData.fd_fee) * 100 + "%");

                                        // Buy and exchange visibility follows the "1" flags, after
                                        // which setMode applies the mode layout again.
                                        if (contractData.fd_buyable.equals("1")) {
                                            binding.view07.setVisibility(View.VISIBLE);
                                            binding.textView50.setVisibility(View.VISIBLE);
                                            setMode();
                                        } else {
                                            binding.view07.setVisibility(View.GONE);
                                            binding.textView50.setVisibility(View.GONE);
                                            setMode();
                                        }

                                        if (contractData.fd_sellable.equals("1")) {
                                            binding.view08.setVisibility(View.VISIBLE);
                                            binding.textView51.setVisibility(View.VISIBLE);
                                            setMode();
                                        } else {
                                            binding.view08.setVisibility(View.GONE);
                                            binding.textView51.setVisibility(View.GONE);
                                            setMode();
                                        }

                                    }

                                }
                            }
                        } else {
                            mLib.Toast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The balance request runs after parsing even when result is false or the JSON
                    // failed, and it is what closes the loading dialog on that path.
                    getSelectCoinValue(selectContract.fd_address, selectContract.fd_name);
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // A failed market request closes the loading dialog itself, because the balance
                // request is then never made.
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    /**
     * Posts the typed real name to register a virtual bank account; on success it reloads so
     * getUserVirtualBank shows the new account.
     */
    public void postVirtualBank() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realname", binding.editVbankRealname.getText());

        mLib.hideKeyboard();
        mLib.postRest(accessToken, "https://backend.example/payment/vbank", jsonObject, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            mLib.Toast(getString(R.string.wallet_text_247));
                            reflash();
                        } else {
                            mLib.Toast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    /**
     * Shows the user's virtual account as bank, account and holder in buyType02 when one exists;
     * otherwise buyType03 is shown instead.
     */
    public void getUserVirtualBank() {
        loading_dialog.show();

        mLib.getRest(accessToken, "https://backend.example/payment/vbank", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            if (!object.isNull("data")) {
                                JSONObject data = object.getJSONObject("data");
                                binding.buyType02.setVisibility(View.VISIBLE);
                                binding.buyType03.setVisibility(View.GONE);

                                String bank = data.getString("fd_bank") + " " +
                                        data.getString("fd_account") + " " +
                                                data.getString("fd_holder");
                                binding.editSendVirtualBank.setText(bank);

                            } else {

                                binding.buyType02.setVisibility(View.GONE);
                                binding.buyType03.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mLib.Toast(object.getString("message"));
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
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    /**
     * Loads the payout bank account, sets accountAuth, fills the bank label and prompts through
     * the account dialogs when verification or the account is missing.
     */
    public void getUserBankInfo() {
        loading_dialog.show();

        mLib.getRest(accessToken, "https://backend.example/payment/bank", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(()->{
                    try {
                        if (object.getBoolean("result")) {
                            if (!object.isNull("data")) {
                                JSONObject data = object.getJSONObject("data");
                                String fd_bank = data.getString("fd_bank");
                                String fd_account = data.getString("fd_account");
                                String fd_holder = data.getString("fd_holder");
                                String fd_auth = data.getString("fd_auth");
                                // An empty or "no" fd_auth opens the auth dialog and clears
                                // accountAuth; any other value counts as verified.
                                if (TextUtils.isEmpty(fd_auth) || fd_auth.equals("no")) {
                                    accountAuthDialogShow();
                                    accountAuth = false;
                                } else {
                                    accountAuth = true;
                                }

                                // A missing account clears the label and opens the account dialog,
                                // so both dialogs can show from one response.
                                if (TextUtils.isEmpty(fd_account)) {
                                    binding.tvExchangeBank.setText("");
                                    accountDialogShow();
                                } else {
                                    binding.tvExchangeBank.setText(fd_bank + " " + fd_account + " " + fd_holder);
                                }
                            } else {
                                // A null data field prompts for an account and leaves accountAuth
                                // at its previous value.
                                accountDialogShow();
                            }
                        } else {
                            mLib.Toast(object.getString("message"));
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
                mLib.ToastThread(getString(R.string.error_1));
            }
        });
    }

    public class marketData{
        public String symbol;
        public String price;
    }

    /**
     * Fetches the balance for the contract address, stores decimals and the balance string into
     * selectContract and renders balance, usage and lockup.
     */
    public void getSelectCoinValue(String contractAddress, String coinName) {
        loading_dialog.show();

        mLib.getRest(accessToken, "https://backend.example/wallet/account?contract=" + contractAddress, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {
                runOnUiThread(() -> {
                    try {
                        if (object.getBoolean("result")) {
                            JSONObject data = object.getJSONObject("data");

                            int decimals = data.getInt("decimals");
                            selectContract.decimals = decimals;

                            String balance = data.getString("balance");
                            selectContract.point = balance;

                            binding.tvAddrTitle.setText(getString(R.string.my) + coinName + getString(R.string.address));
                            binding.tvSymbol2.setText(selectContract.fd_symbol);
                            String usage = data.getString("usage");
                            String lockup = data.getString("lockup");
                            // Three HTML lines follow, each ending with the symbol in dark grey:
                            // balance, usage, and lockup in lighter grey.
                            binding.tvCurPoint.setText(Html.fromHtml(
                                    selectContract.point + " <font color=#373737>"+selectContract.fd_symbol+"</font><br>" +
                                    usage +" <font color=#373737>"+selectContract.fd_symbol+"</font><br>" +
                                            "<font color=#A9A9A9>"+lockup + "</font>"+" <font color=#373737>"+selectContract.fd_symbol+"</font>"));
                        } else {
                            mLib.Toast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        // A parse failure closes the dialog here and again just below; both paths
                        // end with it closed.
                        loading_dialog.Close();
                        e.printStackTrace();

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

    /**
     * Built once and reused; a later call only shows it again when it is not already showing.
     */
    public void accountDialogShow() {
        if (accountDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
            builder.setTitle(getText(R.string.banking_text_10))
                    .setMessage(getText(R.string.banking_text_09));
            builder.setPositiveButton(getString(R.string.wallet_text_97), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    Intent intent = new Intent(getApplicationContext(), Banking_info_activity.class);
                    intent.putExtra("accessToken", accessToken);
                    startActivity(intent);

                    // The confirm button opens the bank-info screen and closes this one; the
                    // reload happens when the user comes back and onResume runs.
                    finish();
                }
            });
            builder.setNegativeButton(getString(R.string.wallet_text_98), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    mLib.Toast(getString(R.string.banking_text_11));
                }
            });
            accountDialog = builder.create();

            accountDialog.show();
        } else {
            if (!accountDialog.isShowing()) {
                accountDialog.show();
            }
        }
    }
    public void exchangePopupDialogShow(String price, String account, String symbol) {
        // rebuilt each time so the confirm button sends the current amount and account
        if (exchangePopupDialog == null || !exchangePopupDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
            builder.setTitle(getText(R.string.exchange_notice_title))
                    .setMessage(getText(R.string.exchange_notice));
            builder.setPositiveButton(getString(R.string.banking_text_24), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The lock keeps a second confirm tap from posting a duplicate withdrawal
                    // until a callback clears it.
                    if (bExchangeClickLock) {
                        return;
                    }
                    bExchangeClickLock = true;

                    JSONObject json = new JSONObject();
                    try {
                        // The payload sends the amount as krw, the bank label text and
                        // selectContract's current symbol.
                        json.put("krw",price);
                        json.put("bank_account",account);
                        json.put("symbol", selectContract.fd_symbol);


                        mLib.postRest(accessToken, "https://backend.example/withdraw", json, new GlobalLib.UpLoadSuccess() {
                            @Override
                            public void onSucess(JSONObject object) throws JSONException {
                                runOnUiThread(()->{
                                    // The lock is released before parsing so a JSONException still
                                    // frees it.
                                    bExchangeClickLock = false;
                                    try {
                                        if (object.getBoolean("result")) {
                                            binding.cbExchangeAccountCheck.setChecked(false);
                                            binding.editExchaingePrice.setText("");
                                            mLib.hideKeyboard();
                                            // On success the checkbox and amount are cleared, the
                                            // log prompt is shown and reflash runs, which calls
                                            // checkWithdraw and switches the button.
                                            exchangeDialogShow();
                                            reflash();

                                        } else {
                                            mLib.Toast(object.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });

                            }

                            @Override
                            public void onErrorRequest() throws JSONException {
                                bExchangeClickLock = false;
                                mLib.ToastThread(getString(R.string.error_1));
                            }
                        });

                    } catch (JSONException e) {
                        // A failure while building the JSON releases the lock, since no callback
                        // will run.
                        bExchangeClickLock = false;
                        e.printStackTrace();
                    }


                }
            });
            builder.setNegativeButton(getString(R.string.banking_text_32), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {                }
            });
            exchangePopupDialog = builder.create();

            exchangePopupDialog.show();
        }
    }
    /**
     * Built once and reused like accountDialogShow; the confirm button sends the user to bank-info
     * to verify the account and closes this screen.
     */
    public void accountAuthDialogShow() {
        if (accountAuthDialog == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
            builder.setTitle(getText(R.string.banking_text_25))
                    .setMessage(getText(R.string.banking_text_28));
            builder.setPositiveButton(getString(R.string.wallet_text_97), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(getApplicationContext(), Banking_info_activity.class);
                    intent.putExtra("accessToken", accessToken);
                    startActivity(intent);

                    finish();
                }
            });
            builder.setNegativeButton(getString(R.string.wallet_text_98), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    mLib.Toast(getString(R.string.banking_text_29));
                }
            });
            accountAuthDialog = builder.create();

            accountAuthDialog.show();
        } else {
            if (!accountAuthDialog.isShowing()) {
                accountAuthDialog.show();
            }
        }
    }


    /**
     * Built once; confirm calls cancelDeposit for the depositID held at that moment, and cancel
     * just closes the dialog.
     */
    public void depositDialogShow() {
        if (depositDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
            builder.setTitle(getText(R.string.wallet_text_285))
                    .setMessage(getText(R.string.wallet_text_286));

            builder.setPositiveButton(getString(R.string.wallet_text_97), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        cancelDeposit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
            builder.setNegativeButton(getString(R.string.wallet_text_98), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            depositDialog = builder.create();
            depositDialog.show();
        } else {
            if (!depositDialog.isShowing()) {
                depositDialog.show();
            }
        }
    }

    /**
     * A new dialog on each call; confirm opens the send log with the current state and closes this
     * screen, and decline shows a toast.
     */
    public void sendDialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
        builder.setMessage(getText(R.string.wallet_text_156));

        builder.setPositiveButton(getString(R.string.wallet_text_97), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getApplicationContext(), Wallet_trade_log_activity.class);
                intent.putExtra("accessToken", accessToken);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("select_contract", (Serializable) selectContract);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                startActivity(intent);

                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.wallet_text_98), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mLib.Toast(getString(R.string.wallet_text_157));
            }
        });
        builder.create().show();
    }
    /**
     * A new dialog on each call; confirm runs postVirtualBank with whatever real name the field
     * holds at that moment.
     */
    public void vbankNameDialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
        builder.setMessage(getText(R.string.wallet_text_288));

        builder.setPositiveButton(getString(R.string.banking_text_24), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    postVirtualBank();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.banking_text_32), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }
    /**
     * Confirms a virtual bank deposit of price for symbol and posts it under bBuyClickLock.
     */
    public void buyDialogShow(String price, String symbol) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
        builder.setMessage(getText(R.string.wallet_text_158));
        builder.setPositiveButton(getString(R.string.banking_text_24), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (bBuyClickLock) {
                    return;
                }
                bBuyClickLock = true;

                JSONObject json = new JSONObject();
                try {
                    json.put("krw",price);
                    json.put("symbol", symbol);


                    mLib.postRest(accessToken, "https://backend.example/deposit/vbank", json, new GlobalLib.UpLoadSuccess() {
                        @Override
                        public void onSucess(JSONObject object) throws JSONException {
                            runOnUiThread(()->{
                                bBuyClickLock = false;
                                try {
                                    if (object.getBoolean("result")) {
                                        binding.editSendBuyprice.setText("");
                                        mLib.hideKeyboard();
                                        // reflash then runs checkDeposit, which turns the buy
                                        // button into the cancel action for the new pending
                                        // deposit.
                                        reflash();

                                        mLib.ToastThread(getString(R.string.wallet_text_248));
                                    } else {
                                        mLib.Toast(object.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });

                        }

                        @Override
                        public void onErrorRequest() throws JSONException {
                            bBuyClickLock = false;
                            mLib.ToastThread(getString(R.string.error_1));
                        }
                    });

                } catch (JSONException e) {
                    // The lock is released here because no callback runs when the JSON cannot be
                    // built.
                    bBuyClickLock = false;
                    e.printStackTrace();
                }


            }
        });
        builder.create().show();
    }
    /**
     * A new dialog on each call; confirm opens the exchange log with the current state and closes
     * this screen.
     */
    public void exchangeDialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Wallet_trade_activity.this);
        builder.setMessage(getText(R.string.wallet_text_160));

        builder.setPositiveButton(getString(R.string.wallet_text_97), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getApplicationContext(), Wallet_exchange_log_activity.class);
                intent.putExtra("accessToken", accessToken);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("select_contract", (Serializable) selectContract);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                startActivity(intent);


                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.wallet_text_98), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mLib.Toast(getString(R.string.wallet_text_161));
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                String addr = data.getStringExtra("addr");
                binding.editSendAddress.setText(addr);

            }
        } else {
            // parseActivityResult returns null for request codes that the scanner did not start,
            // and those go to the default handling.
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult == null) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                String result = intentResult.getContents();
                // A cancelled scan gives empty contents and leaves the send address unchanged.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        //result 값 처리
                        binding.editSendAddress.setText(result);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }
}
