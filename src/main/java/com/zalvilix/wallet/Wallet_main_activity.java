/*
 * Runs the wallet home screen. Each resume reloads it: the market list first, then one account
 * balance per contract, which fill a coin list, a header for the contract whose fd_type is
 * "money", and a second-coin name. Once the market answer is handled, it asks for the wallet
 * record, which sets the address, its QR and bar codes and the lock flag, and for the member
 * record, which sets the nickname, phone and email. Those fields, contractDataList and
 * moneyContract are then copied into the intents of the trade, log and drawer-menu screens. A
 * notice screen, shown unless the stored date is today, and a notification-permission prompt start
 * from onCreate.
 */
package com.zalvilix.wallet;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.backPressClosehandler;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.MainDrawerBinding;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class Wallet_main_activity extends BaseActivity {

    /**
     * Set to this activity in onCreate and never cleared in this class, so it keeps pointing at
     * the last created instance even after finish().
     */
    public static Wallet_main_activity instance;
    /**
     * View binding for the drawer layout: mainInclude holds the main screen's views, and
     * drawerLayout and menu13 belong to the drawer.
     */
    private MainDrawerBinding binding;

    private  backPressClosehandler mbackPressClosehandler;

    /**
     * Does nothing when no view has focus, because there is then no window token to pass to
     * hideSoftInputFromWindow.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Back first hides the keyboard, then closes an open drawer. The press reaches
     * backPressClosehandler only when the drawer is already closed, so one press never both closes
     * the drawer and counts toward leaving.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        if(binding.drawerLayout.isOpen()){
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        }else {
            mbackPressClosehandler.onBackPressed();
        }
    }


    /**
     * phone and email stay null until getUserData reads them from the member answer, so intents
     * built before then carry null extras.
     */
    String phone;
    String email;

    /**
     * Filled in the order account answers arrive, not in market order. reflash clears it before
     * each round, and the whole list is passed to most screens started from here.
     */
    ArrayList<ContractData> contractDataList = new ArrayList<>();
    // Counts the market answers; an account answer of an older one is dropped.
    int reflashRound;

    /**
     * checkWallet sets this to true when the wallet status is not "active", and back to false
     * when it is. Most buttons and menu entries check it and show restore_text_006 instead of
     * going on.
     */
    public  boolean isWalletLock = false;



    /**
     * Request code that ties the POST_NOTIFICATIONS request to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQ_NOTIF_PERMISSION = 10011;
    /**
     * From API 33 (TIRAMISU), notifications need a runtime permission: if it is granted the method
     * goes on, after an earlier refusal it shows an explaining dialog first, and otherwise it
     * shows the system prompt directly. Older versions have no such permission, so it only checks
     * whether the app's notifications are enabled and otherwise offers the app's notification
     * settings screen.
     */
    private void checkAndRequestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 33+ : 런타임 권한 필요
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                // 이미 허용됨
                showYourNotification();
            } else {
                // 거절된 적 있으면 근거 설명 먼저
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // The request is made only if the user taps the positive button. Cancel just
                    // shows a toast, so the permission stays ungranted until the next onCreate
                    // asks again.
                    new AlertDialog.Builder(this)
                            .setTitle("알림 권한이 필요합니다")
                            .setMessage("앱에서 중요한 알림을 전송하려면 알림 권한이 필요합니다. 계속 진행하시겠어요?")
                            .setPositiveButton("요청하기", (d, w) ->
                                    ActivityCompat.requestPermissions(this,
                                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                            REQ_NOTIF_PERMISSION))
                            .setNegativeButton("취소", (d, w) -> {
                                d.dismiss();
                                Toast.makeText(this, "알림 권한이 없으면 알림을 받을 수 없습니다.", Toast.LENGTH_SHORT).show();
                            })
                            .show();
                } else {
                    // 바로 시스템 권한 요청
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            REQ_NOTIF_PERMISSION);
                }
            }
        } else {
            // 32 이하 : 런타임 권한 없음 → 앱 알림 설정 확인
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                showYourNotification();
            } else {
                // 설정 유도 다이얼로그 → 알림 설정으로 이동
                new AlertDialog.Builder(this)
                        .setTitle("알림 설정이 꺼져 있습니다")
                        .setMessage("앱 알림을 받으려면 설정에서 알림을 켜주세요.")
                        .setPositiveButton("설정 열기", (d, w) -> {
                            // Opens this app's own notification settings page by passing its
                            // package name as EXTRA_APP_PACKAGE.
                            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            startActivity(intent);
                        })
                        .setNegativeButton("취소", (d, w) -> {
                            d.dismiss();
                            Toast.makeText(this, "알림이 꺼져 있어 중요한 알림을 받지 못합니다.", Toast.LENGTH_SHORT).show();
                        })
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers with any other request code are handled only by the superclass call above.
        if (requestCode == REQ_NOTIF_PERMISSION) {
            // An empty grantResults array, which a cancelled request returns, counts as a refusal
            // and leads to the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showYourNotification();
            } else {
                // 권한이 거부되었을 때
                showPermissionRequiredDialog();
            }
        }
    }
    /**
     * Sends the user to this app's details page in system settings. The page is addressed by a
     * package: URI built from getPackageName(), and a refused permission can be turned on there by
     * hand.
     */
    private void showPermissionRequiredDialog() {
        new AlertDialog.Builder(this)
                .setTitle("알림 권한이 필수입니다")
                .setMessage("이 기능을 사용하려면 알림 권한이 반드시 필요합니다. 설정에서 권한을 허용해주세요.")
                .setPositiveButton("설정으로 이동", (dialog, which) -> {
                    // 권한 설정 화면으로 이동
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("취소", (dialog, which) -> {
                    dialog.dismiss();
                    Toast.makeText(this, "알림 권한이 없으면 앱 기능이 제한됩니다.", Toast.LENGTH_SHORT).show();
                })
                .show();
    }
    private void showYourNotification() {
        // 별도로 표시하는 알림 없음
    }

    /**
     * Holds only the non-money contracts. Each one is inserted at position 0, so the list ends up
     * in reverse order of account-answer arrival.
     */
    Wallet_main_coin_list_adp adp;

    /**
     * The contract whose fd_type is "money", set by its account answer. It is null until that
     * answer arrives and is not reset by reflash, so between rounds it keeps the previous object.
     * tvTrade01-03 and the send menu pass it as select_contract.
     */
    ContractData moneyContract;
    RecyclerView list;

    GlobalLib mLib ;

    /**
     * Shown by reflash, checkWallet and getUserData. The last two close it when their answers
     * arrive, and every error callback closes it too. reflash's own success path leaves closing to
     * the two calls it makes.
     */
    Loading_Dialog loading_dialog;

    /**
     * Read once from the launching intent. Every request sends it and most started screens receive
     * it, and checkWallet sends the user to Login_Activity when it is empty.
     */
    String accessToken;
    /**
     * Set only by checkWallet from the wallet record, so it is null in intents started before that
     * answer.
     */
    String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loading_dialog must exist before onResume runs, because reflash shows it straight away.
        binding = MainDrawerBinding.inflate(getLayoutInflater());
        loading_dialog = Loading_Dialog.Create(this);

        instance =this;
        setContentView(binding.getRoot());

        mbackPressClosehandler = new backPressClosehandler(this);

        mLib = new GlobalLib(this);

        // A missing extra gives null, which TextUtils.isEmpty in checkWallet treats the same as an
        // empty token.
        accessToken = getIntent().getStringExtra("accessToken");

        GlobalLib.setStatusBarColor(this,R.color.bgColor2);

        list = binding.mainInclude.recyclerView;
        // Items reach the adapter only through adp.add in reflash's account callbacks; the layout
        // manager stacks them vertically.
        adp = new Wallet_main_coin_list_adp(this);
        list.setAdapter(adp);
        list.hasFixedSize();
        list.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a coin opens the trade screen in send mode with that coin selected and the full
        // contract list attached. If GetItem returns null, nothing starts.
        adp.setItemClick((v, position) -> {

            if(isWalletLock){
                mLib.Toast(getString(R.string.restore_text_006));
                return;
            }
            
            // Debug logging only: it prints every symbol in contractDataList and does not change
            // the intent.
            Log.d("디버그","[] "+contractDataList.size());
            for(int i=0;i<contractDataList.size();i++){
                Log.d("디버그","["+i+"] "+contractDataList.get(i).fd_symbol);
            }
            ContractData contractData = adp.GetItem(position);
            if(contractData!=null){
                Intent intent = new Intent(getApplicationContext(), Wallet_trade_activity.class);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("select_contract", (Serializable) contractData);
                intent.putExtra("accessToken",accessToken);
                intent.putExtra("address",address);
                intent.putExtra("phone",phone);
                intent.putExtra("mode","send");
                startActivity(intent);
            }

        });

        // imageView6 and tvReflash both rerun the whole chain: market, accounts, wallet and
        // member.
        binding.mainInclude.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                reflash();
            }
        });

        binding.mainInclude.ivCancel.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        // Copies the address that checkWallet last set, as plain text labelled "Wallet Address".
        binding.mainInclude.tvCopyAddress.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                if(isWalletLock){
                    mLib.Toast(getString(R.string.restore_text_006));
                    return;
                }

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Wallet Address", address);
                clipboard.setPrimaryClip(clip);
                mLib.Toast(getString(R.string.wallet_text_37));
            }
        });


        // tvTrade01, tvTrade02 and tvTrade03 start the same trade screen with moneyContract
        // preselected. They differ only in mode: "send", "buy" and "ex".
        binding.mainInclude.tvTrade01.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                if(isWalletLock){
                    mLib.Toast(getString(R.string.restore_text_006));
                    return;
                }

                // moneyContract is null-checked only for this log line; the intent below passes it
                // as it is, null included.
                Log.d("디버그","[select contract] "+(moneyContract == null ? null : moneyContract.fd_symbol));
                Log.d("디버그","[contract size] "+contractDataList.size());
                for(int i=0;i<contractDataList.size();i++){
                    Log.d("디버그","["+i+"] "+contractDataList.get(i).fd_symbol);
                }

                Intent intent = new Intent(getApplicationContext(), Wallet_trade_activity.class);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("accessToken",accessToken);
                intent.putExtra("address",address);
                intent.putExtra("phone",phone);
                intent.putExtra("select_contract", (Serializable) moneyContract);
                intent.putExtra("mode","send");
                startActivity(intent);
            }
        });
        binding.mainInclude.tvTrade02.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                if(isWalletLock){
                    mLib.Toast(getString(R.string.restore_text_006));
                    return;
                }


                Intent intent = new Intent(getApplicationContext(), Wallet_trade_activity.class);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("accessToken",accessToken);
                intent.putExtra("address",address);
                intent.putExtra("phone",phone);
                intent.putExtra("select_contract", (Serializable) moneyContract);
                intent.putExtra("mode","buy");
                startActivity(intent);
            }
        });
        binding.mainInclude.tvTrade03.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                if(isWalletLock){
                    mLib.Toast(getString(R.string.restore_text_006));
                    return;
                }

                Intent intent = new Intent(getApplicationContext(), Wallet_trade_activity.class);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("accessToken",accessToken);
                intent.putExtra("address",address);
                intent.putExtra("phone",phone);
                intent.putExtra("select_contract", (Serializable) moneyContract);
                intent.putExtra("mode","ex");
                startActivity(intent);
            }
        });

        binding.mainInclude.tvTradeLog.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                if(isWalletLock){
                    mLib.Toast(getString(R.string.restore_text_006));
                    return;
                }

                // The log screen gets the adapter's item at position 1 as its selection. Items are
                // prepended as account answers arrive, so which coin sits at position 1 can change
                // from one round to the next.
                ContractData contractData = adp.GetItem(1);

                Intent intent = new Intent(getApplicationContext(), Wallet_trade_log_activity.class);
                intent.putExtra("accessToken",accessToken);
                intent.putExtra("address",address);
                intent.putExtra("phone",phone);
                intent.putParcelableArrayListExtra("contract_array", contractDataList);
                intent.putExtra("select_contract", (Serializable) contractData);
                startActivity(intent);
            }
        });
        // Runs in onCreate only, so the notice check happens once per creation, not on every
        // resume.
        checkNotice();

        // 새로고침 버튼 클릭 리스너 추가
        binding.mainInclude.tvReflash.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                reflash();
            }
        });

        // QR코드 클릭 리스너 추가
        binding.mainInclude.qrcode.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                // The QR image is set by checkWallet; the bitmap is read back from the view rather
                // than kept in a field. Before checkWallet has drawn it, a tap does nothing.
                if (!(binding.mainInclude.qrcode.getDrawable() instanceof BitmapDrawable)) return;
                Bitmap bitmap = ((BitmapDrawable) binding.mainInclude.qrcode.getDrawable()).getBitmap();
                if (bitmap != null) {
                    // The bitmap reaches Image_popup_activity through that class's static field
                    // rather than the intent, so it must be set before startActivity.
                    Image_popup_activity.bitmap = bitmap;
                    final Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                    startActivity(intent);
                }
            }
        });


        // Runs on each creation, so a user who declined is asked again the next time the activity
        // is created.
        checkAndRequestNotificationPermission();
    }

    /**
     * When GlobalLib.getPreference returns null for "notice", no notice is shown.
     */
    void checkNotice(){
        SharedPreferences sharedPreferences = GlobalLib.getPreference(getApplicationContext(), "notice");
        if(sharedPreferences!=null) {

            SharedPreferences.Editor editor = sharedPreferences.edit(); //저장매체 open

            Date date = Calendar.getInstance().getTime();
            // The whole date is compared, so "20260105" matches only on that day. A missing value
            // gives "", which never matches, so Notice opens.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

            // Despite its name, nowDate is the stored value; today's date comes from
            // sdf.format(date).
            String nowDate = sharedPreferences.getString("date", "");

            if (!nowDate.equals(sdf.format(date))) {
                Intent intent = new Intent(getApplicationContext(), Notice.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Every return to the screen, including the first one after onCreate, reloads everything
     * through reflash. The lock dialog and the member checks therefore repeat each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reflash();
    }

    /**
     * Fetches the market list and rebuilds contractDataList and the adapter from it. It then fires
     * one account request per contract, and those answers arrive later and in any order. Right
     * after the market answer is handled, checkWallet and getUserData run whether or not the
     * result was true, so they do not wait for the account answers.
     */
    public void reflash(){


        loading_dialog.Show();
        mLib.getRest(accessToken,"https://api-front.wallet.example/wallet/market", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException{

                // Parsing the market answer and all list and view updates for it run on the UI
                // thread here.
                runOnUiThread( () -> {

                    try {
                        if (object.getBoolean("result")) {

                            // A true result with null data leaves the previous list, adapter and
                            // round number unchanged.
                            if(!object.isNull("data")){
                                JSONArray array = object.getJSONArray("data");

                                adp.Clear();
                                contractDataList.clear();
                                // Clearing both lists and bumping the round together drops stale
                                // coins. For example, if round 3's account answers are still
                                // pending when round 4 starts, their callbacks see reflashRound 4,
                                // which is not 3, and return before adding anything to the cleared
                                // lists.
                                final int round = ++reflashRound;

                                for(int i=0;i<array.length();i++){

                                    // Each field is read separately with its own fallback, so a
                                    // missing or unreadable field gives "", 0 or "0" instead of
                                    // dropping the coin.
                                    JSONObject coinJson = array.getJSONObject(i);
                                    ContractData contractData = new ContractData();
                                    try{
                                        contractData.fd_address = coinJson.getString("fd_address");
                                    }catch (Exception e){
                                        contractData.fd_address = "";
                                    }

                                    try{
                                        contractData.fd_name = coinJson.getString("fd_name");
                                    }catch (Exception e){
                                        contractData.fd_name = "";
                                    }
                                    try{
                                        contractData.fd_symbol = coinJson.getString("fd_symbol");
                                    }catch (Exception e){
                                        contractData.fd_symbol = "";
                                    }
                                    try{
                                        // fd_price is read as an int. When getInt throws, the
                                        // price becomes 0, and so does the coin's computed value.
                                        contractData.fd_price = coinJson.getInt("fd_price");
                                    }catch (Exception e){
                                        contractData.fd_price = 0;
                                    }
                                    try{
                                        contractData.fd_fee = coinJson.getString("fd_fee");
                                    }catch (Exception e){
                                        contractData.fd_fee = "0";
                                    }
                                    try{
                                        contractData.fd_type = coinJson.getString("fd_type");
                                    }catch (Exception e){
                                        contractData.fd_type = "";
                                    }
                                    try{
                                        contractData.fd_buyable = coinJson.getString("fd_buyable");
                                    }catch (Exception e){
                                        contractData.fd_buyable = "0";
                                    }
                                    try{
                                        contractData.fd_sellable = coinJson.getString("fd_sellable");
                                    }catch (Exception e){
                                        contractData.fd_sellable = "0";
                                    }



                                    // Each coin gets its own account request, all started in this
                                    // loop without waiting. The callback captures this
                                    // contractData and the round number.
                                    mLib.getRest(accessToken,"https://api-front.wallet.example/wallet/account?contract="+contractData.fd_address, new GlobalLib.UpLoadSuccess() {
                                        @Override
                                        public void onSucess(JSONObject object) throws JSONException {

                                            runOnUiThread( () -> {
                                                // The round check comes before any field of
                                                // contractData is written, so a dropped answer
                                                // leaves no trace.
                                                if (round != reflashRound) return;

                                                try{
                                                    if(object.getBoolean("result")){

                                                        JSONObject data = object.getJSONObject("data");

                                                        // decimals is written only when present and
                                                        // non-null; otherwise it keeps whatever ContractData
                                                        // starts with.
                                                        if(!data.isNull("decimals")){
                                                            contractData.decimals = data.getInt("decimals");
                                                        }
                                                        contractData.point = data.getString("balance");


                                                        // balance, usage and lockup are required. If any is
                                                        // missing, the JSONException skips everything below,
                                                        // including the list add, so that coin is left out
                                                        // of this round.
                                                        String usage = data.getString("usage");
                                                        String lockup = data.getString("lockup");

                                                        contractData.usage = usage;
                                                        contractData.lockup = lockup;

                                                        try {
                                                            // value is the balance times fd_price, truncated to
                                                            // a long, with thousands commas removed first:
                                                            // "1,234.5" at price 100 gives 1234.5 × 100 =
                                                            // 123450. A balance that does not parse as a number
                                                            // gives 0.
                                                            contractData.value = (long)(Double.parseDouble(contractData.point.replace(",",""))*contractData.fd_price);

                                                        }catch (Exception e){
                                                            Log.d("디버그",e.toString());
                                                            contractData.value=0;
                                                        }

                                                        // The money contract appears in the header, not in
                                                        // the list. Its name goes through Html.fromHtml, and
                                                        // the info line shows usage in a colored span and
                                                        // lockup on a second line.
                                                        if(contractData.fd_type.equals("money")){

                                                            binding.mainInclude.tvMoneyName.setText(Html.fromHtml(contractData.fd_name));
                                                            binding.mainInclude.tvMoneyPrice.setText(contractData.point);
                                                            binding.mainInclude.tvMoneySymbol.setText(contractData.fd_symbol);
                                                            binding.mainInclude.tvInfo.setText(Html.fromHtml("사용가능 : <font color=#0000CD>"+usage+"</font> "+contractData.fd_symbol+"<br>락업 : "+lockup+" "+contractData.fd_symbol));
                                                            moneyContract = contractData;


                                                        }else{

                                                            // Only the symbol "NCP" sets tvSecondCoinName, as
                                                            // the name plus the upper-cased symbol, e.g.
                                                            // "Coin(NCP)". Other non-money coins change no
                                                            // header view.
                                                            if(Objects.equals(contractData.fd_symbol, "NCP")){
                                                                String nppName = contractData.fd_name+"("+contractData.fd_symbol.toUpperCase() + ")";
                                                                binding.mainInclude.tvSecondCoinName.setText(nppName);
                                                            }


                                                            // Prepending means answers A, B and C arriving in
                                                            // that order are shown as C, B, A.
                                                            adp.add(0,contractData);
                                                        }
                                                        // Each current-round answer that parses is appended
                                                        // here, the money contract included. This list
                                                        // therefore differs from the adapter's items both in
                                                        // order and in holding the money contract.
                                                        contractDataList.add(contractData);

                                                    }else{
                                                        // A false account result toasts the server message
                                                        // and leaves the coin out of both the list and the
                                                        // adapter.
                                                        mLib.Toast(object.getString("message"));
                                                    }
                                                }catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            });


                                        }

                                        @Override
                                        public void onErrorRequest() throws JSONException {
                                            // A failed account request only toasts; the coin is
                                            // missing for this round and no retry is made.
                                            mLib.ToastThread(getString(R.string.error_1));
                                        }
                                    });
                                }
                            }
                        } else {
                            mLib.Toast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Runs after every handled market answer, even a false or malformed one; only
                    // the market request's error path skips both calls.
                    checkWallet();
                    getUserData();

                });

            }

            @Override
            public void onErrorRequest() throws JSONException {

                // On market failure the dialog is closed here, because checkWallet and getUserData
                // never run to close it.
                loading_dialog.Close();

                mLib.ToastThread(getString(R.string.error_1));
            }
        });

    }



    /**
     * Loads the wallet record and applies its address and status, or goes to Login_Activity when
     * there is no token. If the wallet record is still null, it waits one second, POSTs to
     * wallet/account and, on success, calls reflash, which ends in checkWallet again. This repeats
     * while the POST succeeds and the wallet answer still has no data.
     */
    private void checkWallet() {

        loading_dialog.Show();

        if(TextUtils.isEmpty(accessToken)){

            // Finishing here means the back button from the login screen does not return to this
            // activity.
            finish();
            startActivity(new Intent(getApplicationContext(),Login_Activity.class));
            return;
        }

        mLib.getRest(accessToken,"https://api-front.wallet.example/wallet", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object)  throws JSONException {

                runOnUiThread(() -> {

                    try {
                        if(object.getBoolean("result")){


                            if(object.isNull("data")){

                                loading_dialog.Show();

                                // The one-second delay is posted on the main looper, and the POST
                                // body is a fixed one-field JSON object.
                                new Handler(Looper.getMainLooper())
                                        .postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                JSONObject post = new JSONObject();
                                                try {
                                                    post.put("dd","11");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                mLib.postRest(accessToken,"https://api-front.wallet.example/wallet/account",post, new GlobalLib.UpLoadSuccess() {
                                                    @Override
                                                    public void onSucess(JSONObject object) throws JSONException {

                                                        runOnUiThread( () -> {
                                                            // A successful POST restarts the whole reflash chain
                                                            // so the new wallet record is fetched.
                                                            reflash();
                                                        });
                                                    }

                                                    // A failed POST closes the dialog and shows the error; no retry.
                                                    @Override
                                                    public void onErrorRequest() throws JSONException {
                                                        loading_dialog.Close();
                                                        mLib.ToastThread(getString(R.string.error_1));
                                                    }
                                                });
                                            }
                                        }, 1000);

                            }else{

                                JSONObject data = object.getJSONObject("data");

                                // getString throws if fd_address or fd_status is absent. The catch
                                // below then skips the lock, code and address updates but still
                                // closes the dialog.
                                address = data.getString("fd_address");
                                String fd_status = data.getString("fd_status");

                                // Any status other than exactly "active" locks the wallet. The
                                // lock dialog appears on every checkWallet run for as long as the
                                // status stays that way.
                                if(!fd_status.equals("active")){
                                    isWalletLock = true;
                                    // menu13 is visible only while the wallet is locked.
                                    binding.menu13.setVisibility(View.VISIBLE);
                                    showWalletLockDialog();
                                }else{
                                    isWalletLock = false;
                                    binding.menu13.setVisibility(View.GONE);

                                }


                                // An empty address toasts error_18 and leaves the earlier QR and
                                // bar code images in place, though the address text below is still
                                // set.
                                if(TextUtils.isEmpty(address)){
                                    mLib.ToastThread(getString(R.string.error_18));
                                } else {
                                    // Both codes encode the same address string, and the QR bitmap
                                    // set here is the one the qrcode click reads back.
                                    Bitmap bitmap = mLib.generateRQCode(address);
                                    binding.mainInclude.qrcode.setImageBitmap(bitmap);
                                    
                                    // QR코드 생성 후 바코드도 생성
                                    Bitmap barcodeBitmap = mLib.generateBarCode(address);
                                    binding.mainInclude.barcord.setImageBitmap(barcodeBitmap);
                                }
                                binding.mainInclude.walletAddress.setText(address);
                            }


                        } else {
                            mLib.Toast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Closed after a true result, a false result or a JSONException alike. In the
                    // no-data branch the POST callbacks and the next reflash take over the dialog.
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
     * Positive opens Restore_activity with the token, and negative only shows a toast. Either way
     * isWalletLock stays true until a later checkWallet sees status "active".
     */
    private void showWalletLockDialog() {

        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setMessage(getText(R.string.restore_text_004));
        builder.setPositiveButton(getString(R.string.wallet_text_97), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                final Intent intent = new Intent(getApplicationContext(), Restore_activity.class);
                intent.putExtra("accessToken", accessToken);
                startActivity(intent);
            }
        });

        builder.setNegativeButton(getString(R.string.wallet_text_98), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mLib.Toast(getString(R.string.restore_text_005));
            }
        });

        builder.create().show();
    }

    /**
     * Loads the member record on every reflash. It sets the nickname view and the phone and email
     * fields used by later intents, and may start the game-charge screen.
     */
    private void getUserData() {

        // 사용자 정보를 가져옵니다.
        loading_dialog.Show();

        mLib.getRest(accessToken,"https://api-front.wallet.example/member", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object)  throws JSONException {

                runOnUiThread(() -> {

                    try {
                        if(object.getBoolean("result")){

                            JSONObject data = object.getJSONObject("data");

                            // A null nickname shows a fixed placeholder text.
                            if(!data.isNull("fd_nickname")){
                                binding.mainInclude.name.setText(data.getString("fd_nickname"));
                            }else{
                                binding.mainInclude.name.setText("닉네임이 없습니다.");
                            }
                            // A null phone or username leaves the field's earlier value in place,
                            // so a value once read is kept.
                            if(!data.isNull("fd_phone")){
                                phone = data.getString("fd_phone");
                             }

                            if(!data.isNull("fd_username")){
                                email = data.getString("fd_username");
                            }

                            // Only the exact string "yes" opens Game_charge. Since this runs on
                            // each resume, the screen opens again every time the member answer
                            // still says "yes"; phone and email are read just above, so this
                            // intent carries the current values.
                            if(!data.isNull("fd_is_game_charge")){
                                String fd_is_game_charge = data.getString("fd_is_game_charge");

                                if(!TextUtils.isEmpty(fd_is_game_charge)){
                                    if(fd_is_game_charge.equals("yes")){
                                        Intent intent = new Intent(getApplicationContext(), Game_charge.class);
                                        intent.putExtra("accessToken",accessToken);
                                        intent.putExtra("phone",phone);
                                        intent.putExtra("email",email);
                                        startActivity(intent);
                                    }
                                }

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
     * Close and open take a View only to match a click-handler signature; the view itself is not
     * read.
     */
    public void onMenuClose(View view) {
        binding.drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void onMenuOpen(View view) {
        binding.drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Each drawer handler closes the drawer first, so it shuts even when the lock check below
     * refuses the action.
     */
    public void onMenu_1Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Mypage_activity.class);
        intent.putExtra("accessToken",accessToken);
        startActivity(intent);
    }

    /**
     * Starts the same send-mode trade screen as tvTrade01, from the drawer.
     */
    public void onMenu_2Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Wallet_trade_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putParcelableArrayListExtra("contract_array", contractDataList);
        intent.putExtra("address",address);
        intent.putExtra("phone",phone);
        intent.putExtra("select_contract", (Serializable) moneyContract);
        intent.putExtra("mode","send");
        startActivity(intent);
    }

    /**
     * Unlike tvTradeLog, this opens the trade log with no select_contract extra.
     */
    public void onMenu_3Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Wallet_trade_log_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putParcelableArrayListExtra("contract_array", contractDataList);
        intent.putExtra("address",address);
        intent.putExtra("phone",phone);
        startActivity(intent);
    }

    /**
     * The tutorial opens without the lock check and without the token.
     */
    public void onMenu_4Click(View view) {
        onMenuClose(view);

        Intent intent = new Intent(this, Wallet_Tutorial_activity.class);
        startActivity(intent);
    }

    public void onMenu_5Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Banking_info_activity.class);
        intent.putExtra("accessToken",accessToken);
        startActivity(intent);
    }

    /**
     * Logging out sets "pw" to an empty string and "isAuto" to true in the "option" preferences,
     * then finishes and opens Login_Activity; nothing is sent to the server here. If the
     * preferences object is null, the values stay as they were but the screen still logs out.
     */
    public void onMenu_6Click(View view) throws JSONException {

        onMenuClose(view);

        SharedPreferences sharedPreferences = GlobalLib.getPreference(getApplicationContext(), "option");
        if(sharedPreferences!=null) {
            SharedPreferences.Editor editor = sharedPreferences.edit(); //저장매체 open
            editor.putString("pw", "");
            editor.putBoolean("isAuto", true);
            // apply writes to disk in the background, while reads through the same preferences
            // object see the new values at once.
            editor.apply();          //저장완료
        }



        finish();
        startActivity(new Intent(getApplicationContext(), Login_Activity.class));


    }

    public void onMenu_7Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Wallet_buy_log_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putParcelableArrayListExtra("contract_array", contractDataList);
        startActivity(intent);
    }

    public void onMenu_8Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Wallet_exchange_log_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putParcelableArrayListExtra("contract_array", contractDataList);
        startActivity(intent);
    }

    /**
     * onMenu_8Click and onMenu_10Click start the same exchange-log screen with identical extras.
     */
    public void onMenu_10Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        Intent intent = new Intent(getApplicationContext(), Wallet_exchange_log_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putParcelableArrayListExtra("contract_array", contractDataList);
        startActivity(intent);
    }

    public void onMenu_11Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        final Intent intent = new Intent(getApplicationContext(), Wallet_backup_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putParcelableArrayListExtra("contract_array", contractDataList);
        startActivity(intent);
    }

    public void onMenu_12Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        final Intent intent = new Intent(getApplicationContext(), SignOut_activity.class);
        intent.putExtra("accessToken",accessToken);
        startActivity(intent);
    }

    /**
     * This entry has no lock check, so it still works while the wallet is locked, and it opens the
     * same screen as the lock dialog's positive button.
     */
    public void onMenu_13Click(View view) {

        onMenuClose(view);
        final Intent intent = new Intent(getApplicationContext(), Restore_activity.class);
        intent.putExtra("accessToken", accessToken);
        startActivity(intent);

    }

    public void onMenu_14Click(View view) {

        onMenuClose(view);

        if(isWalletLock){
            mLib.Toast(getString(R.string.restore_text_006));
            return;
        }

        // email comes from the member answer and is null until getUserData has set it.
        final Intent intent = new Intent(getApplicationContext(), kyc_activity.class);
        intent.putExtra("accessToken",accessToken);
        intent.putExtra("email",email);
        startActivity(intent);

    }

    /**
     * The notice, customer-service, FAQ and agreement screens open without the lock check; only
     * the first three receive the token and email.
     */
    public void onMenu_15Click(View view) {

        onMenuClose(view);

        final Intent intent = new Intent(getApplicationContext(), Notice_view.class);
        intent.putExtra("accessToken",accessToken);
        intent.putExtra("email",email);
        startActivity(intent);
    }

    public void onMenu_16Click(View view) {

        onMenuClose(view);

        final Intent intent = new Intent(getApplicationContext(), cs_view.class);
        intent.putExtra("accessToken",accessToken);
        intent.putExtra("email",email);
        startActivity(intent);
    }

    public void onMenu_17Click(View view) {

        onMenuClose(view);

        final Intent intent = new Intent(getApplicationContext(), FAQ_view.class);
        intent.putExtra("accessToken",accessToken);
        intent.putExtra("email",email);
        startActivity(intent);
    }

    public void onMenu_18Click(View view) {

        onMenuClose(view);

        final Intent intent = new Intent(getApplicationContext(), Agreement_Activity.class);
        startActivity(intent);
    }
}
