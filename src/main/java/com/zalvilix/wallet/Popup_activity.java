/*
 * A popup that shows a title from the intent and, for the types "service", "marketting" or
 * "personal", the text of the matching raw resource; a close button finishes it. The resource is
 * read byte by byte into memory and decoded as one string.
 */
package com.zalvilix.wallet;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.zalvilix.wallet.databinding.ActivityPopupBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Popup_activity extends BaseActivity {

    ActivityPopupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");

        binding.tvTitle.setText(title);

        // A missing or unknown type leaves the content view as the layout defines it.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("service")) {
                binding.tvContent.setText(getTextFile(R.raw.service));
            } else if (type.equals("marketting")) {
                binding.tvContent.setText(getTextFile(R.raw.marketting));
            } else if (type.equals("personal")) {
                binding.tvContent.setText(getTextFile(R.raw.personal));
            }
        }

        binding.tvClose.setOnClickListener((view) -> {
            finish();
        });
    }

    /**
     * Reads the whole raw resource. It returns "" if reading fails and always closes the stream in
     * finally. The bytes are decoded with the platform default charset.
     */
    String getTextFile(int fileId) {
        String res = "";
        Resources resources = this.getResources();
        InputStream inputStream = resources.openRawResource(fileId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            res = byteArrayOutputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }
}
