/*
 * Rewrites an EditText's number after every edit: afterTextChanged cleans the text, caps it,
 * writes the grouped form back and restores the cursor. selfChange stops that rewrite from
 * re-entering.
 */
package com.zalvilix.wallet.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the digits with commas as the user types ("1234567.5" shows "1,234,567.5"), keeps at
 * most `decimals` decimals and caps the value at `max`.
 */
public class NumberTextWatcher implements TextWatcher {
    private final EditText editText;
    private final long max;
    private final int decimals;
    private final DecimalFormat grouping = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));
    private boolean selfChange;

    public NumberTextWatcher(EditText editText, long max, int decimals) {
        this.editText = editText;
        this.max = max;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires afterTextChanged again, and this flag makes that nested call return
        // at once.
        if (selfChange) {
            return;
        }
        // Everything except digits and dots is stripped, so "-1,2a3" becomes "123".
        String raw = s.toString().replaceAll("[^0-9.]", "");
        String formatted = "";
        if (!raw.isEmpty()) {
            int dot = raw.indexOf('.');
            boolean hasDot = dot >= 0 && decimals > 0;
            String intPart = dot < 0 ? raw : raw.substring(0, dot);
            // Later dots fold into the decimals: "1.2.3" gives intPart "1" and decPart "23".
            String decPart = dot < 0 ? "" : raw.substring(dot + 1).replace(".", "");
            if (decPart.length() > decimals) {
                decPart = decPart.substring(0, decimals);
            }
            if (intPart.isEmpty()) {
                intPart = "0";
            }
            // The appended "0" keeps "12." parseable as 12.0. With max 1000, "1500.5" exceeds it
            // and becomes "1,000" with its decimals dropped.
            if (new BigDecimal(intPart + "." + decPart + "0").compareTo(BigDecimal.valueOf(max)) > 0) {
                intPart = String.valueOf(max);
                hasDot = false;
            }
            // Formatting through BigDecimal also drops leading zeros, so "007" shows "7".
            formatted = grouping.format(new BigDecimal(intPart)) + (hasDot ? "." + decPart : "");
        }
        if (formatted.equals(s.toString())) {
            return;
        }
        // Keeps the cursor's distance from the end, so inserted commas don't shift it.
        int fromEnd = s.length() - editText.getSelectionEnd();
        selfChange = true;
        editText.setText(formatted);
        editText.setSelection(Math.max(0, Math.min(formatted.length(), formatted.length() - fromEnd)));
        selfChange = false;
    }
}
