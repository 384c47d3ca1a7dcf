/*
 * Shows a web address search page and returns the address the user picks to the calling activity.
 * The page loads in a WebView with JavaScript, DOM storage and multiple windows enabled. Any
 * window the page opens is shown in a full screen Dialog that holds a second WebView. When page
 * script calls setAddress on the object exposed as "TestApp", the three strings go back in the
 * result Intent with RESULT_OK and the activity finishes.
 */
package com.zalvilix.wallet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvilix.wallet.databinding.ActivityDaumAddressBinding;

public class Daum_address_activity extends BaseActivity {
    ActivityDaumAddressBinding binding;

    public WebView wv_search_address, wv_popup;
    private static String ADDRESS = "https://map.address-search.example/";


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding=ActivityDaumAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        wv_search_address =binding.wvSearchAddress;

        // Stops parent views from intercepting touches, so scrolling stays inside the WebView.
        // Returning false still lets the WebView handle the event itself.
        wv_search_address.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                ((WebView) view).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        wv_search_address.getSettings().setJavaScriptEnabled(true);
        wv_search_address.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_search_address.getSettings().setDomStorageEnabled(true);
        // With multiple windows supported, the WebView routes window.open calls to onCreateWindow
        // below instead of loading them in the same view.
        wv_search_address.getSettings().setSupportMultipleWindows(true);

        // Page script reaches MyJavaScriptInterface under the name TestApp, and it can only call
        // methods marked @JavascriptInterface.
        wv_search_address.addJavascriptInterface(new MyJavaScriptInterface(), "TestApp");

        wv_search_address.setWebChromeClient(new WebChromeClient() {
            // The new WebView goes back to the engine through the WebViewTransport in resultMsg,
            // and sendToTarget then lets the engine load the requested page into it. Returning
            // true signals that a window was created.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                //팝업 실행
                final WebView popup = new WebView(Daum_address_activity.this);

                popup.getSettings().setJavaScriptEnabled(true);

                final Dialog dialog = new Dialog(Daum_address_activity.this);

                dialog.setContentView(popup);

                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

                // MATCH_PARENT on both sides makes the popup fill the screen instead of using the
                // default dialog size.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;

                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                dialog.getWindow().setAttributes(params);
                dialog.show();

                dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        //dialog가 종료되어야하는조건 적는곳임
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            // Back closes the popup page and its dialog and finishes the whole
                            // activity. No result is set on this path, so the caller gets
                            // RESULT_CANCELED.
                            popup.loadUrl("javascript:self.close();");
                            dialog.dismiss();
                            Daum_address_activity.this.finish();
                            return true;

                        }
                        // Other keys fall through to the dialog's normal handling.
                        return false;
                    }
                });

                popup.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onCloseWindow(WebView window) {
                        // Runs when the popup page closes itself, for example through
                        // window.close(). It removes only the dialog and leaves the activity open.
                        dialog.dismiss();
                    }
                });

                popup.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning false keeps every link navigation inside the popup WebView.
                        return false;
                    }
                });

                ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);

                resultMsg.sendToTarget();

                return true;
            }


        });

        wv_search_address.loadUrl(ADDRESS);
    }


    /**
     * Calls from page script arrive on a WebView background thread, not the UI thread.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void setAddress(String postal_code, String road, String address) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();


            bundle.putString("postal",postal_code);
            bundle.putString("road",road);
            // The third argument is stored under "building", so callers read the keys postal, road
            // and building.
            bundle.putString("building",address);


            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
