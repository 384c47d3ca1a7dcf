/*
 * Hosts a bottom navigation bar, a TabLayout and a navigation host. Tab selection drives
 * navigation between the destinations in fragmentIds, indexed by tab position. The bottom bar's
 * home item reuses this by selecting tab 0; the other items only log or open the wallet activity.
 * Back presses hide the keyboard and hand off to backPressClosehandler.
 */
package com.zalvilix.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.zalvilix.wallet.common.backPressClosehandler;
import com.zalvilix.wallet.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private backPressClosehandler mbackPressClosehandler;
    NavController navController;
    /**
     * Destinations in tab order; tab positions must stay within 0 to 3 because onTabSelected
     * indexes this array directly.
     */
    int[] fragmentIds = new int[4];

    /**
     * Works only when a view has focus, since the window token comes from that view.
     */
    public void hideKeyboard() {
        View localView = getCurrentFocus();
        if (localView != null) {
            InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        navController.getCurrentDestination();
        this.mbackPressClosehandler.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mbackPressClosehandler = new backPressClosehandler(this);
        this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        View decorView = getWindow().getDecorView();
        // From API 23 the light status bar flag turns the status bar icons dark so they stay
        // visible on the white bar; older versions only get the white color.
        if (Build.VERSION.SDK_INT >= 23) {
            if (decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.WHITE);
            }
        } else {
            getWindow().setStatusBarColor(Color.WHITE);
        }

        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        fragmentIds[0] = R.id.navigation_community;
        fragmentIds[1] = R.id.navigation_shop;
        fragmentIds[2] = R.id.navigation_blingPlus;
        fragmentIds[3] = R.id.navigation_coinplus;

        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every branch returns false, so the bottom bar never marks the tapped item as
                // selected.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        // Selecting another tab navigates through the tab listener.
                        if (binding.tablayout.getSelectedTabPosition() == 0)
                            navController.navigate(fragmentIds[0]);
                        // When tab 0 is already selected this fires only onTabReselected, which
                        // does nothing, hence the direct navigate just above.
                        binding.tablayout.selectTab(binding.tablayout.getTabAt(0));
                        return false;
                    case R.id.navigation_like:
                        Log.d("test 2" , "select like");
                        return false;
                    case R.id.navigation_mypage:
                        Log.d("test 2" , "select mypage");
                        return false;
                    case R.id.navigation_wallet:
                        Log.d("test 2" , "select wallet");
                        // Opens the wallet as a separate activity on top of this one instead of a
                        // tab destination.
                        Intent intent = new Intent(getApplicationContext(), Wallet_main_activity.class);
                        startActivity(intent);
                        return false;
                }
                return false;
            }
        });

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position maps straight to a destination, so tab order and fragmentIds order
                // must match.
                navController.navigate(fragmentIds[position]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

    }
}
