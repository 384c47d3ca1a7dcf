/*
 * Lets a signed-in user change their password. Two TextWatchers mark the new and confirm fields
 * with a pink check or a red cancel icon as text is typed. The button then checks the fields in a
 * fixed order and sends the current and new password through mLib.putRest, using the access token
 * from the launching intent. A true "result" shows a toast and closes the screen; any other result
 * shows the server's message and leaves the screen open.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityChangePasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Change_password_activity extends BaseActivity {
    ActivityChangePasswordBinding binding;
    GlobalLib mLib;
    String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib=new GlobalLib(this);

        binding.backButton.setOnClickListener(new onSingleClickListener(){
            @Override
            public void onSingleClick(View v) throws JSONException{
                finish();
            }
        });

        Intent intent=getIntent();
        // Read once from the launching intent's "accessToken" extra and sent with the password
        // request; it is null if the extra is absent.
        accessToken=intent.getStringExtra("accessToken");

        // Shows a check when GlobalLib.textValidate accepts the whole text, else a cancel icon.
        // The icon is only a hint, since the button runs the same check again before sending.
        binding.editPw.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence sq, int start, int before, int count){
            }

            @Override
            public void afterTextChanged(Editable s){
                if (GlobalLib.textValidate(s.toString())){
                    binding.editPw.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.dr_check_pink_icon,0);
                }
                else{
                    binding.editPw.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.dr_cancel_red_icon,0);
                }
            }
        });

        // The confirm icon shows a check only when its text passes textValidate and also equals
        // the new password field. It is recomputed only when this field changes, so editing the
        // new password afterwards leaves the confirm icon unchanged.
        binding.editPwCheck.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence sq, int start, int before, int count){
                String tmp=sq.toString();
                if ((GlobalLib.textValidate(tmp))&&(tmp.equals(binding.editPw.getText().toString()))){
                    binding.editPwCheck.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.dr_check_pink_icon,0);
                }
                else{
                    binding.editPwCheck.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.dr_cancel_red_icon,0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void afterTextChanged(Editable s){

            }
        });

        binding.tvChangePwBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Each failed check shows one toast and returns, so only the first problem is
                // reported, in this order: current empty, new empty, confirm empty, mismatch, then
                // textValidate on the new password.
                String cur = binding.editCurPw.getText().toString();
                if (TextUtils.isEmpty(cur)) {
                    mLib.Toast(getString(R.string.password_txt1));
                    return;
                }

                String pw1 = binding.editPw.getText().toString();
                String pw2 = binding.editPwCheck.getText().toString();

                if (TextUtils.isEmpty(pw1)) {
                    mLib.Toast(getString(R.string.password_change_txt4));
                    return;
                }

                if (TextUtils.isEmpty(pw2)) {
                    mLib.Toast(getString(R.string.password_change_txt5));
                    return;
                }

                if (!pw1.equals(pw2)) {
                    mLib.Toast(getString(R.string.password_change_txt6));
                    return;
                }

                if (!GlobalLib.textValidate(pw1)){
                    mLib.Toast(getString(R.string.wallet_text_135));
                    return;
                }

                // The body carries the current password as "pw" and the new one as "new_pw".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pw", cur);
                jsonObject.put("new_pw", pw1);

                mLib.putRest(accessToken, "https://api-front.wallet-service.example/member/pw", jsonObject, new GlobalLib.UpLoadSuccessString()
                {
                    @Override
                    public void onSucess(String response) throws JSONException {
                        // The response arrives as a raw string and is parsed on the UI thread. If
                        // parsing fails or a key is missing, the exception is only logged, and the
                        // screen stays open with no toast.
                        runOnUiThread(()->{
                            try {
                                JSONObject data = new JSONObject(response);
                                if (data.getBoolean("result")) {
                                    mLib.ToastThread(getString(R.string.password_txt7));
                                    finish();
                                } else {
                                    mLib.ToastThread(data.getString("message"));
                                }
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // A failed request keeps the screen open with a generic error, so the user
                        // can retry.
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });
            }
        });
    }
}
