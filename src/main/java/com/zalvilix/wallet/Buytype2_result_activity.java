package com.zalvilix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.zalvilix.wallet.common.onSingleClickListener;
import com.zalvilix.wallet.databinding.ActivityBuytype2ResultBinding;

import java.text.DecimalFormat;

import org.json.JSONException;

public class Buytype2_result_activity extends BaseActivity {
    ActivityBuytype2ResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding=ActivityBuytype2ResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent=getIntent();
        String symbol  = intent.getStringExtra("fd_symbol");     //BLN
        String fd_coin = intent.getStringExtra("fd_coin");       //주문 코인 개수
        String krw     = intent.getStringExtra("fd_krw");        //주문 금액 KRW
        String fd_bank_account = intent.getStringExtra("fd_bank_account");      //고객 입금계좌
        String fd_company_bank = intent.getStringExtra("fd_company_bank");

        DecimalFormat formatter=new DecimalFormat("#,###");

        // Long.parseLong throws NumberFormatException if "fd_krw" is absent or not a whole
        // number, such as "1500.5", so the screen fails to open. "#,###" groups thousands:
        // "1500000" shows as 1,500,000. A missing symbol or coin extra prints as the text "null".
        String str=getString(R.string.wallet_text_175)+" "+symbol+" "+fd_coin+getString(R.string.wallet_text_176)+"<font color=\"#ed018c\">"+formatter.format(Long.parseLong(krw))+"</font>"+ getString(R.string.wallet_text_177);
        binding.textView16.setText(Html.fromHtml(str));
        
        // The customer account goes on the first line and the company bank on a second line after
        // the <br>, in green.
        String bank_str=getString(R.string.wallet_text_179)+fd_bank_account+"<br>"+getString(R.string.wallet_text_180)+"<font color=\"#32CD32\">"+fd_company_bank+"</font>";
        binding.textView17.setText(Html.fromHtml(bank_str));

        binding.backButton.setOnClickListener(new onSingleClickListener(){
            @Override
            public void onSingleClick(View v) throws JSONException{
                finish();
            }
        });

        // imageView6 behaves like the back button and closes the screen.
        binding.imageView6.setOnClickListener(new onSingleClickListener(){
            @Override
            public void onSingleClick(View v) throws JSONException{
                finish();
            }
        });
    }
}
