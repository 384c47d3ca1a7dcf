/*
 * Shows a four-page tutorial in a full-screen ViewPager with a row of dot indicators. The user can
 * leave early with skip, or with next on the last page. The page-change listener redraws the dots
 * and swaps the next button's label, hiding skip on the final page. The "checkWalletFirst" flag in
 * the "option" preferences is read into the cbViewHide checkbox at start and written back from it
 * by moveMainPage, which both buttons use to close the screen.
 */
package com.zalvilix.wallet;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.databinding.ActivityWalletTutorialBinding;

public class Wallet_Tutorial_activity extends BaseActivity{
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Layout ids of the pages. Its length drives the adapter count, the number of dots and the
     * last-page test.
     */
    private int[] layouts;
    private ActivityWalletTutorialBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature and flags are set before setContentView, which requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityWalletTutorialBinding.inflate(getLayoutInflater());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(binding.getRoot());

        viewPager      = binding.viewPager;
        dotsLayout     = binding.layoutDots;       // indecator layout

        // 화면 레이아이웃 등록
        layouts = new int[]{
                R.layout.wallet_tutorial_page_01,
                R.layout.wallet_tutorial_page_02,
                R.layout.wallet_tutorial_page_03,
                R.layout.wallet_tutorial_page_04
        };

        // Draws the dots for page 0 up front, since the listener only runs when a page is
        // selected.
        addBottomDots(0);       // indecator 초기화
        changeStatusBarColor(); // status bar 색변경


        PagerAdapter adapter = new PagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(viewPagerPageChangeListner);

        binding.btnSkip.setOnClickListener(view -> moveMainPage());
        // getItem(1) is the next index. From the last page (index 3) it is 4, which is not below
        // layouts.length, so the button closes the screen instead of paging.
        binding.btnNext.setOnClickListener(view -> {
            // 한페이지씩 넘기기
            int current = getItem(1);
            if (current < layouts.length) {
                viewPager.setCurrentItem(current, true);
            } else {
                moveMainPage();
            }
        });

        // Load the saved "checkWalletFirst" option into the checkbox
        SharedPreferences prefs = GlobalLib.getPreference(getApplicationContext(),"option");
        // With no preference store, the checkbox keeps its layout default.
        if(prefs != null){
            boolean checkWalletFirst = prefs.getBoolean("checkWalletFirst", false);
            binding.cbViewHide.setChecked(checkWalletFirst);
        }


    }


    ViewPager.OnPageChangeListener viewPagerPageChangeListner = new ViewPager.OnPageChangeListener() {
        // onPageSelected(int position) : 새 페이지가 선택된 경우 호출
        public void onPageSelected(int position) { // page 선택시 indecator active
            addBottomDots(position);
            // Only the final index turns next into the start label and hides skip. Any other page
            // restores both, so paging back undoes it.
            if (position == layouts.length - 1) {
                // last page. show start text and hide skip
                binding.btnNext.setText(getString(R.string.start));
                binding.btnSkip.setVisibility(View.INVISIBLE);
            } else {
                // still pages are left
                binding.btnNext.setText(getString(R.string.next));
                binding.btnSkip.setVisibility(View.VISIBLE);
            }
        }

        // onPageScrolled(int, float, int) : 위치 또는 포지션 오프셋이 변경될 경우 호출
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // onPageScrollStateChanged(int) : 애니메이션 상태가 변경될 경우 호출
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    //PagerAdapter -> Pager(Page가 여러개있는 화면)를 구현하기 위한 Class
    public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        /**
         * Inflates the page layout fresh each time and returns the view itself as the key, which
         * isViewFromObject matches by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object handed back is the view instantiateItem returned, so it can be removed
            // directly.
            View v = (View) object;
            container.removeView(v);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }
    }



    /**
     * Rebuilds the indicator from scratch: removes all dots, adds one per page in the inactive
     * color for pos, then recolors the dot at pos with the active color for pos. Both color arrays
     * are indexed by page, so each needs at least layouts.length entries.
     */
    private void addBottomDots(int pos) {
        TextView[] dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[pos]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[pos].setTextColor(colorsActive[pos]);
    }

    /**
     * Saves the checkbox state with apply, which writes in the background, then finishes the
     * tutorial.
     */
    private void moveMainPage(){
        SharedPreferences prefs = GlobalLib.getPreference(getApplicationContext(), "option");
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("checkWalletFirst", binding.cbViewHide.isChecked());
            editor.apply();
        }
        finish();
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * API 23 and up: white status bar with the light-status-bar flag so its icons draw dark. Older
     * versions lack that flag and use pink_04 instead.
     */
    private void changeStatusBarColor() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(decorView != null){
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.WHITE);
            }
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pink_04));
        }
    }
}
