/*
 * Shows one image over the screen and closes on a tap on either the image or the background. A
 * non-zero "image" extra is used as a drawable resource. Only when that extra is absent or 0 does
 * it fall back to the static bitmap, and in that case the view gets a minimum size of 250 dp each
 * way, converted to pixels for the device.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityImagePopupBinding;

import org.json.JSONException;

public class Image_popup_activity extends BaseActivity {

    ActivityImagePopupBinding binding;
    /**
     * This is static, so it is shared by all instances and read only in onCreate. When it is null
     * and no resource id is given, the image view is left unset.
     */
    static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePopupBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        int resId = intent.getIntExtra("image", 0);
        if (resId != 0)
            binding.ivImage.setImageResource(resId);
        else if (bitmap != null) {
            binding.ivImage.setImageBitmap(bitmap);
            binding.ivImage.setMinimumWidth((int) GlobalLib.convertDpToPixel(this, 250.0F));
            binding.ivImage.setMinimumHeight((int) GlobalLib.convertDpToPixel(this, 250.0F));
        }

        binding.ivImage.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
        binding.bg.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });
    }
}
