/*
 * Second signup step: collects a nickname and optional style and coin preferences, then registers
 * the member with the email, password, phone, referral code and marketing choice passed in intent
 * extras by the previous screen. The nickname must first pass a server check. That result is held
 * in nickCheck, which any edit of the nickname field clears, so submitting is refused until the
 * current text has been checked again. Both requests go through GlobalLib, and the success
 * handlers post their view work with runOnUiThread. A successful registration opens
 * Signup_result_activity and closes this screen.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivitySignupSecondBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class Signup_second_activity extends BaseActivity {
    ActivitySignupSecondBinding binding;

    /**
     * Values for the registration body. The intent-derived ones are null when an extra is absent,
     * and style and coin are rebuilt on each submit.
     */
    String nickname, email, pw, phone, style, coin, refcode, experience;
    /**
     * True only after the server accepted the nickname. The text watcher resets it on every edit,
     * so it never outlives the text it was granted for.
     */
    boolean nickCheck = false;
    /**
     * Parallel to cb_style in onCreate: the checkbox at index i contributes Styles[i], so order
     * and length must match the ten style checkboxes.
     */
    String[] Styles = {"feminine", "cute", "Refined", "swank", "natural", "casual", "modern", "fancy", "warm", "trendy"};

    /**
     * Parallel to cb_coin in onCreate: the checkbox at index i contributes Coins[i], so order and
     * length must match the eight coin checkboxes.
     */
    String[] Coins = {"BTC", "ETH", "XRP", "LTC", "XMR", "EOS", "BCH", "DASH"};
    /**
     * Points at the most recently created instance; set in onCreate, cleared in onDestroy.
     */
    public static Signup_second_activity activity;
    GlobalLib mLib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mLib = new GlobalLib(this);

        GlobalLib.setStatusBarColor(this, R.color.white);


        // onDestroy clears this only while it still points here, so a newer instance that replaced
        // it is not wiped.
        activity = this;

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });


        // Data from the first signup step. None of it is validated here; it goes unchanged into
        // the registration body.
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        pw = intent.getStringExtra("pw");
        phone = intent.getStringExtra("phone");
        refcode = intent.getStringExtra("refcode");
        experience = intent.getStringExtra("experience");


        // Nickname check: sends the raw field text. Empty text is rejected locally with a toast
        // and no request is made.
        binding.tvNicknameAlreadyBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                nickname = binding.editNickname.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    mLib.Toast(getString(R.string.wallet_text_133));
                    return;
                }

                // The callback captures this body so the reply can be compared with the exact text
                // that was sent.
                JSONObject body = new JSONObject();
                body.put("nickname", nickname);
                mLib.postRest("https://api-front.ncp-wallet.com/member/nickname", body, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject r) throws JSONException {
                        // Handling is posted to the UI thread because it sets nickCheck and
                        // changes the field's icon.
                        runOnUiThread(() -> {
                            try {
                                if (r.getBoolean("result")) {
                                    // A reply for a nickname edited since then checks nothing.
                                    if (!body.getString("nickname").equals(binding.editNickname.getText().toString())) return;
                                    nickCheck = true;
                                    r.getJSONObject("data");
                                    mLib.Toast(getString(R.string.wallet_text_143));

                                    binding.editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                                } else {
                                    mLib.Toast(r.getString("message"));
                                    binding.editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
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

        binding.editNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, even retyping the same text, invalidates an earlier check and removes
                // the pink or red icon.
                nickCheck = false;
                binding.editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        // Built in the same order as Styles and Coins so index i maps a checkbox to its value.
        CheckBox[] cb_style = {binding.cbStyle01, binding.cbStyle02, binding.cbStyle03, binding.cbStyle04, binding.cbStyle05, binding.cbStyle06, binding.cbStyle07, binding.cbStyle08, binding.cbStyle09, binding.cbStyle10};
        CheckBox[] cb_coin = {binding.cbFavoriteCoin01, binding.cbFavoriteCoin02, binding.cbFavoriteCoin03, binding.cbFavoriteCoin04, binding.cbFavoriteCoin05, binding.cbFavoriteCoin06, binding.cbFavoriteCoin07, binding.cbFavoriteCoin08};

        // Submit button: requires a non-empty nickname and then a passed check, in that order,
        // before building the request.
        binding.textView94.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                nickname = binding.editNickname.getText().toString();

                if (TextUtils.isEmpty(nickname)) {
                    mLib.Toast(getString(R.string.wallet_text_133));
                    return;
                }


                if (!nickCheck) {
                    mLib.Toast(getString(R.string.wallet_text_134));
                    return;
                }


                // Example: checking the second and tenth style boxes gives "cute,trendy,". Every
                // selected value, including the last, is followed by a comma, and no selection
                // gives an empty string.
                StringBuilder cb_style_count = new StringBuilder();

                // 체크된 스타일을 모두 모아서 style 문자열에 저장한다.
                for (int i = 0; i < cb_style.length; i++) {
                    if (cb_style[i].isChecked()) {
                        cb_style_count.append(Styles[i]);
                        cb_style_count.append(",");
                    }
                }
                style = cb_style_count.toString();

                StringBuilder cb_coin_count = new StringBuilder();

                // 체크된 코인을 모두 모아서 coin 문자열에 저장한다.
                for (int i = 0; i < cb_coin.length; i++) {
                    if (cb_coin[i].isChecked()) {
                        cb_coin_count.append(Coins[i]);
                        cb_coin_count.append(",");
                    }
                }
                coin = cb_coin_count.toString();


                // usage_coin is "yes" only when radioButton is checked, otherwise "no".
                String usage_coin = (binding.radioButton.isChecked()) ? "yes" : "no";

                // Field mapping: email goes out as username and experience as marketing. Null
                // extras are put as-is.
                JSONObject body = new JSONObject();
                body.put("username", email);
                body.put("pw", pw);
                body.put("phone", phone);
                body.put("nickname", nickname);
                body.put("marketing", experience);
                body.put("favorite_style", style);
                body.put("favorite_coin", coin);
                body.put("ref_code", refcode);
                body.put("usage_coin", usage_coin);
                mLib.postRest("https://api-front.ncp-wallet.com/member", body, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject r) throws JSONException {

                        runOnUiThread(() -> {

                            try {
                                // On success, moves to the result screen and finishes so back does
                                // not return to this form. On failure, shows the server message
                                // and keeps the input for another try.
                                if (r.getBoolean("result")) {
                                    Intent intent = new Intent(Signup_second_activity.this, Signup_result_activity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    mLib.Toast(r.getString("message"));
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) activity = null;
    }
}
