/*
 * Lets the user register, change, delete and verify one bank account through a REST endpoint,
 * using the access token passed in the launching intent. onCreate builds the bank spinner from the
 * name-to-code map and then calls reflash. reflash loads the stored account, fills the spinner and
 * fields, and sets the flags checkBank and authCehck. Those flags decide which buttons may send a
 * request: register needs no account, delete needs one, and change needs one that is verified.
 * Each request shows the loading dialog, posts its view and flag updates to the UI thread and
 * closes the dialog in its callback.
 */
package com.zalvilix.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityBankingInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Banking_info_activity extends BaseActivity {
    ActivityBankingInfoBinding binding;
    Loading_Dialog loading_dialog;
    GlobalLib mLib;
    String accessToken;
    /**
     * Maps a bank name to its code. As a HashMap its iteration order is unspecified, so the
     * spinner order is whatever keySet yields.
     */
    HashMap<String,String> banks = new HashMap<String,String>(){{
        put("한국은행", "001");
        put("산업은행", "002");
        put("기업은행", "003");
        put("국민은행", "004");
        put("외환은행", "005");
        put("주택은행", "006");
        put("우체국", "071");
        put("하나은행", "081");
        put("신한은행", "088");
        put("케이뱅크", "089");
        put("카카오뱅크", "090");
        put("수협은행", "007");
        put("수출입은행", "008");
        put("수협중앙회", "009");
        put("농협은행", "010");
        put("농협중앙회", "011");
        put("우리은행", "020");
        put("제일은행", "023");
        put("씨티은행", "027");
        put("대구은행", "031");
        put("부산은행", "032");
        put("광주은행", "034");
        put("제주은행", "035");
        put("전북은행", "037");
        put("경남은행", "039");
        put("새마을금고중앙회", "045");
        put("신협중앙회", "048");
        put("상호저축은행", "050");
    }};
    /**
     * checkBank is true once the server has returned account data or accepted a registration.
     * authCehck is true only when reflash reads fd_auth as "yes". Both start false until reflash
     * answers.
     */
    boolean checkBank, authCehck;
    /**
     * spinnerkeys.get(i) is the bank name shown as spinnerItems.get(i). A spinner position indexes
     * spinnerkeys directly.
     */
    List<String> spinnerItems, spinnerkeys;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankingInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib = new GlobalLib(this);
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
        // Sent with every getRest, postRest, putRest and deleteRest call below. It is null if the
        // intent has no such extra.
        accessToken=getIntent().getStringExtra("accessToken");
        Set<String> keys = banks.keySet();
        // Copying the key set once fixes a single order that both lists share.
        spinnerkeys = new ArrayList<>(keys);

        spinnerItems = new ArrayList<>();
        for (String key : spinnerkeys) {
            String value = banks.get(key);
            // The key "우체국" with value "071" gives the item "우체국 (071)".
            String item = key + " (" + value + ")";
            spinnerItems.add(item);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        binding.spBanks.setAdapter(adapter);

        // Runs after the adapter is set, because reflash selects a spinner position by looking up
        // spinnerkeys.
        reflash();

        // Changing needs both an existing account and a verified one. Each check shows its own
        // toast and sends nothing.
        binding.tvBankChangeBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if(!checkBank){
                    mLib.Toast(getString(R.string.banking_text_16));
                    return;
                }

                if(!authCehck){
                    mLib.ToastThread(getString(R.string.banking_text_30));
                    return;
                }

                binding.layout1.setVisibility(View.GONE);

                String bank = spinnerkeys.get(binding.spBanks.getSelectedItemPosition());
                String banl_code = banks.get(bank);
                String account = binding.editBankAccount.getText().toString();
                String holder = binding.editBankUserName.getText().toString();
                // The fields are checked in order: bank, account, then holder. The first empty
                // field shows its toast and stops the request.
                if(TextUtils.isEmpty(bank)){
                    mLib.Toast(getString(R.string.banking_text_05));
                    return;
                }
                if(TextUtils.isEmpty(account)){
                    mLib.Toast(getString(R.string.banking_text_06));
                    return;
                }
                if(TextUtils.isEmpty(holder)){
                    mLib.Toast(getString(R.string.banking_text_07));
                    return;
                }

                // Uses the same payload keys as registration. The only difference is that this one
                // is sent with PUT.
                JSONObject data = new JSONObject();

                data.put("bank", bank);
                data.put("account", account);
                data.put("holder", holder);
                data.put("bank_code", banl_code);

                loading_dialog.Show();
                // Unlike the other calls, this callback receives the raw response string and
                // parses it itself.
                mLib.putRest(accessToken, "https://api.remit-host.example/payment/bank", data, new GlobalLib.UpLoadSuccessString() {
                    @Override
                    public void onSucess(String jsonString) throws JSONException {
                        // The loading dialog's Close call below runs right after this block is
                        // posted, so it may run before the block itself.
                        runOnUiThread(()->{
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);

                                if(jsonObject.getBoolean("result")){
                                    mLib.ToastThread(getString(R.string.banking_text_14));
                                    String check = jsonObject.getJSONObject("data").getString("fd_auth");
                                    // An empty or "no" fd_auth clears authCehck. Any other value
                                    // leaves it as it was. The reflash that follows resets it from
                                    // the server anyway.
                                    if(TextUtils.isEmpty(check)||check.equals("no")){
                                        authCehck = false;
                                    }
                                    reflash();
                                }else{
                                    mLib.ToastThread(jsonObject.getString("message"));
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        });
                        loading_dialog.Close();
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // A request that fails outright shows the generic error text and closes
                        // the dialog.
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                    }
                });

            }
        });

        // Deleting needs a registered account. The request body carries "bank" as an empty string.
        binding.tvBankDelBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (!checkBank) {
                    mLib.ToastThread(getString(R.string.banking_text_18));
                    return;
                }

                binding.layout1.setVisibility(View.GONE);
                loading_dialog.Show();

                JSONObject data =new JSONObject();

                data.put("bank", "");

                mLib.deleteRest(accessToken, "https://api.remit-host.example/payment/bank", data, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject jsonObject) throws JSONException {
                        runOnUiThread(()->{
                            try {
                                // On success the two input fields are cleared and checkBank is
                                // reset before the screen closes.
                                if(jsonObject.getBoolean("result")){
                                    mLib.ToastThread(getString(R.string.banking_text_15));
                                    binding.editBankAccount.setText("");
                                    binding.editBankUserName.setText("");
                                    checkBank=false;
                                    finish();
                                }else {
                                    mLib.ToastThread(jsonObject.getString("message"));
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        });
                        loading_dialog.Close();
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                    }
                });
            }
        });

        // Registering is refused while an account is recorded. The same text_17 toast appears when
        // the server rejects the request.
        binding.tvBankRegBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (checkBank) {
                    mLib.ToastThread(getString(R.string.banking_text_17));
                    return;
                }

                String bank = spinnerkeys.get(binding.spBanks.getSelectedItemPosition());
                String banl_code = banks.get(bank);
                String account = binding.editBankAccount.getText().toString();
                String holder = binding.editBankUserName.getText().toString();
                if(TextUtils.isEmpty(bank)){
                    mLib.Toast(getString(R.string.banking_text_05));
                    return;
                }
                if(TextUtils.isEmpty(account)){
                    mLib.Toast(getString(R.string.banking_text_06));
                    return;
                }
                if(TextUtils.isEmpty(holder)){
                    mLib.Toast(getString(R.string.banking_text_07));
                    return;
                }

                JSONObject data = new JSONObject();

                data.put("bank", bank);
                data.put("account", account);
                data.put("holder", holder);
                data.put("bank_code", banl_code);

                loading_dialog.Show();
                mLib.postRest(accessToken, "https://api.remit-host.example/payment/bank", data, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject jsonObject) throws JSONException {
                        runOnUiThread(()->{
                            try {
                                if(jsonObject.getBoolean("result")){
                                    // A successful registration sets checkBank and reveals
                                    // layout1, but authCehck stays false. The change button then
                                    // still refuses until verification succeeds.
                                    mLib.ToastThread(getString(R.string.banking_text_08)+"\n"+
                                            getString(R.string.banking_text_26));
                                    checkBank=true;
                                    binding.layout1.setVisibility(View.VISIBLE);
                                }else{
                                    mLib.ToastThread(getString(R.string.banking_text_17));
                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        });

                        loading_dialog.Close();
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                    }
                });
            }
        });

        // Sends the entered sender text for verification. Empty input and the literal text "null"
        // are rejected before any request.
        binding.tvBankAuthCehckBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String sendder = binding.editBankAuthText.getText().toString();
                if (TextUtils.isEmpty(sendder) || sendder.equals("null")) {
                    mLib.Toast(getString(R.string.banking_text_22));
                    return;
                }

                JSONObject data = new JSONObject();
                data.put("sender", sendder);
                loading_dialog.Show();
                mLib.postRest(accessToken, "https://api.remit-host.example/payment/bank_auth", data, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject jsonObject) throws JSONException {
                        runOnUiThread(()->{
                            try {
                                if(jsonObject.getBoolean("result")){
                                    String fd_auth = jsonObject.getJSONObject("data").getString("fd_auth");
                                    // Only "yes" triggers reflash, which then sets authCehck to
                                    // true. Any other value shows a toast and leaves the flags
                                    // unchanged.
                                    if (fd_auth.equals("yes")) {
                                        mLib.ToastThread(getString(R.string.banking_text_27));
                                        reflash();
                                    }else{
                                        mLib.ToastThread(getString(R.string.banking_text_31));
                                        binding.editBankAuthText.setText("");
                                    }

                                    // On a true result the input is cleared whichever branch ran
                                    // above.
                                    binding.editBankAuthText.setText("");
                                }else {
                                    mLib.ToastThread(jsonObject.getString("message"));
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        });

                        loading_dialog.Close();
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                    }
                });
            }
        });

    }

    /**
     * Hides layout1 and loads the stored account with GET. A true result with data sets checkBank
     * to true. A true result with null or missing data sets it to false. A false result shows the
     * server message and leaves both flags as they were.
     */
    void reflash(){
        binding.layout1.setVisibility(View.GONE);
        loading_dialog.Show();

        mLib.getRest(accessToken, "https://api.remit-host.example/payment/bank", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject jsonObject) throws JSONException {
                runOnUiThread(()->{
                    try {

                        if(jsonObject.getBoolean("result")){
                            // isNull is true for both a missing key and a JSON null, and both mean
                            // no account is stored.
                            if(!jsonObject.isNull("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String fd_bank = data.getString("fd_bank");

                                // indexOf gives -1 when the server's fd_bank is not one of the map
                                // keys; the spinner then keeps its selection.
                                int targetValue = spinnerkeys.indexOf(fd_bank);
                                if (targetValue >= 0)
                                    binding.spBanks.setSelection(targetValue);

                                // getString throws if a key is missing. The catch then skips the
                                // flag updates below, while the spinner and fields already set
                                // stay applied.
                                binding.editBankAccount.setText(data.getString("fd_account"));
                                binding.editBankUserName.setText(data.getString("fd_holder"));
                                String fd_auth = data.getString("fd_auth");
                                String sender = data.getString("fd_sender");

                                // Only "yes" counts as verified, as in the other handlers. The
                                // layout reappears only if a sender is already recorded.
                                if (!fd_auth.equals("yes")) {

                                    mLib.ToastThread(getString(R.string.banking_text_26));
                                    authCehck = false;

                                    if (!TextUtils.isEmpty(sender)) {
                                        binding.layout1.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    authCehck = true;
                                }
                                // checkBank is set whether or not the account is verified.
                                // authCehck tracks verification separately.
                                checkBank=true;
                            }else
                                checkBank=false;
                        }else{
                            mLib.Toast(jsonObject.getString("message"));
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                });

                // The dialog closes here and does not wait for the posted block to finish.
                loading_dialog.Close();
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // On a failed load the flags keep their previous values, which are false on first
                // entry.
                mLib.ToastThread(getString(R.string.error_1));
                loading_dialog.Close();
            }
        });

    }

}
