/*
 * Collects a support inquiry (title, content, email, phone and an optional picture) and posts it
 * to the server. A picture comes from the chooser built in showImageUpload. The TedPermission
 * listeners start either the camera (request 102, which writes into photoFile) or the gallery
 * picker (request 103). onActivityResult hands the result to cropImage, and cropLauncher decodes
 * the cropped picture into uploadBitmap. The send button validates the form and calls
 * uploadBitmap, which uploads the picture first when one is held and then passes the returned file
 * name to uploadCS. photoFile is saved and restored across recreation so that a camera result can
 * still find its file.
 */
package com.zalvilix.wallet;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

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
import com.zalvilix.wallet.databinding.ActivityQuestionBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Question extends BaseActivity {
    ActivityQuestionBinding binding;
    GlobalLib mLib;
    /**
     * Read from the "accessToken" intent extra in onCreate and sent with the inquiry in uploadCS;
     * it is null when the extra is absent.
     */
    String accessToken;
    Loading_Dialog loading_dialog;

    boolean isAlbum = false;
    Uri photoURI, albumURI;

    /**
     * The file the camera app writes into. It is created in doTakePhotoAction, cropped in
     * onActivityResult for request 102, and kept under the "photoFile" state key so it survives
     * recreation of the activity.
     */
    File photoFile = null;
    /**
     * The cropped picture waiting to be sent. Null means the inquiry goes out with an empty file
     * name; a successful send sets it back to null so the next inquiry does not reuse the old
     * picture.
     */
    Bitmap uploadBitmap = null;
    /**
     * Set to the directory path, not the file path, in createImageFIle.
     */
    String currentPhothoPath;

    /**
     * Opens the camera only after every requested permission is granted; on denial nothing happens
     * here beyond what TedPermission itself shows.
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
     * Same as above for the gallery: the picker opens only once the storage or media permission is
     * granted.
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
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The callback decodes the cropped content Uri into
     * uploadBitmap, which is what the send button later uploads.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher = registerForActivityResult(
            new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    Uri croppedImage = result.getUriContent();

                    try {
                        // ImageDecoder exists from API 28; older devices use
                        // MediaStore.Images.Media.getBitmap. Both read the cropped Uri through the
                        // content resolver.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoder.Source source = null;
                            source = ImageDecoder.createSource(this.getContentResolver(), croppedImage);
                            uploadBitmap = ImageDecoder.decodeBitmap(source);
                        } else {
                            uploadBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), croppedImage);
                        }
                        // Confirms that a picture is attached. It is reached only when decoding
                        // did not throw, so a failed decode leaves uploadBitmap as it was.
                        mLib.ToastThread(getString(R.string.wallet_text_278));
                    } catch (Exception e) {
                    }

                } else {
                    Exception error = result.getError();
                    error.printStackTrace();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may have outlived this screen: the file it writes into comes back with the state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null)
            photoFile = new File(savedInstanceState.getString("photoFile"));
        // View binding gives typed access to every view in the layout; it must be set before the
        // listeners below reference binding.
        binding = ActivityQuestionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        GlobalLib.setStatusBarColor(Question.this, R.color.bgColor2);
        mLib = new GlobalLib(this);

        // Shown by uploadBitmap while requests run and closed or hidden in their callbacks.
        loading_dialog = Loading_Dialog.Create(this);

        // The back button and imageView6 both just finish the screen; typed text is not kept.
        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                Question.this.finish();
            }
        });

        binding.imageView6.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                Question.this.finish();
            }
        });

        Intent getIntent = getIntent();
        accessToken = getIntent.getStringExtra("accessToken");

        binding.editEmail2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email = s.toString();
                // Clearing the old adapter first means the list never shows suggestions left over
                // from the previous text.
                binding.editEmail2.setAdapter(null);
                List<String> listEmail = new ArrayList<>();
                // indexOf('@') > 0 requires at least one character before the '@'; text that
                // starts with '@' or has none goes to the else branch.
                if (email.indexOf('@') > 0 && email.indexOf('@') < email.length() + 1) {
                    int atIndex = email.indexOf('@');
                    String addEmail = email.substring(atIndex + 1);
                    // Keeps the local part including the '@', e.g. "abc@" from "abc@ex", so each
                    // candidate is that prefix plus a full domain.
                    String tmpEmail = email.substring(0, atIndex + 1);
                    for (String bindEmail : GlobalLib.Emails) {
                        String tmp = tmpEmail + bindEmail;
                        if (tmp.startsWith(s.toString())) listEmail.add(tmp);
                    }

                } else {
                    for (String bindEmail : GlobalLib.Emails) {
                        String tmp = email + "@" + bindEmail;
                        if (tmp.startsWith(s.toString())) listEmail.add(tmp);
                    }
                }

                // A fresh adapter is built every time from listEmail; an empty list simply shows
                // no dropdown.
                ArrayAdapter adapter = new ArrayAdapter(Question.this, android.R.layout.simple_dropdown_item_1line, listEmail);
                binding.editEmail2.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A second watcher on the same field marks validity with a trailing icon. Both watchers
        // run on each change, so the suggestions and the icon update together.
        binding.editEmail2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (GlobalLib.textEmailValidate(s.toString())) {
                    binding.editEmail2.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.zalvilix.wallet.R.drawable.dr_check_pink_icon, 0);
                } else {
                    binding.editEmail2.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.zalvilix.wallet.R.drawable.dr_cancel_red_icon, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.editPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tmp = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        binding.tvSetImage.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                showImageUpload();
            }
        });

        // The checks run in order (title, content, email, phone, email format, consent box); the
        // first failure shows its toast and stops, so only one message appears per tap.
        binding.tvSendButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws JSONException {
                String title = binding.editTitle.getText().toString();
                String content = binding.editContent.getText().toString();
                String email = binding.editEmail2.getText().toString();
                String phone = binding.editPhone2.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    mLib.Toast(getString(R.string.wallet_text_279));
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    mLib.Toast(getString(R.string.wallet_text_280));
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    mLib.Toast(getString(R.string.wallet_text_126));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    mLib.Toast(getString(R.string.wallet_text_128));
                    return;
                }

                if (!GlobalLib.textEmailValidate(email)) {
                    mLib.Toast(getString(R.string.wallet_text_136));
                    return;
                }

                // The consent box must be ticked before anything is sent.
                if(!binding.checkBoxAll2.isChecked()){
                    mLib.Toast(getString(R.string.wallet_text_281));
                    return;
                }


                // Starts the send chain: picture upload if one is held, then the inquiry post.
                uploadBitmap(title, content, phone, email);
            }
        });


    }

    /**
     * Builds the picture source dialog. Each button first runs a TedPermission check, and the
     * granted listener then opens the camera or gallery.
     */
    void showImageUpload() {
        DialogInterface.OnClickListener cameraListener = null;
        DialogInterface.OnClickListener albumListener = null;
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
            dialog.dismiss();
        };
        // From API 33 image access is requested through READ_MEDIA_IMAGES; below it, the external
        // storage read and write permissions are requested instead.
        if (Build.VERSION.SDK_INT >= 33) {
            cameraListener = ((dialog, which) -> {
                TedPermission.create().setPermissionListener(permissionListener).setRationaleMessage("카메라 권한이 필요합니다.")
                        .setDeniedMessage("카메라 권한을 거부하셨습니다.").setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES).check();
            });

            albumListener = ((dialog, which) -> {
                TedPermission.create().setPermissionListener(permissionListener2).setRationaleMessage("앨범 접근 권한이 필요합니다.")
                        .setDeniedMessage("앨범 접근 권한을 거부하셨습니다.").setPermissions(Manifest.permission.READ_MEDIA_IMAGES).check();
            });
        } else {
            cameraListener = ((dialog, which) -> {
                TedPermission.create().setPermissionListener(permissionListener).setRationaleMessage("카메라 권한이 필요합니다.")
                        .setDeniedMessage("카메라 권한을 거부하셨습니다.").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).check();
            });


            albumListener = ((dialog, which) -> {
                TedPermission.create().setPermissionListener(permissionListener2).setRationaleMessage("앨범 접근 권한이 필요합니다.")
                        .setDeniedMessage("앨범 접근 권한을 거부하셨습니다.").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).check();
            });
        }
        // Positive button is the camera, negative is the gallery, and neutral only dismisses the
        // dialog.
        new AlertDialog.Builder(this, R.style.alertDialogTheme).setTitle(getString(R.string.wallet_text_271))
                .setPositiveButton("사진촬영", cameraListener)
                .setNeutralButton("취소", cancelListener)
                .setNegativeButton("앨범선택", albumListener).show();
    }

    /**
     * Stores the camera target path so that onCreate can rebuild photoFile if the activity is
     * recreated while the camera app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null)
            outState.putString("photoFile", photoFile.getPath());
    }

    /**
     * Results other than RESULT_OK, such as the user backing out of the camera or picker, go
     * straight to super without cropping.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 102: {
                // The camera wrote into photoFile rather than returning data, so the crop reads
                // that file.
                cropImage(Uri.fromFile(photoFile));
            }
            break;
            case 103: {
                // The gallery picker returns the chosen image as the Uri in data.
                Uri uri = data.getData();
                cropImage(uri);
            }
            break;
        }
        // Handled results are also passed to super so the base class still sees them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the camera app to write a full-size photo into a new cache file, with request code
     * 102.
     */
    public void doTakePhotoAction()
    {
        // 카메라 촬영 후 이미지 가져오기
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Several extras carry the same front-camera request under different keys; a camera app
        // reads only the keys it knows and ignores the rest.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);//(기본 카메라  전면/후면
        intent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("camerafacing", "front");
        intent.putExtra("default_camera", "1");
        intent.putExtra("default_mode", "com.huawei.camera2.mode.photo.PhotoMode");


        // With no app able to handle the capture intent, nothing is launched and no file is
        // created.
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            // The file must exist before launch because its Uri goes into EXTRA_OUTPUT; a null
            // file aborts the capture.
            photoFile = createImageFIle();
            if (photoFile == null) return;

            // The authority passed here is the package name, and FileProvider throws
            // IllegalArgumentException unless a provider with that authority covers the file's
            // directory.
            photoURI = FileProvider.getUriForFile(Question.this, getPackageName(), photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            intent.putExtra("return-data", true);
            // These flags let the camera app read and write the content Uri of this app's file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Request code 102 is how onActivityResult routes this result to the photoFile crop.
            startActivityForResult(intent, 102);
        }

    }

    /**
     * Creates a temp JPEG in the photo cache directory named with a "yyyyMMdd_HHmmss_" prefix,
     * followed by a random suffix chosen by createTempFile. It returns null when the directory is
     * null or the file cannot be created.
     */
    private File createImageFIle()
    {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timestamp + "_";
        File storageDir = null;
        File image = null;
        try {
            // Created under a "bling_crop" cache directory; a null directory falls through to
            // returning null.
            storageDir  = GlobalLib.getPhotoCacheDir(this,"bling_crop");
            if( storageDir != null )
            {
                 image = File.createTempFile(imageFileName, ".jpg", storageDir);
                 // Records the directory, not the file, since photoFile already holds the full
                 // path.
                 currentPhothoPath = storageDir.getAbsolutePath();
                 return image;
            }
            else
            {
                Log.d("디버그", "실패??");
            }

            return image;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;


    }
    /**
     * Opens a picker for images with request code 103.
     */
    public void doTakeAlbumAction()
    {
        // 앨범에서 이미지 가져오기
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/image");
        intent.setType("image/*");
        startActivityForResult(intent, 103);
    }
    /**
     * Opens the crop screen for the given Uri; its result arrives in cropLauncher.
     */
    public void cropImage(Uri uri){

        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        // Fixing a 1:1 ratio keeps the crop frame square, and the requested output is 512 by 512
        // pixels.
        options.fixAspectRatio = true;
        options.aspectRatioX = 1;
        options.aspectRatioY = 1;
        options.outputRequestWidth = 512;
        options.outputRequestHeight = 512;
        options.cropShape = CropImageView.CropShape.RECTANGLE;

        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(uri, options);

        cropLauncher.launch(cropImageContractOptions);
    }

    /**
     * Shows the loading dialog, then either uploads the picture and posts the inquiry with the
     * file name the server returns, or posts it at once with an empty file name.
     */
    public void uploadBitmap(String title,String content,String phone, String email) throws JSONException {
        loading_dialog.Show();

        if(uploadBitmap != null) {
            GlobalLib libs = mLib;
            libs.UploadPhoto("https://api-front.ncp-wallet.com/upload/img", uploadBitmap, new GlobalLib.UpLoadSuccess() {
                @Override
                public void onSucess(JSONObject result) throws JSONException {
                    // The upload counts as successful only when "result" is true; "data" then
                    // holds the stored file name. Otherwise the server's "message" is shown and
                    // the inquiry is not posted.
                    if (result.getBoolean("result")) {
                        String fileName = result.getString("data");
                        uploadCS(fileName,title,content,phone,email);
                    } else {
                        mLib.ToastThread(result.getString("message"));
                    }

                    loading_dialog.Close();
                }

                @Override
                public void onErrorRequest() throws JSONException {
                    loading_dialog.Close();

                }
            });
        }else{
            // Without a picture the file field is empty, and the dialog stays up until the
            // uploadCS callback hides it.
            uploadCS("",title,content,phone,email);
        }
    }

    /**
     * Posts the inquiry as JSON with the keys file, subject, content, phone and email, authorized
     * by accessToken.
     */
    public void uploadCS(String file, String subject, String content, String phone, String email) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("file",file);
        params.put("subject",subject);
        params.put("content",content);
        params.put("phone",phone);
        params.put("email",email);

        // Resolved here so the callback only has to show it.
        final String finalResultMsg = getString(R.string.wallet_text_277);

        mLib.postRest(accessToken, "https://api-front.ncp-wallet.com/cs", params, new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject response) throws JSONException {
                // The callback touches views, so its work is posted to the UI thread.
                runOnUiThread(() -> {
                    try {
                        loading_dialog.hide();
                        Boolean result = response.getBoolean("result");
                        if (result) {
                            mLib.ToastThread(finalResultMsg);
                            // After a successful send, the picture is dropped and all four fields
                            // are blanked. Clearing the email field also runs its two watchers
                            // again with empty text.
                            uploadBitmap = null;
                            binding.editTitle.setText("");
                            binding.editContent.setText("");
                            binding.editPhone2.setText("");
                            binding.editEmail2.setText("");
                        }else{
                            // A refused inquiry shows the server's "message" and leaves the form
                            // filled in.
                            mLib.ToastThread(response.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }

            @Override
            public void onErrorRequest() throws JSONException {
                // A request failure closes the dialog and shows the generic error toast. The form
                // keeps what was typed.
                loading_dialog.Close();
                mLib.ToastThread(getString(R.string.error_1));
            }
        });

    }



}
