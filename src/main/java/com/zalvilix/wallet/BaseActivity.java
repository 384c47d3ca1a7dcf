package com.zalvilix.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base activity for edge-to-edge screens. It pads the root view by the system-bar insets so
 * content is not drawn under the status or navigation bar.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup edge-to-edge before the window decor is created
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyInsets();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyInsets();
    }

    private void applyInsets() {
        // Apply window insets to the root view of the inflated layout
        ViewGroup contentView = findViewById(android.R.id.content);
        View rootView = contentView;
        // Falls back to the content frame itself when the layout added no child.
        if (contentView.getChildCount() > 0) {
            rootView = contentView.getChildAt(0);
        }

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply padding to avoid content being drawn under system bars (status/nav bars)
            v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), systemBars.bottom);
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Ask for the insets to be dispatched again after layout inflation
        ViewCompat.requestApplyInsets(rootView);
    }

}
