/*
 * Runs a sign-up form that collects an email, password, phone number and referral code, then
 * creates the member account on the server. Three checks must pass before the submit button sends
 * anything: an email availability check sets emailCheck, an emailed code sets emailAuth, and an
 * SMS code sets phoneCheck. Each request goes through GlobalLib.postRest with a callback, and
 * replies are moved onto the UI thread before views or toasts are touched. Submitting checks the
 * address once more and then posts the member record. A static handle to the running instance lets
 * the result screen close this one.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivitySignupBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Signup_activity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every handler reads its inputs and toggles views through
     * it.
     */
    ActivitySignupBinding binding;

    /**
     * Static handle to the live instance, set in onCreate and read by Signup_result_activity to
     * finish this screen; onDestroy clears it only if it still points here, so an older instance
     * being destroyed cannot clear a newer one's handle.
     */
    public static Signup_activity activity;

    /**
     * Shown before each request and closed in the request callbacks.
     */
    Loading_Dialog loading_dialog;

    GlobalLib mLib;

    /**
     * Submit-time values kept as fields rather than locals, because the nested lambdas that build
     * the member JSON read them and Java lambdas may only capture effectively final locals.
     */
    String email;
    String pw;
    String phone;
    String experience;
    String refcode;
    /**
     * True only after the availability endpoint answers result=true; every edit of the email field
     * resets it, so a changed address must be checked again.
     */
    boolean emailCheck;

    /**
     * True only after the entered SMS code matches auth_number while the phone field still holds
     * the number the code was requested for.
     */
    boolean phoneCheck;

    /**
     * SMS code taken from the auth response's data.auth_number; the check handler compares it
     * locally.
     */
    String auth_number;

    /**
     * Phone and email as they were when a code was requested (stored without hyphens for the
     * phone); the check handlers reject a correct code if the field has changed since. Both start
     * as "" in onCreate.
     */
    String backup_phone;
    String backup_email;
    /**
     * Email code from the auth response's data.code; it stays null until a reply arrives, and
     * String.equals(null) is false, so checking before then gives the mismatch toast.
     */
    String email_auth_code;

    /**
     * Set once the email code is verified; at that point the email field is disabled, so the
     * verified address can no longer be edited.
     */
    boolean emailAuth;

    boolean bCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The back arrow only closes this screen; nothing typed is saved.
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        loading_dialog = Loading_Dialog.Create(this);
        // All verification flags start false, and submit refuses to proceed until each has been
        // set by its own flow.
        phoneCheck = false;
        emailCheck = false;
        emailAuth = false;
        backup_phone = "";
        backup_email = "";
        mLib = new GlobalLib(this);
        // Publishes this instance for Signup_result_activity; it is cleared in onDestroy.
        activity = this;
        // The email consent box stays hidden; only checkBoxSms mirrors the marketing agreement.
        binding.checkBoxEmail.setVisibility(View.GONE);
        GlobalLib.setStatusBarColor(this, R.color.white);
        // Each "view" link opens Popup_activity with a title and a type key: "service" here,
        // "personal" and "marketting" below, with the spelling used as it stands.
        binding.tvAgree2ViewBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(Signup_activity.this, Popup_activity.class);
                intent.putExtra("title",getString(R.string.wallet_text_74_1));
                intent.putExtra("type","service");
                startActivity(intent);
            }
        });

        binding.tvAgree3ViewBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(Signup_activity.this, Popup_activity.class);
                intent.putExtra("title",getString(R.string.wallet_text_75_1));
                intent.putExtra("type","personal");
                startActivity(intent);
            }
        });

        binding.tvAgree4ViewBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(Signup_activity.this, Popup_activity.class);
                intent.putExtra("title",getString(R.string.wallet_text_76_1));
                intent.putExtra("type","marketting");
                startActivity(intent);
            }
        });

        // The master box uses a click listener, so it fires only on a user tap and not on
        // setChecked. Its state is copied onto all four items, whose change listeners may call
        // setChecked on the master again without re-entering this handler.
        binding.checkBoxAll.setOnClickListener(v -> {
            if(binding.checkBoxAll.isChecked()){
                binding.checkBoxAgree1.setChecked(true);
                binding.checkBoxAgree2.setChecked(true);
                binding.checkBoxAgree3.setChecked(true);
                binding.checkBoxAgree4.setChecked(true);

            }else{
                binding.checkBoxAgree1.setChecked(false);
                binding.checkBoxAgree2.setChecked(false);
                binding.checkBoxAgree3.setChecked(false);
                binding.checkBoxAgree4.setChecked(false);
            }
        });


        // The marketing item (4) drives checkBoxSms directly. Unchecking it also clears the master
        // box. Checking it ticks the master only when all four items are checked; for example,
        // with 1 to 3 ticked, ticking 4 ticks the master.
        binding.checkBoxAgree4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.checkBoxSms.setChecked(isChecked);

            if(isChecked == false){
                binding.checkBoxSms.setChecked(false);
                binding.checkBoxAll.setChecked(false);
            }else{
                if(binding.checkBoxAgree1.isChecked() && binding.checkBoxAgree2.isChecked()&& binding.checkBoxAgree3.isChecked()&& binding.checkBoxAgree4.isChecked()){
                    binding.checkBoxAll.setChecked(true);
                }
            }
        });

        // Items 1 to 3 follow the same rule: unchecking any of them clears the master box, and the
        // master is ticked again only when all four items are checked.
        binding.checkBoxAgree1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked == false){
                binding.checkBoxAll.setChecked(false);
            }else{
                if(binding.checkBoxAgree1.isChecked() && binding.checkBoxAgree2.isChecked()&& binding.checkBoxAgree3.isChecked()&& binding.checkBoxAgree4.isChecked()){
                    binding.checkBoxAll.setChecked(true);
                }
            }
        });

        binding.checkBoxAgree2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked == false){
                binding.checkBoxAll.setChecked(false);
            }else{
                if(binding.checkBoxAgree1.isChecked() && binding.checkBoxAgree2.isChecked()&& binding.checkBoxAgree3.isChecked()&& binding.checkBoxAgree4.isChecked()){
                    binding.checkBoxAll.setChecked(true);
                }
            }
        });

        binding.checkBoxAgree3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked == false){
                binding.checkBoxAll.setChecked(false);
            }else{
                if(binding.checkBoxAgree1.isChecked() && binding.checkBoxAgree2.isChecked()&& binding.checkBoxAgree3.isChecked()&& binding.checkBoxAgree4.isChecked()){
                    binding.checkBoxAll.setChecked(true);
                }
            }
        });

        // Marks the password field with a pink check when GlobalLib.textValidate accepts the text
        // and a red cross otherwise; the icon is recomputed after every edit.
        binding.editPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pw = s.toString();
                if(GlobalLib.textValidate(pw)){
                    binding.editPw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                }else{
                    binding.editPw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }
        });

        // The confirm field gets the check icon only if its text passes textValidate and equals
        // the main password at the moment it is typed; later edits to the main password do not
        // refresh this icon.
        binding.editPwCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pw = s.toString();
                if(GlobalLib.textValidate(pw) && pw.equals(binding.editPw.getText().toString())){
                    binding.editPwCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                }else{
                    binding.editPwCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Any keystroke invalidates the availability check, so submitting or requesting an
                // email code demands a new check.
                emailCheck = false;
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // The phone watcher tracks nothing. Phone edits are caught instead by comparing the field
        // against backup_phone when the code is checked.
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Availability check. Empty input gives a toast and sends nothing; otherwise {"email":
        // value} is posted. On result=true the check flag and the pink icon are set; otherwise the
        // server's "message" is shown with the red icon.
        binding.tvEmailCheck.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String email = binding.editEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    mLib.Toast(getString(R.string.wallet_text_126));
                    return;
                }

                JSONObject jObj = new JSONObject();
                jObj.put("email", email);
                loading_dialog.show();
                mLib.postRest("https://api.service-host.example/member/email", jObj, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject loginResultJSON) throws JSONException {
                        // The callback may arrive off the main thread, so all view and toast work
                        // is wrapped in runOnUiThread.
                        runOnUiThread(() -> {
                            try {
                                if (loginResultJSON.getBoolean("result")) {
                                    // The flag is set before "data" is read, so a reply lacking
                                    // "data" still counts as checked; the resulting JSONException
                                    // is only printed.
                                    emailCheck = true;
                                    JSONObject jObj = loginResultJSON.getJSONObject("data");
                                    mLib.Toast(getString(R.string.wallet_text_201));
                                    binding.editEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);

                                } else {
                                    mLib.Toast(loginResultJSON.getString("message"));
                                    binding.editEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs after either branch and after a caught JSONException, so the
                            // dialog closes in every success-callback path.
                            loading_dialog.Close();
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // This callback is not wrapped in runOnUiThread, hence the thread-aware
                        // toast helper.
                        mLib.ToastThread(getString(R.string.error_1));
                        loading_dialog.Close();
                    }
                });
            }
        });

        binding.tvPhoneAuth.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                // Requesting a new SMS code first revokes any earlier phone verification.
                phoneCheck = false;
                JSONObject jObj = new JSONObject();
                phone = binding.editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    mLib.Toast(getString(R.string.wallet_text_128));
                    return;
                }

                // Hyphens are stripped, so "12-34" is sent and stored as "1234"; the check handler
                // strips its input the same way before comparing.
                phone = phone.replace("-","");
                loading_dialog.show();
                // Recorded before the request is sent, so backup_phone holds this number even if
                // the request then fails.
                backup_phone = phone;
                jObj.put("number", phone);
                mLib.postRest("https://api.service-host.example/sms/auth", jObj, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject loginResultJSON) throws JSONException {
                        runOnUiThread(() -> {
                            try {
                                if (loginResultJSON.getBoolean("result")) {
                                    JSONObject jObj = loginResultJSON.getJSONObject("data");
                                    // The code is kept locally and the code-entry row is revealed;
                                    // a failed reply shows only the server message and leaves the
                                    // row hidden.
                                    auth_number = jObj.getString("auth_number");
                                    setPhoneAuthNumberVisibility(true);

                                } else {
                                    mLib.Toast(loginResultJSON.getString("message"));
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

        // Checks the SMS code. An empty code is rejected first, then a number differing from
        // backup_phone, then a wrong code. On success the phone field is locked and the request
        // button is made INVISIBLE, keeping its layout space, so the verified number cannot be
        // changed or re-requested.
        binding.tvPhoneAuthCheckBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String auth_number = binding.editPhoneAutNumber.getText().toString();
                String phone = binding.editPhone.getText().toString().replace("-","");
                if (TextUtils.isEmpty(auth_number)) {
                    mLib.Toast(getString(R.string.wallet_text_130));
                    return;
                }
                if(!phone.equals(backup_phone)){
                    mLib.Toast(getString(R.string.wallet_text_238));
                    return;
                }

                if(auth_number.equals(Signup_activity.this.auth_number)){
                    mLib.Toast(getString(R.string.wallet_text_131));
                    phoneCheck = true;
                    binding.editPhone.setEnabled(false);
                    setPhoneAuthNumberVisibility(false);
                    binding.tvPhoneAuth.setVisibility(View.INVISIBLE);
                }else{
                    phoneCheck = false;
                    mLib.Toast(getString(R.string.wallet_text_132));
                }
            }
        });

        binding.textView88.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                // Agreements 1 to 3 are mandatory; item 4 is optional and only sets the
                // "marketing" value.
                if(binding.checkBoxAgree1.isChecked()&& binding.checkBoxAgree2.isChecked()&& binding.checkBoxAgree3.isChecked()){
                }else{
                    mLib.Toast(getString(R.string.wallet_text_124));
                    return;
                }
                email = binding.editEmail.getText().toString();
                pw = binding.editPw.getText().toString();
                String pwCheck = binding.editPwCheck.getText().toString();
                phone = binding.editPhone.getText().toString();
                refcode = binding.editRefCode.getText().toString();
                // Marketing consent is sent as "sms" when item 4 is ticked, otherwise as an empty
                // string.
                experience = binding.checkBoxAgree4.isChecked() ? "sms" : "";


                // Checks run in this order, and the first failure shows its toast and stops: email
                // present, availability checked, password present, confirm present, passwords
                // equal, textValidate passes, email code verified, phone verified.
                if (TextUtils.isEmpty(email)) {
                    mLib.Toast(getString(R.string.wallet_text_126));
                    return;
                }

                if(!emailCheck){
                    mLib.Toast(getString(R.string.wallet_text_200));
                    return;
                }

                if (TextUtils.isEmpty(pw)) {
                    mLib.Toast(getString(R.string.password_txt1));
                    return;
                }

                if (TextUtils.isEmpty(pwCheck)) {
                    mLib.Toast(getString(R.string.password_txt2));
                    return;
                }

                if (!pw.equals(pwCheck)) {
                    mLib.Toast(getString(R.string.password_txt3));
                    return;
                }

                if(!GlobalLib.textValidate(pw)){
                    mLib.Toast(getString(R.string.wallet_text_135));
                    return;
                }

                if(!emailAuth){
                    mLib.Toast(getString(R.string.wallet_text_235));
                    return;
                }

                if(!phoneCheck){
                    mLib.Toast(getString(R.string.wallet_text_125));
                    return;
                }

                // Stripped the same way as when the SMS code was requested, so the number sent
                // matches the verified one.
                phone = phone.replace("-","");
                loading_dialog.Show();

                JSONObject jObj = new JSONObject();
                jObj.put("email", email);
                // The address is checked again before the account is created; only a result=true
                // here leads to the member post, and a false result marks the email field with the
                // red icon.
                mLib.postRest("https://api.service-host.example/member/email", jObj, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject loginResultJSON) throws JSONException {
                        runOnUiThread(()->{
                            try {
                                if (loginResultJSON.getBoolean("result")) {
                                    emailCheck = true;
                                    JSONObject jObj1 = new JSONObject();
                                    jObj1.put("username",email);
                                    jObj1.put("pw",pw);
                                    jObj1.put("phone",phone);
                                    // Nickname, favorite_style, favorite_coin and usage_coin are
                                    // sent as empty strings; this form collects no values for
                                    // them.
                                    jObj1.put("nickname","");
                                    jObj1.put("marketing",experience);
                                    jObj1.put("favorite_style","");
                                    jObj1.put("favorite_coin","");
                                    jObj1.put("ref_code",refcode);
                                    jObj1.put("usage_coin","");

                                    // Creates the member. On result=true it opens
                                    // Signup_result_activity and finishes this screen; otherwise
                                    // it shows the server's message and the user stays on the
                                    // form.
                                    mLib.postRest("https://api.service-host.example/member", jObj1, new GlobalLib.UpLoadSuccess() {
                                        @Override
                                        public void onSucess(JSONObject loginResultJSON) throws JSONException {
                                            runOnUiThread(()->{
                                                try {
                                                    if (loginResultJSON.getBoolean("result")) {

                                                        //회원가입 완로 되었습니다. 이페이지로 이동
                                                        Intent intent = new Intent(Signup_activity.this,Signup_result_activity.class);
                                                        Signup_activity.this.startActivity(intent);
                                                        finish();
                                                    } else {

                                                        mLib.Toast(loginResultJSON.getString("message"));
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
                                } else {
                                    mLib.Toast(loginResultJSON.getString("message"));
                                    binding.editEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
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


        // Both code-entry rows start hidden; they are revealed only when a code request succeeds.
        setEmailAuthNumberVisibility(false);
        setPhoneAuthNumberVisibility(false);


        // Requests an email code. It needs a non-empty address that has passed the availability
        // check, and it records backup_email before sending so the check handler can detect a
        // later change.
        binding.tvEmailAuthBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                email = binding.editEmail.getText().toString();
                if(TextUtils.isEmpty(email)){
                    mLib.Toast(getString(R.string.wallet_text_126));
                    return;
                }

                if(!emailCheck){
                    mLib.Toast(getString(R.string.wallet_text_200));
                    return;
                }

                backup_email = email;

                JSONObject jObj = new JSONObject();
                jObj.put("email", email);
                loading_dialog.show();
                mLib.postRest("https://api.service-host.example/email/auth", jObj, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject loginResultJSON) throws JSONException {
                        runOnUiThread(() -> {
                            try {
                                if (loginResultJSON.getBoolean("result")) {
                                    // The row is revealed before data.code is read; if "data" is
                                    // missing the row still shows, and email_auth_code keeps its
                                    // previous value.
                                    setEmailAuthNumberVisibility(true);
                                    mLib.Toast(getString(R.string.wallet_text_231));
                                    JSONObject jObj = loginResultJSON.getJSONObject("data");
                                    email_auth_code = jObj.getString("code");
                                } else {
                                    mLib.Toast(loginResultJSON.getString("message"));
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

        // Checks the email code. It rejects, in order, an empty code, a wrong code, and an address
        // differing from backup_email. For example, requesting a code for one address and then
        // typing another is refused even with the correct code.
        binding.tvEmailAuthCheckBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String auth_number = binding.editEmailAuthNumber.getText().toString();
                email = binding.editEmail.getText().toString();
                if (TextUtils.isEmpty(auth_number)) {
                    mLib.Toast(getString(R.string.wallet_text_235));
                    return;
                }
                if(!auth_number.equals(email_auth_code)){
                    mLib.Toast(getString(R.string.wallet_text_236));
                    return;
                }
                if(!email.equals(backup_email)){
                    mLib.Toast(getString(R.string.wallet_text_237));
                    return;
                }

                emailAuth = true;
                mLib.Toast(getString(R.string.wallet_text_232));
                setEmailAuthNumberVisibility(false);
                // On success the request button is removed (GONE) and the field is disabled, which
                // keeps emailAuth tied to the address that was verified.
                binding.tvEmailAuthBtn.setVisibility(View.GONE);
                binding.editEmail.setEnabled(false);

            }
        });

    }

    /**
     * Shows or hides the email code label, input and check button together; GONE also removes them
     * from the layout.
     */
    private void setEmailAuthNumberVisibility(boolean visible){
        binding.tvEmailAuthText.setVisibility(visible?View.VISIBLE:View.GONE);
        binding.editEmailAuthNumber.setVisibility(visible?View.VISIBLE:View.GONE);
        binding.tvEmailAuthCheckBtn.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Same as above for the three views of the phone code row.
     */
    private void setPhoneAuthNumberVisibility(boolean visible){
        binding.tvPhoneAuthText.setVisibility(visible?View.VISIBLE:View.GONE);
        binding.editPhoneAutNumber.setVisibility(visible?View.VISIBLE:View.GONE);
        binding.tvPhoneAuthCheckBtn.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still refers to this instance.
        if (activity == this) activity = null;
    }
}
