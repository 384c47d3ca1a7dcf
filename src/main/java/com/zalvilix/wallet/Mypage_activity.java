/*
 * Profile screen that loads the member's details with the access token from the launching intent,
 * fills the form, and lets the user change nickname, phone, address, marketing consent, password
 * and photo. Nickname, phone and password changes first ask for the current password through
 * showPasswordDialog and then send requests through GlobalLib. Replies arrive in callbacks and are
 * moved to the UI thread with runOnUiThread before views are touched. A photo change runs camera
 * or album, then onActivityResult, then cropImage, then cropLauncher, then UploadPhoto, then
 * updatePhoto. The phone fields hold state from the send-code tap until the confirm tap.
 */
package com.zalvilix.wallet;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.Loading_Dialog;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityMypageBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Mypage_activity extends BaseActivity {

    ActivityMypageBinding binding;
    /**
     * Helper bound to this activity and used for every REST call, toast and keyboard hide on this
     * screen.
     */
    GlobalLib mLib;
    /**
     * One loading dialog shared by all the requests here; it is shown before a request and closed
     * in that request's callbacks.
     */
    Loading_Dialog loading_dialog;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires. It receives the cropped image. On failure it prints
     * the crop error and stops. On success it decodes the content URI to a Bitmap, using
     * ImageDecoder on API 28 and later and the older MediaStore call below that, and uploads the
     * Bitmap. A result of true then hands the returned URL to updatePhoto.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher = registerForActivityResult(
            new CropImageContract(),
            result -> {
                Uri uriContent;
                if (result.isSuccessful()) {
                    uriContent = result.getUriContent();
                } else {
                    result.getError().printStackTrace();
                    return;
                }
                Bitmap bitmap = null;
                try {
                    bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), uriContent)) : MediaStore.Images.Media.getBitmap(getContentResolver(), uriContent);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                loading_dialog.Show();
                // 서버로 전달.
                mLib.UploadPhoto("https://api.app-backend.example/upload/img", bitmap, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject response) throws JSONException {
                        loading_dialog.Close();
                        // The upload reply carries a boolean result. When it is true, data holds
                        // the stored photo URL, which updatePhoto then writes to the member
                        // profile. When it is false, the server's message is shown with
                        // ToastThread.
                        boolean result = response.getBoolean("result");
                        if (result) {
                            // 성공.
                            String photoURL = response.getString("data");
                            updatePhoto(photoURL);
                        } else {
                            // 실패.
                            String message = response.getString("message");
                            mLib.ToastThread(message);
                        }
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        loading_dialog.Close();
                    }
                });
            });
    /**
     * Read from the launching intent in onCreate and sent with the member GET and with every
     * putRest below; the postRest calls here do not take it.
     */
    String accessToken;
    /**
     * password, phone and auth_number are filled when a verification code is requested and read
     * when the code is confirmed, so the confirm step relies on a successful code request having
     * run first.
     */
    String password;
    String phone;
    String auth_number;
    /**
     * Reset to false whenever a code is requested or a typed code fails to match, and set to true
     * only when the typed code equals auth_number.
     */
    boolean phoneCheck;

    /**
     * createImageFIle assigns this the absolute path of the storage directory that holds the temp
     * file, not the path of the file itself.
     */
    String currentPhothoPath;//실제 사진 파일 경로
    /**
     * photoURI is the FileProvider URI for photoFile that the camera app is told to write into.
     */
    Uri photoURI, albumURI; //사진을 찍고 기록할 Uri. 사진앱에서 찍힌 사진은 이 경로로만 저장된다. 코드상으로 미리 정의해 놓아야 한다.
    boolean isAlbum = false; // 앨범에서 가져온 상태라면.
    Uri savingUri; // 가져올 포토데이터.
    /**
     * The file the camera app writes into. It is saved in onSaveInstanceState and rebuilt in
     * onCreate, so that request 102 in onActivityResult can still find the image if the activity
     * was recreated while the camera was open.
     */
    File photoFile = null; // 카메라로 사진을 찍을때 선언.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may have outlived this screen: the file it writes into comes back with the state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null)
            photoFile = new File(savedInstanceState.getString("photoFile"));

        // Every listener below reaches its views through binding, so the binding must be inflated
        // and set as content before any of them are attached.
        binding = ActivityMypageBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Both helpers have to exist before the listeners and the member request below call them.
        mLib = new GlobalLib(Mypage_activity.this);
        loading_dialog = Loading_Dialog.Create(Mypage_activity.this);

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        Intent intent = getIntent();
        // The token is read before the member request below, which sends it.
        accessToken = intent.getStringExtra("accessToken");
        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        // 약관 1) 이동 리스너.
        binding.tvAgree4ViewBtn2.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Opens the terms popup, passing a title string and a type extra; the extras are
                // the only data it gets from this screen.
                Intent intent = new Intent(Mypage_activity.this, Popup_activity.class);
                intent.putExtra("title", getString(R.string.wallet_text_76_1));
                intent.putExtra("type", "marketting");
                startActivity(intent);
            }
        });

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String num = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The profile is loaded once per onCreate. The reply comes back on a callback and is
        // handled on the UI thread because it writes to views.
        mLib.hideKeyboard();
        loading_dialog.Show();
        mLib.getRest(accessToken, "https://api.app-backend.example/member", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject response) throws JSONException {
                runOnUiThread(() -> {
                    try {
                        boolean result = response.getBoolean("result");
                        if (result) {
                            // 데이터 처리
                            JSONObject data = response.getJSONObject("data");
                            // getString throws JSONException if any of these keys is missing,
                            // which skips the rest of the form filling; the catch below logs it
                            // and the dialog still closes. A JSON null comes back from org.json's
                            // getString as the text "null", which is why several fields are
                            // checked for that text.
                            String email = data.getString("fd_username");
                            String phone = data.getString("fd_phone");
                            String nickname = data.getString("fd_nickname");
                            String marketing = data.getString("fd_marketing");
                            String address = data.getString("fd_address");
                            String address2 = data.getString("fd_address_dt");
                            String postal = data.getString("fd_postal");
                            String photo = data.getString("fd_photo");

                            // An empty value and the text "null" both become an empty field. For
                            // example, an fd_postal of JSON null shows an empty postal box instead
                            // of the word null.
                            if(TextUtils.isEmpty(address2) || address2.equals("null")) {
                                address2 = "";
                            }
                            if(TextUtils.isEmpty(postal) || postal.equals("null")) {
                                postal = "";
                            }
                            binding.editAddress2.setText(address2);
                            binding.editPostal.setText(postal);
                            // The photo is loaded only when a real value is present; otherwise the
                            // image view is left as the layout set it.
                            if(!TextUtils.isEmpty(photo) && !photo.equals("null")) {
                                GlobalLib.glideLoadPhoto(getApplicationContext(), photo, binding.ivPhoto, 8);
                            }
                            binding.editEmail.setText(email);
                            binding.editPhone.setText(phone);
                            binding.editNickName.setText(nickname);



                            // Consent is one string listing channels. Empty means no consent and
                            // all three boxes off. Any non-empty value checks the master box, and
                            // each channel is checked by substring: "sms,email" checks both,
                            // "email" checks only email, and a value with neither leaves both
                            // channel boxes off.
                            if (TextUtils.isEmpty(marketing)) {
                                binding.checkBoxAgree01.setChecked(false);
                                binding.checkBoxSms2.setChecked(false);
                                binding.checkBoxEmail2.setChecked(false);

                            } else {
                                binding.checkBoxAgree01.setChecked(true);
                                if (marketing.contains("sms")) binding.checkBoxSms2.setChecked(true);
                                else binding.checkBoxSms2.setChecked(false);
                                if (marketing.contains("email")) binding.checkBoxEmail2.setChecked(true);
                                else binding.checkBoxEmail2.setChecked(false);
                            }

                            // Uses the same empty-or-"null" rule as the detail address, so the
                            // main address box never shows the literal text.
                            if(TextUtils.isEmpty(address) || address.equals("null")) {
                                binding.editAddress.setText("");
                            } else {
                                binding.editAddress.setText(address);
                            }

                        } else {
                            // A result of false carries a message from the server, which is shown
                            // as a toast while the form stays unfilled.
                            String message = response.getString("message");
                            mLib.Toast(message);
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


        // The two channel boxes drive the master consent box. Checking either one checks it, and
        // it is unchecked only when both channels end up off. For example, unchecking SMS while
        // email is still checked leaves the master box checked.
        binding.checkBoxSms2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        binding.checkBoxAgree01.setChecked(true);
                        return;
                    }
                    if (!binding.checkBoxEmail2.isChecked()) {
                        binding.checkBoxAgree01.setChecked(false);
                    }
                }
        );

        // Same rule as the SMS box, with the two channels swapped.
        binding.checkBoxEmail2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        binding.checkBoxAgree01.setChecked(true);
                        return;
                    }
                    if (!binding.checkBoxSms2.isChecked()) {
                        binding.checkBoxAgree01.setChecked(false);
                    }
                }
        );

        // A click listener is used here instead of a change listener, so only a user tap on the
        // master box sets both channels. The setChecked calls made by the channel listeners do not
        // fire it, which keeps the boxes from bouncing each other back and forth.
        binding.checkBoxAgree01.setOnClickListener((v) -> {
            if (binding.checkBoxAgree01.isChecked()) {
                binding.checkBoxEmail2.setChecked(true);
                binding.checkBoxSms2.setChecked(true);
            } else {
                binding.checkBoxEmail2.setChecked(false);
                binding.checkBoxSms2.setChecked(false);
            }
        }
        );

        // 닉네임 변경 버튼 이벤트.
        binding.tvNickChangeBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                mLib.hideKeyboard();
                // Asks for the current password. The password must be non-empty and pass
                // GlobalLib.textValidate, and the nickname must be non-empty. Then two requests
                // run in order: a POST of the nickname, and only if that returns result true, a
                // PUT carrying the password and nickname.
                showPasswordDialog(pw -> {
                    if (TextUtils.isEmpty(pw)) {
                        mLib.Toast(getString(R.string.password_txt1));
                        return;
                    }
                    if (!GlobalLib.textValidate(pw)) {
                        mLib.Toast(getString(R.string.wallet_text_135));
                        return;
                    }
                    String nickName = binding.editNickName.getText().toString();
                    if (TextUtils.isEmpty(nickName)) {
                        mLib.Toast(getString(R.string.wallet_text_133));
                        return;
                    }
                    loading_dialog.Show();
                    JSONObject obj = new JSONObject();
                    obj.put("nickname", nickName);
                    mLib.postRest("https://api.app-backend.example/member/nickname", obj, new GlobalLib.UpLoadSuccess() {
                        @Override
                        public void onSucess(JSONObject response) throws JSONException {
                            runOnUiThread(() -> {
                                try {
                                    boolean result = response.getBoolean("result");
                                    if (result) {
                                        JSONObject data = new JSONObject();
                                        data.put("pw", pw);
                                        data.put("nickname", nickName);
                                        // Sent from inside the POST reply's handler, so it runs
                                        // only after the POST reported success; the PUT's own
                                        // reply decides which toast is shown.
                                        mLib.putRest(accessToken, "https://api.app-backend.example/member/nickname", data, new GlobalLib.UpLoadSuccessString() {
                                            @Override
                                            public void onSucess(String response) throws JSONException {
                                                runOnUiThread(() -> {
                                                    try {
                                                        JSONObject obj = new JSONObject(response);
                                                        boolean result = obj.getBoolean("result");
                                                        if (result) {
                                                            mLib.ToastThread(getString(R.string.wallet_text_151));
                                                        } else {
                                                            mLib.ToastThread(obj.getString("message"));
                                                        }
                                                    } catch (Exception e) {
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
                                        mLib.Toast(response.getString("message"));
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
                });
            }
        });

        // 핸드폰번호 인증 이벤트.
        binding.tvPhoneAuth.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                mLib.hideKeyboard();
                // After the password checks, the password is stored for the confirm step and
                // phoneCheck is reset. Then the phone number is read, and an empty number stops
                // the flow with a toast.
                showPasswordDialog(pw -> {
                    if (TextUtils.isEmpty(pw)) {
                        mLib.Toast(getString(R.string.password_txt1));
                        return;
                    }
                    if (!GlobalLib.textValidate(pw)) {
                        mLib.Toast(getString(R.string.wallet_text_135));
                        return;
                    }
                    password = pw;
                    phoneCheck = false;
                    JSONObject obj = new JSONObject();
                    phone = binding.editPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        mLib.Toast(getString(R.string.wallet_text_128));
                        return;
                    }
                    // Dashes are removed before the number is stored and sent, for example
                    // 555-0100 becomes 5550100; the same stripped value is later sent in the phone
                    // update.
                    phone = phone.replace("-", "");
                    loading_dialog.Show();
                    obj.put("number", phone);
                    mLib.postRest("https://api.app-backend.example/sms/auth", obj, new GlobalLib.UpLoadSuccess() {
                        @Override
                        public void onSucess(JSONObject response) throws JSONException {
                            runOnUiThread(() -> {
                                try {
                                    boolean result = response.getBoolean("result");
                                    if (result) {
                                        JSONObject data = response.getJSONObject("data");
                                        // The code the user must type comes back in
                                        // data.auth_number and is kept in the field. The code
                                        // label, confirm button and entry box are then shown and
                                        // the box is enabled.
                                        auth_number = data.getString("auth_number");
                                        binding.textView14.setVisibility(View.VISIBLE);
                                        binding.tvPhoneAuthCheckBtn.setVisibility(View.VISIBLE);
                                        binding.editPhoneAutNumber.setVisibility(View.VISIBLE);
                                        binding.editPhoneAutNumber.setEnabled(true);
                                    } else {
                                        mLib.Toast(response.getString("message"));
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
                });
            }
        });

        // 핸드폰 번호 인증번호 입력 완료 처리 이벤트.
        binding.tvPhoneAuthCheckBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                mLib.hideKeyboard();
                String number = binding.editPhoneAutNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    mLib.Toast(getString(R.string.wallet_text_130));
                    return;
                }
                // The typed code is compared with the auth_number kept from the code request. If
                // no code was ever requested, auth_number is null and equals never matches. A
                // match locks the phone field, code box and send button so the number can't be
                // edited, hides the code row, and then sends the stored password and stripped
                // phone in a PUT.
                if (number.equals(auth_number)) {
                    phoneCheck = true;
                    binding.editPhone.setEnabled(false);
                    binding.editPhoneAutNumber.setEnabled(false);
                    binding.tvPhoneAuth.setEnabled(false);
                    binding.tvPhoneAuthCheckBtn.setVisibility(View.GONE);
                    binding.textView14.setVisibility(View.GONE);
                    binding.editPhoneAutNumber.setVisibility(View.GONE);
                    try {
                        JSONObject data = new JSONObject();
                        data.put("pw", password);
                        data.put("phone", phone);
                        // Cleared as soon as it is copied into the request body, so the held
                        // password lives only between requesting and confirming the code.
                        password = "";
                        loading_dialog.Show();
                        mLib.putRest(accessToken, "https://api.app-backend.example/member/phone", data, new GlobalLib.UpLoadSuccessString() {
                            @Override
                            public void onSucess(String response) throws JSONException {
                                runOnUiThread(() -> {
                                    try {
                                        JSONObject obj = new JSONObject(response);
                                        boolean result = obj.getBoolean("result");
                                        if (result) {
                                            mLib.ToastThread(getString(R.string.wallet_text_152));
                                        } else {
                                            mLib.ToastThread(obj.getString("message"));
                                        }
                                    } catch (Exception e) {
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
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A wrong code leaves every field editable, so the user can retype the code or
                    // request a new one.
                    phoneCheck = false;
                    mLib.Toast(getString(R.string.wallet_text_132));
                }
            }
        });

        // 주소 정보 변경 수정 버튼 이벤트.
        binding.tvAddressChangeBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                mLib.hideKeyboard();
                // Needs a postal code and a detail address, where an empty value or the text
                // "null" is rejected. The main address line is not checked. All three values are
                // sent together in one PUT.
                String postal = binding.editPostal.getText().toString();
                String address = binding.editAddress.getText().toString();
                String address2 = binding.editAddress2.getText().toString();

                if(TextUtils.isEmpty(postal) || postal.equals("null")) {
                    mLib.Toast(getString(R.string.wallet_text_147));
                    return;
                }
                if(TextUtils.isEmpty(address2) || address2.equals("null")) {
                    mLib.Toast(getString(R.string.wallet_text_228));
                    return;
                }

                try {
                    JSONObject data = new JSONObject();
                    data.put("postal", postal);
                    data.put("address_dt", address2);
                    data.put("address", address);
                    loading_dialog.Show();
                    mLib.putRest(accessToken, "https://api.app-backend.example/member/address", data, new GlobalLib.UpLoadSuccessString() {
                        @Override
                        public void onSucess(String response) throws JSONException {
                            runOnUiThread(() -> {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    boolean result = obj.getBoolean("result");
                                    if (result) {
                                        mLib.ToastThread(getString(R.string.wallet_text_153));
                                    } else {
                                        mLib.ToastThread(obj.getString("message"));
                                    }
                                } catch (Exception e) {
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
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 마케팅 수신 설정 변경 이벤트.
        binding.tvMarketingBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                mLib.hideKeyboard();
                // Turns the two boxes into the same string format the profile load parses: both
                // checked gives "sms,email", one checked gives "sms" or "email", and none checked
                // leaves the empty string. The three conditions exclude each other, so at most one
                // of the assignments runs.
                String marketing = "";
                if(binding.checkBoxEmail2.isChecked() && binding.checkBoxSms2.isChecked()) {
                    marketing = "sms,email";
                }
                if(binding.checkBoxSms2.isChecked() && !binding.checkBoxEmail2.isChecked()) {
                    marketing = "sms";
                }
                if(!binding.checkBoxSms2.isChecked() && binding.checkBoxEmail2.isChecked()) {
                    marketing = "email";
                }
                try {
                    JSONObject content = new JSONObject();
                    content.put("marketing", marketing);
                    loading_dialog.Show();
                    mLib.putRest(accessToken, "https://api.app-backend.example/member/marketing", content, new GlobalLib.UpLoadSuccessString() {
                        @Override
                        public void onSucess(String response) throws JSONException {
                            runOnUiThread(() -> {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    boolean result = obj.getBoolean("result");
                                    if (result) {
                                        mLib.ToastThread(getString(R.string.wallet_text_154));
                                    } else {
                                        mLib.ToastThread(obj.getString("message"));
                                    }
                                } catch (Exception e) {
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
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 새로운 비밀번호 입력 이벤트.
        binding.editNewPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows a check icon at the end of the field while the text passes textValidate
                // and a cancel icon otherwise; only the icon changes and nothing is blocked.
                String curPw = editable.toString();
                if (GlobalLib.textValidate(curPw)) {
                    binding.editNewPw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                } else {
                    binding.editNewPw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }
        });

        // 새로운 비밀번호 재확인 입력.
        binding.editNewPwCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the check icon only when this text passes textValidate and also equals the
                // new-password field as it reads at the moment this field changes; otherwise it
                // shows the cancel icon.
                String pw = charSequence.toString();
                if (GlobalLib.textValidate(pw)) {
                    if (pw.equals(binding.editNewPw.getText().toString())) {
                        binding.editNewPwCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                    } else {
                        binding.editNewPwCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                    }
                } else {
                    binding.editNewPwCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 비밀번호 변경 버튼 이벤트.
        binding.tvChangePwBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                // Checks in this order: current password non-empty, new and repeated password
                // non-empty, the two equal, and then the new password passing textValidate. Unlike
                // the nickname and phone flows, the current password is not run through
                // textValidate here. The first failure shows its toast and stops.
                showPasswordDialog(curPw -> {
                    if (TextUtils.isEmpty(curPw)) {
                        mLib.Toast(getString(R.string.password_txt1));
                        return;
                    }
                    String newPw = binding.editNewPw.getText().toString();
                    String newPw2 = binding.editNewPwCheck.getText().toString();
                    if (TextUtils.isEmpty(newPw)) {
                        mLib.Toast(getString(R.string.password_change_txt4));
                        return;
                    }
                    if (TextUtils.isEmpty(newPw2)) {
                        mLib.Toast(getString(R.string.password_change_txt5));
                        return;
                    }
                    if (!newPw.equals(newPw2)) {
                        mLib.Toast(getString(R.string.password_change_txt6));
                        return;
                    }
                    if (!GlobalLib.textValidate(newPw)) {
                        mLib.Toast(getString(R.string.wallet_text_135));
                        return;
                    }
                    JSONObject data = new JSONObject();
                    data.put("pw", curPw);
                    data.put("new_pw", newPw);
                    loading_dialog.Show();
                    mLib.putRest(accessToken, "https://api.app-backend.example/member/pw", data, new GlobalLib.UpLoadSuccessString() {
                        @Override
                        public void onSucess(String response) throws JSONException {
                            runOnUiThread(() -> {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    boolean result = obj.getBoolean("result");
                                    if (result) {
                                        mLib.ToastThread(getString(R.string.password_txt7));
                                        // 화면 초기화.
                                        binding.editNewPw.setText("");
                                        binding.editNewPwCheck.setText("");
                                        binding.editPw.setText("");
                                        // On success the three password fields are cleared. If the
                                        // "option" preferences exist and have isAuto set to true,
                                        // the stored pw is overwritten with the new password so
                                        // the saved value matches the changed one. The block locks
                                        // on the activity instance.
                                        synchronized (Mypage_activity.this) {
                                            SharedPreferences pref = GlobalLib.getPreference(getApplicationContext(), "option");
                                            if (pref != null) {
                                                boolean isAuto = pref.getBoolean("isAuto", false);
                                                if (isAuto) {
                                                    SharedPreferences.Editor editor = pref.edit();
                                                    editor.putString("pw", newPw);
                                                    editor.apply();
                                                }
                                            }
                                        }
                                    } else {
                                        mLib.ToastThread(obj.getString("message"));
                                    }
                                } catch (Exception e) {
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
                });
            }
        });

        // Opens the address search with request code 105; the picked postal code and address
        // return through onActivityResult.
        binding.tvFindPostal.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                Intent intent = new Intent(getApplicationContext(), Daum_address_activity.class);
                startActivityForResult(intent, 105);
            }
        });

        //사진 변경 이벤트.
        binding.tvPhotoEdit.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Builds a three-way chooser: camera, cancel and album. Each choice first requests
                // runtime permissions through TedPermission, and only the granted callback opens
                // the camera or the picker; a denial runs the empty onPermissionDenied, so nothing
                // more happens.
                DialogInterface.OnClickListener cameraListener = (dialog, which) -> {
                    /*
                     * 안드로이드 12 버전과 그 이하 버전일때 권한설정을 다르게 해야한다.(카메라 & 앨범)
                     *  */
                    if (Build.VERSION.SDK_INT >= 33) {
                        // On API 33 and later the camera needs CAMERA plus READ_MEDIA_IMAGES;
                        // below that it asks for CAMERA plus the older external storage read and
                        // write permissions.
                        TedPermission.create()
                                .setPermissionListener(cameraPermissionListener)
                                .setRationaleMessage("카메라 권한이 필요합니다.")
                                .setDeniedMessage("카메라 권한을 거부하셨습니다.")
                                .setPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES})
                                .check();
                    } else {
                        TedPermission.create()
                                .setPermissionListener(cameraPermissionListener)
                                .setRationaleMessage("카메라 권한이 필요합니다.")
                                .setDeniedMessage("카메라 권한을 거부하셨습니다.")
                                .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                                .check();
                    }
                };

                DialogInterface.OnClickListener albumListener = null;
                // The album needs only READ_MEDIA_IMAGES on API 33 and later, and the two external
                // storage permissions below that.
                if (Build.VERSION.SDK_INT >= 33) {
                    albumListener = (dialog, which) -> {
                        TedPermission.create()
                                .setPermissionListener(albumPermissionListener)
                                .setRationaleMessage("앨범 접근 권한이 필요합니다.")
                                .setDeniedMessage("앨범 접근 권한을 거부하셨습니다.")
                                .setPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES})
                                .check();
                    };
                } else {
                    albumListener = (dialog, which) -> {
                        TedPermission.create()
                                .setPermissionListener(albumPermissionListener)
                                .setRationaleMessage("앨범 접근 권한이 필요합니다.")
                                .setDeniedMessage("앨범 접근 권한을 거부하셨습니다.")
                                .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                                .check();
                    };
                }
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();

                // The positive, neutral and negative buttons map to camera, cancel and album.
                new AlertDialog.Builder(Mypage_activity.this, R.style.alertDialogTheme)
                        .setTitle("업로드할 이미지 선택")
                        .setPositiveButton("사진촬영", cameraListener)
                        .setNeutralButton("취소", cancelListener)
                        .setNegativeButton("앨범선택", albumListener)
                        .show();
            }


        });

        // 이미지 터치 이벤트.
        binding.ivPhoto.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                try {
                    // Only a BitmapDrawable yields a bitmap. No drawable, or any other drawable
                    // type, leaves bitmap null and the tap does nothing. The bitmap reaches the
                    // popup through the static Image_popup_activity.bitmap field instead of the
                    // intent, so it has to be set before startActivity.
                    Drawable drawable = binding.ivPhoto.getDrawable();
                    Bitmap bitmap = null;
                    if (drawable != null) {
                        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
                            android.graphics.drawable.BitmapDrawable bitmapDrawable = (android.graphics.drawable.BitmapDrawable) drawable;
                            bitmap = bitmapDrawable.getBitmap();
                        }
                    }
                    if(bitmap == null) {
                        return;
                    }
                    Image_popup_activity.bitmap = bitmap;
                    Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // 주소변경 버튼 : 보이지 않도록 처리함.
        binding.tvAddressChangeBtn.setVisibility(View.GONE);
    }


    /**
     * Saves only the path of the camera target; onCreate rebuilds the File from it after
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null)
            outState.putString("photoFile", photoFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, picker or address search reaches super
        // with nothing changed. Request 102 crops the file the camera wrote into, 103 crops the
        // URI the picker returned, and 105 fills the address fields.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102: {
                    // 카메라로 찍은 사진.
                    Uri uri = Uri.fromFile(photoFile);
                    // photoFile may be the instance restored in onCreate, which lets this work
                    // even when the activity was destroyed while the camera ran.
                    cropImage(uri);// 사진 편집 시작.
                    break;
                }
                case 103: {
                    // 앨범에서 가져온 사진.
                    Uri file = data.getData();
                    // The picker's content URI goes straight to the cropper without being copied
                    // first.
                    cropImage(file);
                    break;
                }
                case 105: {
                    // 주소값 처리.
                    Bundle bundle = data.getExtras();
                    // The address search returns its values as extras: postal, road and building.
                    if (bundle != null) {
                        String zoneCode = bundle.getString("postal");
                        String roadAddress = bundle.getString("building");
                        String road = bundle.getString("road");
                        // The building part is appended to the road only when it is present and
                        // not the text "null". For example, road "Main St 1" with building "Tower"
                        // gives "Main St 1 Tower", and with building "null" it gives just "Main St
                        // 1".
                        String address = !TextUtils.isEmpty(roadAddress) && !roadAddress.equals("null") ? road + " " + roadAddress : road;
                        binding.editPostal.setText(zoneCode);
                        binding.editAddress.setText(address);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 카메라 권한 승인 액션 설정.
    PermissionListener cameraPermissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // The camera flow starts only from this granted callback, so the capture intent never
            // runs without the requested permissions.
            doTakePhotoAction(); // 카메라 접근.
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {

        }
    };

    // 앨범 권한 승인 액션 설정.
    PermissionListener albumPermissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // The picker likewise opens only after the album permissions are granted.
            doTakeAlbumAction(); // 앨범 접근.
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {

        }
    };


    // 사진찍기 실행.
    public void doTakePhotoAction() {
        // Builds a capture intent carrying several extras that ask camera apps to open the front
        // camera.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        // 전면 카메라로 설정하는 코드입니다.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true); //구글 어시스턴스가 전면카메라 사용 여부를 결정합니다.
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true); //전면 카메라 사용 여부를 정합니다.
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("camerafacing", "front");
        intent.putExtra("default_camera", "1");
        intent.putExtra("default_mode", "com.huawei.camera2.mode.photo.PhotoMode");

        // The temp file is created only if some app can handle the intent. Its FileProvider URI,
        // using the package name as authority, goes in EXTRA_OUTPUT with read and write grants so
        // the camera app can write the full image there. The result comes back as request 102.
        if (intent.resolveActivity(getPackageManager()) != null) {
            photoFile = createImageFIle();
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(this, getPackageName(), photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intent.putExtra("return-data", true);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 102);
            }
        }
    }

    private File createImageFIle() {
        // The file name starts with the local time in yyyyMMdd_HHmmss_ form. createTempFile then
        // adds its own unique digits and .jpg, so two photos taken in the same second still get
        // different names.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        try {
            File storageDir = GlobalLib.getPhotoCacheDir(this, "bling_crop");
            // Returns null when the cache directory helper gives null or file creation throws;
            // doTakePhotoAction then skips launching the camera.
            if (storageDir != null) {
                File imageFIle = File.createTempFile("" + timestamp, ".jpg", storageDir);
                currentPhothoPath = storageDir.getAbsolutePath();
                return imageFIle;
            } else {
                Log.d("디버그", "실패??");
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 앨범에서 선택하기 실행.
    public void doTakeAlbumAction() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setType("image/*");
        startActivityForResult(intent, 103);
    }


    /**
     * Asks for a fixed 1:1 crop with guidelines and a 512 by 512 requested output size. It then
     * hands the source URI to cropLauncher, whose callback uploads the result.
     */
    public void cropImage(Uri sourceUri) {
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.fixAspectRatio = true;
        cropImageOptions.aspectRatioX = 1;
        cropImageOptions.aspectRatioY = 1;
        cropImageOptions.outputRequestWidth = 512;
        cropImageOptions.outputRequestHeight = 512;
        cropImageOptions.cropShape = CropImageView.CropShape.RECTANGLE;
        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(sourceUri, cropImageOptions);
        cropLauncher.launch(cropImageContractOptions);
    }


    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhothoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Saves the uploaded photo URL on the member with a PUT. On success, ivPhoto is reloaded from
     * the fd_photo value the server sends back, not from the URL passed in, so the image shown
     * matches what the server stored.
     */
    public void updatePhoto(String photo) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("photo", photo);
        loading_dialog.Show();
        mLib.putRest(accessToken, "https://api.app-backend.example/member/photo", obj, new GlobalLib.UpLoadSuccessString() {
            @Override
            public void onSucess(String response) throws JSONException {
                runOnUiThread(() -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        boolean result = obj.getBoolean("result");
                        if (result) {
                            mLib.ToastThread(getString(R.string.wallet_text_227));
                            // 사진 변경 후 전환.
                            JSONObject data = obj.getJSONObject("data");
                            String photo = data.getString("fd_photo");
                            GlobalLib.glideLoadPhoto(getApplicationContext(), photo, binding.ivPhoto,8);
                        } else {
                            mLib.ToastThread(obj.getString("message"));
                        }
                    } catch (Exception e) {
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


    /**
     * Callback for showPasswordDialog. It may throw JSONException, which the dialog's OK handler
     * catches and logs, so the callers' lambdas can use JSONObject.put without their own try.
     */
    public interface onPasswordInputResult {
        void onClick(String pw) throws JSONException;
    }

    /**
     * On OK, reads the typed text and passes it to action without checking it, even when it is
     * empty; each caller does its own validation. Cancel only dismisses and never calls action.
     */
    public void showPasswordDialog(onPasswordInputResult action) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Mypage_activity.this);
        dialog.setTitle(getString(R.string.password_txt10));

        final EditText edittext = new EditText(Mypage_activity.this);
        edittext.setHint(getString(R.string.wallet_text_44));
        edittext.setBackground(getResources().getDrawable(R.drawable.round_box_04_pink));
        // The password variation masks input only when combined with TYPE_CLASS_TEXT.
        edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The EditText is wrapped in a FrameLayout so its FrameLayout margins have a parent to
        // apply to: 16dp on the left, top and right, none at the bottom.
        FrameLayout container = new FrameLayout(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.font_16dp), getResources().getDimensionPixelSize(R.dimen.font_16dp), getResources().getDimensionPixelSize(R.dimen.font_16dp), 0);
        edittext.setPadding(getResources().getDimensionPixelSize(R.dimen.font_8dp), getResources().getDimensionPixelSize(R.dimen.font_8dp), getResources().getDimensionPixelSize(R.dimen.font_8dp), getResources().getDimensionPixelSize(R.dimen.font_8dp));
        edittext.setTextAppearance(Mypage_activity.this, R.style.EditTextStyle);
        edittext.setLayoutParams(params);
        // getDimensionPixelSize already returns pixels, so the unit is set to PX to keep the size
        // from being scaled a second time.
        edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_14dp));
        container.addView(edittext);

        dialog.setView(container);
        dialog.setPositiveButton(getString(R.string.banking_text_24), (dialog1, which) -> {
            String password = edittext.getText().toString();
            if (action != null) {
                try {
                    action.onClick(password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The dialog is dismissed after action returns, so any checks and requests in action
            // are started while the dialog is still up.
            dialog1.dismiss();
        });
        dialog.setNegativeButton(getString(R.string.banking_text_32), (dialog12, which) -> dialog12.dismiss());

        dialog.show();
    }
}
