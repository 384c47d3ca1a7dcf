/*
 * Drives the sign-in screen. onCreate restores the auto-login choice and saved email, wires the
 * buttons, and shows the installed version in the footer. Both auto-login and the login button
 * first go through versionCheck, which fetches the server's Android version and then either shows
 * the update dialog or runs the supplied callback, normally login. login gets a Firebase messaging
 * token, validates the two input fields, and posts the credentials with the token and the address
 * from getIPAddress. On success it saves or clears the stored credentials and opens the
 * game-charge or wallet screen with the access token, while isClick blocks repeat login taps until
 * a request path resets it.
 */
package com.zalvilix.wallet;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityLoginBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends BaseActivity {
    /**
     * Update prompt, built once by accountDialogShow and reused on later calls.
     */
    AlertDialog dialog;
    /**
     * Set when the login button starts a version check and cleared on every path that stops or
     * completes the request, so taps made in between are ignored.
     */
    Boolean isClick = false;
    /**
     * Read from the "gamemode" extra; it only decides which screen opens after a successful login.
     */
    Boolean isGameMode = false;
    Loading_Dialog loading_dialog;
    ActivityLoginBinding binding;
    SharedPreferences pref;
    GlobalLib mLib;
    /**
     * Filled asynchronously by getIPAddress; until that request answers it stays empty, and login
     * sends whatever value it holds at that moment.
     */
    String deviceIpAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib =  new GlobalLib(Login_Activity.this);
        // Started before anything else so the address has time to arrive before the user can
        // submit.
        getIPAddress();

        loading_dialog = Loading_Dialog.Create(this);
        GlobalLib.setStatusBarColor(this, + R.color.Login_bgColor);

        Intent intent = getIntent();
        if (intent != null){
            isGameMode = intent.getBooleanExtra("gamemode", false);
        }

        try {
            // The "option" store holds isAuto plus the email and pw saved by a successful login.
            pref = GlobalLib.getPreference(getApplicationContext(), "option");
            if (pref != null){
                boolean  isAuto = pref.getBoolean("isAuto", false);
                binding.cbAutoLogin.setChecked(isAuto);
                // The email is shown at once, but the password is filled only after the version
                // check passes. login is called only if both stored values are non-empty, so a
                // saved email with a blank pw just fills the field and waits for a tap.
                if(isAuto){
                    String id = pref.getString("email", "");
                    binding.editId.setText(id);
                    versionCheck(() -> {
                        String pw = pref.getString("pw", "");
                        binding.editPassword.setText(pw);

                        if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(pw)){
                            login();
                        }
                    });

                }
            }
        } catch (Exception ex) {
            Log.d("디버그", "error "+ ex.toString());
        }

        binding.cbAutoLogin.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                try{
                    // Only the checkbox state is written here; the credentials themselves are
                    // stored or blanked by login on success.
                    SharedPreferences.Editor  ed =  pref.edit();
                    ed.putBoolean("isAuto" , binding.cbAutoLogin.isChecked());
                    ed.apply();
                }catch (Exception  ex){
                    ex.printStackTrace();
                }

            }
        });

        //login
        binding.tvLoginButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Ignores further taps until versionCheck or login clears the flag.
                if(isClick){return;}
                isClick = true;

                // login runs only as the versionCheck callback, so an outdated install never
                // submits credentials.
                versionCheck(() -> login());
            }
        });

        binding.tvSignupButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getApplicationContext(), Signup_activity.class);
                startActivity(intent);
            }
        });

        binding.tvFindEmail.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getApplicationContext(), Find_email_activity.class);
                startActivity(intent);
            }
        });

        binding.tvFindPw.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getApplicationContext(), Find_password_activity.class);
                startActivity(intent);
            }
        });

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // versionName is read as a number, so "1.50" shows as v1.5; a name that does not parse
            // is caught below and the footer keeps its layout text.
            double version = Double.parseDouble(info.versionName);
            binding.textView67.setText(getString(R.string.login_copyright)+". v"+version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the update prompt, creating it on the first call and afterwards only re-showing it
     * when it is not already visible, so repeated checks reuse one dialog.
     */
    public void accountDialogShow() {
        if(dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Login_Activity.this);
            builder.setTitle(getText(R.string.version_1)).setMessage(getText(R.string.version_2));
            builder.setPositiveButton(getString(R.string.version_3), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Login_Activity main = Login_Activity.this;
                    String appPackageName = main.getPackageName();
                    try {
                        // Tries the store app's scheme first and falls back to the web listing
                        // when no app can handle it.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException unused) {
                        main.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.banking_text_32), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Declining only shows a message; the dialog closes and the pending callback
                    // is not run, so login does not proceed.
                    mLib.Toast(getString(R.string.version_4));
                }
            });

            dialog = builder.create();
            dialog.show();

        }else  if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the loading dialog, fetches the server version and compares it with the installed one.
     * For example, installed 1.4 against server 1.5 shows the update prompt and skips ft, while
     * 1.5 against 1.5 runs ft.
     */
    void versionCheck(ifCheck ft) {
        loading_dialog.Show();
        mLib.getRest("", "https://api.backend-service.example/app/version" , new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject response) throws JSONException {
                try{
                    // Expects data.android to be numeric; a missing or non-numeric value lands in
                    // the catch below, which resets isClick without running ft.
                    double remote_version = response.getJSONObject("data").getDouble("android");

                    runOnUiThread(() -> {
                        try{
                            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                            double version = Double.parseDouble(info.versionName);
                            binding.textView67.setText(getString(R.string.login_copyright)+". v"+version);
                            if( version < remote_version ){
                                isClick = false;
                                accountDialogShow();
                            }else{
                                if(ft != null) {
                                    ft.check();
                                }
                            }
                        }catch (PackageManager.NameNotFoundException except){
                            except.printStackTrace();
                            isClick = false;
                        }
                    });
                }catch (Exception  ex){
                    ex.printStackTrace();
                    isClick =false ;
                }
                // Closed right after the UI work is posted; ft may then open the loading dialog
                // again through login.
                loading_dialog.Close();
            }

            @Override
            public void onErrorRequest() throws JSONException {
                mLib.ToastThread(getString(R.string.error_1));
                loading_dialog.Close();
                isClick = false;
            }
        });
    }

    /**
     * Stores the raw response body as the device address. Errors are ignored, leaving the field
     * empty.
     */
    public void getIPAddress(){
        mLib.getRest("", "https://api.ip.pe.kr/" , new GlobalLib.UpLoadSuccessString() {
            @Override
            public void onSucess(String response) throws JSONException {
                Login_Activity.this.runOnUiThread(() -> {
                    try{
                        deviceIpAddress = response;
                    }catch (Exception  ex){

                    }
                });
            }

            @Override
            public void onErrorRequest() throws JSONException {}
        });
    }

    /**
     * Each early return and failure branch closes the loading dialog and clears isClick so the
     * button works again.
     */
    public void login(){
        loading_dialog.Show();

        // The token is fetched first because it is sent in the login body, and the input fields
        // are read only once it arrives.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                mLib.Toast("토큰을 가져올 수 없습니다.");
                loading_dialog.Close();
                isClick = false;
                return;
            }

            String token = task.getResult();

            try{
                String userid =  binding.editId.getText().toString();
                String password =  binding.editPassword.getText().toString();

                if(TextUtils.isEmpty(userid)){
                    mLib.Toast(getString(R.string.wallet_text_45));
                    loading_dialog.Close();
                    isClick = false;
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    mLib.Toast(getString(R.string.wallet_text_44));
                    loading_dialog.Close();
                    isClick = false;
                    return;
                }

                JSONObject obj = new JSONObject();
                obj.put("username", userid);
                obj.put("pw", password);
                obj.put("fcm_token", token);
                obj.put("ip", deviceIpAddress);

                mLib.postRest("https://api.backend-service.example/member/login" ,obj , new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject response) throws JSONException {
                        Login_Activity.this.runOnUiThread(() -> {
                            try{
                                // A false result shows the server's message and leaves the user on
                                // this screen.
                                if(response.getBoolean("result")==false){
                                    mLib.Toast(response.getString("message"));
                                    isClick = false;
                                }else{
                                    try{
                                        SharedPreferences.Editor  ed =  pref.edit();
                                        // An unchecked box blanks both stored values, so on the
                                        // next start the auto-login path finds empty strings and
                                        // does not call login.
                                        if( binding.cbAutoLogin.isChecked() ) {
                                            ed.putString("email", userid);
                                            ed.putString("pw", password);
                                            ed.apply();
                                        }else{
                                            ed.putString("email", "");
                                            ed.putString("pw",   "" );
                                            ed.apply();
                                        }
                                    }catch (Exception ex){
                                        Log.d("디버그", "error "+ ex.toString());
                                    }

                                    // data.fd_access_token is required; if it is missing the catch
                                    // below shows the password_txt6 message instead of navigating.
                                    JSONObject data = response.getJSONObject("data");
                                    String fd_access_token = data.getString("fd_access_token");

                                    if(isGameMode){
                                        Intent intent = new Intent(getApplicationContext(), Game_charge.class);
                                        intent.putExtra("accessToken", fd_access_token);
                                        intent.putExtra("email", userid);
                                        // optString yields an empty phone rather than throwing
                                        // when fd_phone is absent.
                                        intent.putExtra("phone", data.optString("fd_phone"));
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(getApplicationContext(), Wallet_main_activity.class);
                                        intent.putExtra("accessToken", fd_access_token);
                                        startActivity(intent);
                                    }
                                    // Closes this screen so back from the opened screen does not
                                    // return to the login form.
                                    finish();
                                    isClick = false;
                                }
                            }catch (Exception  ex){
                                mLib.ToastThread(getString(R.string.password_txt6));
                                isClick = false;
                            }
                            loading_dialog.Close();
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                        isClick = false;
                    }
                });

            }catch (Exception  ex){
                ex.printStackTrace();
                loading_dialog.Close();
                isClick = false;
            }
        });
    }

    /**
     * Callback that versionCheck runs only when the installed version is not older than the
     * server's.
     */
    interface ifCheck{
        void check();
    }

}
