/*
 * Lets a signed-in user submit identity-verification details and document photos, then shows the
 * record read back from the server. onCreate reads the access token and email from the launching
 * intent, wires the form and calls reflash. reflash fetches the record and either leaves the form
 * editable or locks it and opens the upload dialog for the first missing image. The document-type
 * spinner sets selectLicence_type, which drives the number pattern, the hint and the type string
 * sent on submit. Each image passes through a permission check, camera or gallery, the cropper, an
 * image upload and a per-slot post, with imageUploadFlag carrying the slot across these
 * asynchronous steps.
 */
package com.zalvilix.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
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
import com.zalvilix.wallet.databinding.ActivityKycBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in fields shared by the view listeners and the network and activity-result
 * callbacks, so each callback reads whatever the latest selection or slot is when it runs.
 */
public class kyc_activity extends BaseActivity {
    ActivityKycBinding binding;
    GlobalLib mLib;
    Loading_Dialog loading_dialog;

   /**
    * Bearer value passed to every REST call; it comes from the "accessToken" intent extra and is
    * passed along unchanged even if that extra is absent.
    */
   String accessToken;
   /**
    * Sent as "username" in the submit body.
    */
   String email;
   /**
    * Spinner position of the document type: getLicenseType maps 0, 1 and 2 to passport, idcard and
    * driving. It starts at 0 until the spinner or reflash sets it.
    */
   int selectLicence_type = 0;
   /**
    * Display text of the selected spinner item, used in titles, hints and toasts; it stays null
    * until the spinner listener or reflash assigns it.
    */
   String selectType;
   /**
    * Set by showImageUpload and read later by the dialog's cancel handlers and by updatePhoto, so
    * it must still name the same slot when the upload finishes.
    */
   int imageUploadFlag = 0; // 0: cover, 1: back, 2: portrait

    /**
     * photoURI is the FileProvider URI handed to the camera app as its output target.
     */
    Uri photoURI, albumURI;
    /**
     * Holds the directory path of the photo cache, not the path of the photo file itself.
     */
    String currentPhothoPath;

    boolean isDirveNewType = false;

    boolean isAlbum = false;
    /**
     * The camera writes into this file; onActivityResult reads it for request 102, and it is saved
     * and restored across activity recreation.
     */
    File photoFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The camera may have outlived this screen: the file it writes into comes back with the state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null)
            photoFile = new File(savedInstanceState.getString("photoFile"));

        // View binding must be inflated and set as content before any binding field below is
        // touched.
        binding = ActivityKycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib = new GlobalLib(this);
        loading_dialog = Loading_Dialog.Create(this);

        // Both the back button and imageView6 simply close the screen.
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

        // Token and email arrive as extras from the screen that started this one.
        Intent intent = getIntent();
        accessToken = intent.getStringExtra("accessToken");
        email =  intent.getStringExtra("email");

        // Upload rows start hidden; reflash and the dialog's cancel paths decide later which row
        // becomes visible.
        binding.layout1.setVisibility(View.GONE);
        binding.layout2.setVisibility(View.GONE);
        binding.layout3.setVisibility(View.GONE);


        // Image upload buttons
        binding.tvCoverUploadBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                showImageUpload(0);
            }
        });

        binding.tvBackUploadBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                showImageUpload(1);
            }
        });

        binding.tvPortraitUploadBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                showImageUpload(2);
            }
        });

        // Tapping a preview image opens it full screen through imageClick; previews without a
        // bitmap do nothing.
        binding.ivCover.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                imageClick(v);
            }
        });

        binding.ivBack.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                imageClick(v);
            }
        });

        binding.ivPortrait.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                imageClick(v);
            }
        });


        // Loads the stored record, which may lock the form and open an upload dialog straight
        // away.
        reflash();

        // One handler serves both format boxes so it can keep them mutually exclusive.
        binding.checkDriveTypeNew.setOnCheckedChangeListener(this::CheckDriveType);
        binding.checkDriveTypeOld.setOnCheckedChangeListener(this::CheckDriveType);


        // License type selection
        binding.spLicenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                // Keeps the item text and position in fields because validation, hints and submit
                // read them outside this listener.
                selectType = binding.spLicenseType.getItemAtPosition(i).toString();

                binding.tvNumberText.setText(selectType + " " +getString(R.string.kyc_text_005));

                selectLicence_type = i;





                // The back-side row is hidden for passport and driving; for idcard it is shown
                // only once the back preview already holds an image.
                if(selectLicence_type == 0 || selectLicence_type == 2)
                {
                    binding.layout2.setVisibility(View.GONE);
                }
                else
                {
                    if(binding.ivBack.getDrawable() != null)
                     binding.layout2.setVisibility(View.VISIBLE);
                }

                

                // Re-validates the current text, because the pattern depends on the type; for
                // example "AB12345678" passes for passport (0) but turns red after switching to
                // idcard (1).
                if(checkInputNumber(binding.editNumber.getText().toString()))
                {
                    binding.editNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                }
                else
                {
                    binding.editNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }

                // Digit count shown in the hint: 9 for passport and 13 for idcard, while driving
                // is set to 12 below because the new format is preselected.
                String inputTypeNumber ="";

                if(selectLicence_type == 0 )
                {
                    inputTypeNumber ="9";
                }
                else if(selectLicence_type == 1)
                {
                    inputTypeNumber ="13";
                }

                if(selectLicence_type ==2)
                {
                    binding.drivetypelayout.setVisibility(View.VISIBLE);
                    // Checking the new-format box fires CheckDriveType only if its state actually
                    // changes; the hint is rebuilt at the end of this method either way.
                    binding.checkDriveTypeNew.setChecked(true);
                    inputTypeNumber ="12";
                }
                else
                {
                    // For the other types the format choice and the location spinner are hidden,
                    // and the boxes keep whatever state they had.
                    binding.drivetypelayout.setVisibility(View.GONE);
                    binding.spLicenseType2Loc.setVisibility(View.GONE);
                }

                // The hint combines the type name, fixed strings and the digit count chosen above.
                binding.editNumber.setHint(selectType +" " +getString(R.string.kyc_text_011) +" " +inputTypeNumber +getString(R.string.kyc_text_024) );

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Live feedback on each edit: a pink check icon when checkInputNumber passes, a
                // red cancel icon otherwise, including for empty text.
                if(checkInputNumber(binding.editNumber.getText().toString()))
                {
                    binding.editNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
                }
                else
                {
                    binding.editNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        binding.tvKycRegBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                String first_name = binding.editFirstName.getText().toString();
                String last_name = binding.editLastName.getText().toString();
                String license_number = binding.editNumber.getText().toString();

                // Required fields are checked in order; the first empty one shows its toast and
                // stops the submit.
                if(TextUtils.isEmpty(first_name)) {
                    mLib.Toast(getString(R.string.kyc_text_009));
                    return;
                }

                if(TextUtils.isEmpty(last_name)) {
                    mLib.Toast(getString(R.string.kyc_text_010));
                    return;
                }

                if(TextUtils.isEmpty(license_number)) {
                    mLib.Toast(selectType+" " +getString(R.string.kyc_text_011));
                    return;
                }

                // Converts the spinner position into the type string the server expects.
                String license_type = getLicenseType();


                // The format check runs after the emptiness checks, so an empty number gets the
                // more specific message above.
                if(!checkInputNumber(license_number))
                {
                    mLib.Toast(getString(R.string.kyc_text_015)+" "+selectType+ " "+getString(R.string.kyc_text_016));
                    return;
                }

                JSONObject param = new JSONObject();
                param.put("username", email);
                param.put("first_name", first_name);
                param.put("last_name", last_name);
                param.put("license_type", license_type);


                // Old-format driving numbers are prefixed with the chosen location and a space, so
                // location "X" with "1234567890" is sent as "X 1234567890". If neither box is
                // checked, this branch is never reached, because checkInputNumber already returned
                // false for type 2.
                if(selectLicence_type !=2)
                {
                    param.put("license_number", license_number);
                }
                else
                {
                    if(binding.checkDriveTypeNew.isChecked())
                    {
                        param.put("license_number", license_number);
                    }
                    else if(binding.checkDriveTypeOld.isChecked())
                    {
                        param.put("license_number", binding.spLicenseType2Loc.getSelectedItem().toString()+" "+license_number);
                    }

                }

                // On success the reply is handled on the UI thread; a true result shows the
                // success toast and calls reflash, which finds the new record and locks the form.
                // A false result shows the server's message.
                mLib.postRest(accessToken, "https://api.service.example/kyc", param, new GlobalLib.UpLoadSuccess() {
                    @Override
                    public void onSucess(JSONObject object) throws JSONException {
                        runOnUiThread(()->
                        {
                            try {
                                if(object.getBoolean("result"))
                                {
                                    mLib.ToastThread(getString(R.string.kyc_text_017));
                                    reflash();
                                }
                                else
                                {
                                    mLib.ToastThread(object.getString("message"));
                                }
                            }
                            catch(JSONException e)
                            {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onErrorRequest() throws JSONException {
                        // Network failure only shows a toast, and the form stays as it was, so the
                        // user can submit again.
                        mLib.ToastThread(getString(R.string.error_1));
                    }
                });

            }
        });
    }


    /**
     * Keeps the new and old driving-format boxes mutually exclusive, then rebuilds the hint and
     * the validity icon for the chosen format.
     */
    public void CheckDriveType(CompoundButton compoundButton, boolean b)
    {
        String inputTypeNumber="";
        if(compoundButton == binding.checkDriveTypeNew)
        {
            if(b)
            {
                // The other box's listener is detached while it is unchecked, so its else branch,
                // which would re-check its partner, does not run for this programmatic change.
                binding.checkDriveTypeOld.setOnCheckedChangeListener(null);
                binding.checkDriveTypeOld.setChecked(false);
                binding.spLicenseType2Loc.setVisibility(View.GONE);
                binding.checkDriveTypeOld.setOnCheckedChangeListener(this::CheckDriveType);


                // New format: 12 digits, with no location prefix.
                inputTypeNumber = "12";
            }
            else
            {
                 // Unchecking the checked box checks the other one instead. That box's listener is
                 // still attached, so this method runs again for it and applies its branch, hint
                 // included.
                 binding.checkDriveTypeOld.setChecked(true);
                 return;
            }
        }

        if(compoundButton == binding.checkDriveTypeOld)
        {
            if(b)
            {
                binding.checkDriveTypeNew.setOnCheckedChangeListener(null);
                binding.checkDriveTypeNew.setChecked(false);
                // Old format: the location spinner is shown and reset to its first item, and the
                // number must be 10 digits.
                binding.spLicenseType2Loc.setVisibility(View.VISIBLE);
                binding.spLicenseType2Loc.setSelection(0);
                binding.checkDriveTypeNew.setOnCheckedChangeListener(this::CheckDriveType);
                inputTypeNumber ="10";
            }
            else
            {
                binding.checkDriveTypeNew.setChecked(true);
                return;
            }
        }


        // Hint and icon are recomputed here because checkInputNumber reads which box is checked.
        binding.editNumber.setHint(selectType +" " +getString(R.string.kyc_text_011) +" " +inputTypeNumber+getString(R.string.kyc_text_024));

        if(checkInputNumber(binding.editNumber.getText().toString()))
        {
            binding.editNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_check_pink_icon, 0);
        }
        else
        {
            binding.editNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dr_cancel_red_icon, 0);
        }
    }

    /**
     * Opens a full-screen view of a preview image. Only a BitmapDrawable qualifies; the bitmap is
     * handed over through a static field of the popup activity rather than an intent extra. An
     * empty view or another drawable type does nothing, and any exception, including a failed
     * cast, is printed and ignored.
     */
    public void imageClick(View view) {


        try{
            ImageView imageView = (ImageView) view;

            Bitmap bitmap = null;

            Drawable drawable = imageView.getDrawable();

            if (drawable != null) {

                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }

            if (bitmap != null) {
                Intent intent = new Intent(getBaseContext(), Image_popup_activity.class);
                Image_popup_activity.bitmap = bitmap;
                startActivity(intent);
            }

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Maps the spinner position to the API's type string; any position outside 0 to 2 gives an
     * empty string.
     */
    String getLicenseType()
    {
        if(selectLicence_type == 0)
            return "passport";
        else if(selectLicence_type == 1)
            return "idcard";
        else if(selectLicence_type == 2)
            return "driving";
        return "";
    }

    /**
     * Pattern.matches needs the whole text to match. Type 0 accepts one or two letters plus 8
     * digits ("A12345678" or "AB12345678", but not "ABC12345678"); type 1 needs exactly 13 digits;
     * type 2 needs 12 digits with the new box checked or 10 with the old one. Empty text, unknown
     * types and driving with no box checked all return false.
     */
    boolean checkInputNumber(String text)
    {
        boolean pattern=false;

        if(selectLicence_type == 0 && Pattern.matches("^([a-zA-Z]{1}|[a-zA-Z]{2})\\d{8}", text) )
        {
            pattern = true;
        }

        if(selectLicence_type == 1 && Pattern.matches("\\d{13}", text) )
        {
               pattern = true;
        }

        if(selectLicence_type == 2 && binding.checkDriveTypeNew.isChecked() && Pattern.matches("^\\d{12}", text) )
        {
            pattern = true;
        }

        if(selectLicence_type == 2 && binding.checkDriveTypeOld.isChecked() && Pattern.matches("^\\d{10}", text) )
        {
            pattern = true;
        }

        return pattern;
    }

    // Loads the current KYC state from the server
    void reflash()
    {
        loading_dialog.Show();

          // All four rows are hidden first, so only the row chosen from this reply ends up
          // visible.
          binding.layout1.setVisibility(View.GONE);
          binding.layout2.setVisibility(View.GONE);
          binding.layout3.setVisibility(View.GONE);
          binding.layout4.setVisibility(View.GONE);


        mLib.getRest(accessToken, "https://api.service.example/kyc", new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject object) throws JSONException {

                runOnUiThread(()->
                {
                    try {


                        if(object.getBoolean("result"))
                        {

                            // A null "data" means no record yet: the summary rows stay hidden and
                            // the form remains editable for a first submit.
                            if(object.isNull("data"))
                            {
                                mLib.Toast(getString(R.string.kyc_text_012));
                                binding.layout4.setVisibility(View.GONE);
                                binding.layout6.setVisibility(View.GONE);
                            }
                            else {
                                JSONObject data = object.getJSONObject("data");
                                binding.layout4.setVisibility(View.VISIBLE);
                                binding.layout6.setVisibility(View.VISIBLE);

                                String fd_status = data.getString("fd_status");
                                // With a record present, every upload row is hidden until the
                                // image checks below choose at most one to show.
                                binding.layout5.setVisibility(View.GONE);


                                binding.layout1.setVisibility(View.GONE);
                                binding.layout2.setVisibility(View.GONE);
                                binding.layout3.setVisibility(View.GONE);

                                if (fd_status.equals("complete"))
                                {

                                    binding.tvStatus.setText(getString(R.string.kyc_text_023));
                                }
                                else
                                {
                                    binding.tvStatus.setText(getString(R.string.kyc_text_022));
                                }
                                // The first step mark is set because a record exists; the image
                                // marks below reflect which images the record holds.
                                binding.checkBox.setChecked(true);


                                String fd_first_name = data.getString("fd_first_name");
                                String fd_last_name = data.getString("fd_last_name");
                                String fd_license_type = data.getString("fd_license_type");
                                String fd_license_number = data.getString("fd_license_number");


                                binding.editFirstName.setText(fd_first_name);
                                binding.editLastName.setText(fd_last_name);


                                // Sets the spinner and the type fields directly, so validation
                                // uses the stored type without waiting for the spinner listener;
                                // any type string other than passport or idcard is treated as
                                // driving.
                                if(fd_license_type.equals("passport")) {
                                    binding.spLicenseType.setSelection(0);
                                    selectType =  binding.spLicenseType.getItemAtPosition(0).toString();
                                    selectLicence_type = 0;
                                }
                                else if(fd_license_type.equals("idcard")) {
                                    binding.spLicenseType.setSelection(1);
                                    selectType =  binding.spLicenseType.getItemAtPosition(1).toString();
                                    selectLicence_type = 1;
                                }
                                else
                                {
                                    binding.spLicenseType.setSelection(2);
                                    selectType =  binding.spLicenseType.getItemAtPosition(2).toString();
                                    selectLicence_type = 2;
                                }

                                // Setting the text runs the TextWatcher, which refreshes the
                                // validity icon for the stored number.
                                binding.editNumber.setText(fd_license_number);

                                String fd_cover = data.getString("fd_cover");
                                String fd_back = data.getString("fd_back");
                                String fd_portrait = data.getString("fd_portrait");

                                data.getString("reg_date");

                                // Once a record exists, the text fields, type spinner and submit
                                // button are locked and the submit button is hidden; only image
                                // uploads remain possible.
                                binding.editFirstName.setEnabled(false);
                                binding.editLastName.setEnabled(false);
                                binding.editNumber.setEnabled(false);
                                binding.spLicenseType.setEnabled(false);
                                binding.tvKycRegBtn.setEnabled(false);

                                binding.tvKycRegBtn.setVisibility(View.GONE);


                                // A "complete" status disables all three upload buttons and uses
                                // lime green; any other status uses dim grey and leaves the
                                // buttons as they are.
                                if(fd_status.equals("complete"))
                                {
                                    binding.tvCoverUploadBtn.setEnabled(false);
                                    binding.tvBackUploadBtn.setEnabled(false);
                                    binding.tvPortraitUploadBtn.setEnabled(false);
                                    binding.tvStatus.setText(getString(R.string.kyc_text_023));
                                    binding.tvStatus.setTextColor(getColor(R.color.lime_green));
                                }
                                else
                                {
                                    binding.tvStatus.setText(getString(R.string.kyc_text_022));
                                    binding.tvStatus.setTextColor(getColor(R.color.dim_grey));
                                }

                                // An idcard needs the cover, back and portrait images, checked in
                                // that order; an image counts as missing when empty or the literal
                                // text "null", which org.json returns for a JSON null. Only the
                                // first missing image gets its row shown and its dialog opened.
                                // For example, with the cover set and the back "null", slot 1
                                // opens and the portrait is not examined.
                                if(fd_license_type.equals("idcard")) {




                                    if (TextUtils.isEmpty(fd_cover) || fd_cover.equals("null")) {
                                        binding.checkBox2.setChecked(false);
                                        showImageUpload(0);
                                        binding.layout1.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        binding.checkBox2.setChecked(true);
                                        binding.layout1.setVisibility(View.GONE);

                                        if (TextUtils.isEmpty(fd_back) || fd_back.equals("null")) {

                                            showImageUpload(1);
                                            binding.checkBox3.setChecked(false);
                                            binding.layout2.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            binding.checkBox3.setChecked(true);
                                            binding.layout2.setVisibility(View.GONE);

                                            if (TextUtils.isEmpty(fd_portrait) || fd_portrait.equals("null")) {

                                                 showImageUpload(2);
                                                binding.checkBox4.setChecked(false);
                                                binding.layout3.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.checkBox4.setChecked(true);
                                                binding.layout3.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Other types have no back image, so the back row and its
                                    // check mark are hidden, and only the cover and then the
                                    // portrait are checked.
                                    binding.layout2.setVisibility(View.GONE);
                                    binding.checkBox3.setVisibility(View.GONE);

                                    if(TextUtils.isEmpty(fd_cover) || fd_cover.equals("null"))
                                    {

                                        binding.layout1.setVisibility(View.VISIBLE);
                                        showImageUpload(0);
                                        binding.checkBox2.setChecked(false);
                                    }
                                    else
                                    {
                                        binding.checkBox2.setChecked(true);
                                        binding.layout1.setVisibility(View.GONE);

                                        if (TextUtils.isEmpty(fd_portrait) || fd_portrait.equals("null")) {
                                            showImageUpload(2);
                                            binding.checkBox4.setChecked(false);
                                            binding.layout3.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            binding.checkBox4.setChecked(true);
                                            binding.layout3.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            // A false result shows the server's message, and all rows stay hidden.
                            mLib.Toast(object.getString("message"));
                        }
                    }
                    catch(JSONException e)
                    {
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



    // Shows the camera / album choice dialog for the given image slot
    void showImageUpload(int flag)
    {
          // The slot is stored before the dialog is shown, because every later step, from the
          // cancel handlers to updatePhoto, reads it from this field.
          imageUploadFlag = flag;
          String title = "";
          // Cover and back titles are prefixed with the document type name; the portrait title is
          // not.
          if(flag == 0)
          { title = selectType +" "+ getString(R.string.kyc_text_006); }
          else if(flag == 1) {
              title += selectType +" "+getString(R.string.kyc_text_007);
          }
          else if(flag == 2)
              title = getString(R.string.kyc_text_008);

        DialogInterface.OnClickListener cameraListener = null;
        // On API 33 and up, the camera path asks for camera and media-image access; below that, it
        // asks for external storage read/write plus camera. Only a grant continues, through
        // permissionListener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Code to be executed for SDK-Level 33 or higher
            cameraListener = (dialogInterface, i) ->
            {
                TedPermission.create().setPermissionListener(permissionListener)
                        .setRationaleMessage("카메라 권한이 필요합니다.")
                        .setDeniedMessage("카메라 권한을 거부하셨습니다.")
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                        .check();
            };
        } else {
            // Code to be executed for lower SDK-Levels
            cameraListener = (dialogInterface, i) ->
            {
                TedPermission.create().setPermissionListener(permissionListener)
                        .setRationaleMessage("카메라 권한이 필요합니다.")
                        .setDeniedMessage("카메라 권한을 거부하셨습니다.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .check();
            };
        }

        DialogInterface.OnClickListener albumListener = null;

        // The gallery path asks for media-image access on API 33 and up, and for storage
        // read/write below that, then continues through permissionListener2.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Code to be executed for SDK-Level 33 or higher
            albumListener = (dialogInterface, i) -> {
                TedPermission.create()
                        .setPermissionListener(permissionListener2)
                        .setRationaleMessage("앨범 접근 권한이 필요합니다.")
                        .setDeniedMessage("앨범 접근 권한을 거부하셨습니다.")
                        .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .check();
            };
        } else {
            albumListener = (dialogInterface, i) -> {
                TedPermission.create()
                        .setPermissionListener(permissionListener2)
                        .setRationaleMessage("앨범 접근 권한이 필요합니다.")
                        .setDeniedMessage("앨범 접근 권한을 거부하셨습니다.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            };
        }


        // The positive button leads to the camera, the negative button to the gallery. The neutral
        // button and a back-press cancel both reveal the slot's upload row, so the user can start
        // again from its button.
        new AlertDialog.Builder(this, R.style.alertDialogTheme)
                .setTitle(title)
                .setPositiveButton("사진촬영", cameraListener)
                .setNeutralButton("취소", (dialogInterface, i) -> {
                         dialogInterface.dismiss();
                    if(imageUploadFlag==0) binding.layout1.setVisibility(View.VISIBLE);
                    else if(imageUploadFlag==1) binding.layout2.setVisibility(View.VISIBLE);
                    else if(imageUploadFlag==2) binding.layout3.setVisibility(View.VISIBLE);
                })
                .setNegativeButton("앨범선택", albumListener)
                .setOnCancelListener(dialogInterface -> {
                    if(imageUploadFlag==0) binding.layout1.setVisibility(View.VISIBLE);
                    else if(imageUploadFlag==1) binding.layout2.setVisibility(View.VISIBLE);
                    else if(imageUploadFlag==2) binding.layout3.setVisibility(View.VISIBLE);
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the camera output path so onCreate can rebuild photoFile if the activity is
        // recreated while the camera is open.
        super.onSaveInstanceState(outState);
        if (photoFile != null)
            outState.putString("photoFile", photoFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if(resultCode == RESULT_OK)
        {
            switch(requestCode)
            {
                case 102:
                      cropImage(Uri.fromFile(photoFile));
                    break;
                case 103:
                     cropImage(data.getData());
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A grant starts the camera; a denial does nothing further, and the dialog is already gone.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            doTakePhotoAction();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {

        }
    };

    /**
     * A grant opens the gallery picker; a denial is ignored.
     */
    PermissionListener permissionListener2 = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            doTakeAlbumAction();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {

        }
    };


    /**
     * Starts image capture into a new cache file. The extras ask various camera apps for the front
     * camera, and apps that ignore them use their default. Nothing happens if no app handles
     * capture or the file can't be created.
     */
    public void doTakePhotoAction(){

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("camerafacing", "front");
        intent.putExtra("default_camera", "1");
        intent.putExtra("default_mode", "com.huawei.camera2.mode.photo.PhotoMode");
        if(intent.resolveActivity(getPackageManager()) != null)
        {

            photoFile = createImageFIle();
            if (photoFile == null) return;
            // The FileProvider authority here is the package name, so it must match the provider
            // declared for this app, or getUriForFile throws.
            photoURI = FileProvider.getUriForFile(this, getPackageName(), photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            intent.putExtra("return-data", true);
            // The read and write grants let the camera app write into the FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Creates an empty temporary JPEG in the photo cache directory. The name starts with a
     * "yyyyMMdd_HHmmss_" timestamp, and createTempFile adds a unique part, so two captures in the
     * same second still get different files. It returns null when the directory is unavailable or
     * creation fails.
     */
    private File createImageFIle(){
        //파일이름
        @SuppressLint("SimpleDateFormat") String ts = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = ts+"_" ;

        File storageDir = null;
        File image = null;
        try {

            storageDir = GlobalLib.getPhotoCacheDir(kyc_activity.this, "bling_crop");

            if(storageDir !=null){
                //빈 껍데기 생성
                image = File.createTempFile(fileName, ".jpg", storageDir);
                // +추후 저장을 위한 path설정
                currentPhothoPath = storageDir.getAbsolutePath();

            }else{
                Log.d("디버그", "실패??");
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return image;
    }


    public void doTakeAlbumAction(){

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setType("image/*");
        startActivityForResult(intent, 103);
    }

    /**
     * Crops the chosen image to a square with guidelines shown and asks the cropper for a 512 by
     * 512 output; the result goes to cropLauncher.
     */
    public void cropImage(Uri source_uri)
    {
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.fixAspectRatio = true;
        cropImageOptions.aspectRatioX = 1;
        cropImageOptions.aspectRatioY = 1;
        cropImageOptions.outputRequestWidth = 512;
        cropImageOptions.outputRequestHeight = 512;
        cropImageOptions.cropShape = CropImageView.CropShape.RECTANGLE;

        // Start CropImage activity and pass the source Uri and custom options
        CropImageContractOptions cropImageOptions1 = new CropImageContractOptions(source_uri, cropImageOptions);
        cropLauncher.launch(cropImageOptions1);
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. The cropped image is decoded with ImageDecoder on API 28 and up,
     * or with the older MediaStore call below that, and then uploaded. The returned URL in "data"
     * goes to updatePhoto for the current slot.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            Uri imageUri = result.getUriContent();

            Bitmap bitmap=null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver() ,imageUri);
                    bitmap = ImageDecoder.decodeBitmap(source);
                } else {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                }
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }


            loading_dialog.Show();
            mLib.UploadPhoto("https://api.service.example/upload/img", bitmap, new GlobalLib.UpLoadSuccess() {
                @Override
                public void onSucess(JSONObject object) throws JSONException {

                    // The loading dialog closes on both a true and a false result; a false result
                    // shows the server's message instead of saving the URL.
                    loading_dialog.Close();
                    if(object.getBoolean("result"))
                    {
                        String url = object.getString("data");
                        updatePhoto(url);
                    }
                    else
                    {
                        mLib.ToastThread(object.getString("message"));
                    }
                }

                @Override
                public void onErrorRequest() throws JSONException {
                    loading_dialog.Close();
                }
            });

        } else {
            // A failed or cancelled crop only prints the cropper's error; no upload starts.
            Exception error = result.getError();
            error.printStackTrace();
        }
    });

    /**
     * Links an uploaded image URL to the current slot: slot 0 posts {"cover": url} to kyc/cover,
     * slot 1 posts {"back": url} to kyc/back, slot 2 posts {"portrait": url} to kyc/portrait. A
     * true result shows the slot's success toast and calls reflash, which moves on to the next
     * missing image.
     */
    public void updatePhoto(String url) throws JSONException {

        String path="";
        JSONObject param =new JSONObject();

        String success_msg="";

        if(imageUploadFlag==0)
        {
            success_msg = selectType +" " + getString(R.string.kyc_text_018) + getString(R.string.kyc_text_021)  ;
            path = "kyc/cover";
            param.put("cover", url);
        }
        else if(imageUploadFlag==1)
        {
            success_msg = selectType +" " + getString(R.string.kyc_text_019)+ getString(R.string.kyc_text_021)  ;
            path = "kyc/back";
            param.put("back", url);
        }
        else if(imageUploadFlag==2)
        {
            success_msg = getString(R.string.kyc_text_020) + getString(R.string.kyc_text_021)  ;
            path="kyc/portrait";
            param.put("portrait", url);
        }

         // A final copy of the message is needed because the anonymous callback below can only
         // capture effectively final locals.
         String finalResultMsg = success_msg;
         mLib.postRest(accessToken, "https://api.service.example/"+path, param, new GlobalLib.UpLoadSuccess() {
             @Override
             public void onSucess(JSONObject object) throws JSONException {
                   runOnUiThread(()->
                   {
                       try {
                           if(object.getBoolean("result"))
                           {
                               mLib.ToastThread(finalResultMsg);
                               reflash();
                           }
                           else
                           {
                               mLib.ToastThread(object.getString("message"));
                           }
                       }
                       catch(Exception e)
                       {
                           e.printStackTrace();
                       }
                   });
             }

             @Override
             public void onErrorRequest() throws JSONException {
                 // A failed request shows the generic error toast, and the URL is not linked, so
                 // the image must be chosen and uploaded again.
                 mLib.ToastThread(getString(R.string.error_1));
             }
         });
    }

}
