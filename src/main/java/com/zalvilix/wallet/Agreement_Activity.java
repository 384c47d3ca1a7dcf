/*
 * Screen that fills three text views with the text of three raw resources and closes when its back
 * button is tapped. onCreate inflates the binding, sets the status bar colour and then calls
 * getTextFile once for each view.
 */
package com.zalvilix.wallet;

import android.os.Bundle;
import android.view.View;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityAgreementBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

public class Agreement_Activity extends BaseActivity {
    ActivityAgreementBinding binding;
    GlobalLib mLib;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mLib = new GlobalLib(this);
        GlobalLib.setStatusBarColor(this, R.color.bgColor2);

        binding.backButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                finish();
            }
        });

        binding.tvService.setText(getTextFile(R.raw.service));
        binding.tvPersonal.setText(getTextFile(R.raw.personal));
        binding.tvMarketing.setText(getTextFile(R.raw.marketting));
    }

    /**
     * Reads the raw resource one byte at a time into an in-memory buffer and returns it as a
     * string. If any read fails, it returns an empty string. The stream is closed in the finally
     * block on both paths.
     */
    String getTextFile(int rawname) {
        InputStream inputStream = getResources().openRawResource(rawname);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            // toString decodes with the platform default charset. The finally close still runs
            // after this return.
            return byteArrayOutputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a failed read, so that view shows an empty text.
        return "";
    }
}
