/*
 * Collects the app's shared helpers: JSON calls over HTTP, toasts and keyboard handling, Glide
 * image loading, QR and CODE_128 bitmaps, private preferences, a cache folder and input checks.
 * Every REST call is queued on one static pool. The public method picks the verb, request wraps a
 * JSON callback as a text callback, send does the exchange, read drains the body, and answer picks
 * onSucess or onErrorRequest. Instance UI methods use the constructor's Activity, while the static
 * helpers take a Context on each call.
 */
package com.zalvilix.wallet.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class GlobalLib {
    /** Domains offered after '@' by the e-mail autocomplete. */
    public static final String[] Emails = {"naver.com", "gmail.com", "daum.net", "hanmail.net", "nate.com", "kakao.com"};

    /** 8 or more printable ASCII characters with at least one letter, one digit and one special character. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z\\d])[\\x21-\\x7E]{8,}$");

    /**
     * Static, so every GlobalLib instance shares it: at most four requests run at once and later
     * ones wait in the queue. Daemon threads don't keep the process alive on their own.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "GlobalLib-http");
        t.setDaemon(true);
        return t;
    });

    private final Activity activity;

    /**
     * Either method may throw JSONException, which answer catches and prints.
     */
    public interface UpLoadSuccess {
        void onSucess(JSONObject response) throws JSONException;
        void onErrorRequest() throws JSONException;
    }

    public interface UpLoadSuccessString {
        void onSucess(String response) throws JSONException;
        void onErrorRequest() throws JSONException;
    }

    public GlobalLib(Activity activity) {
        this.activity = activity;
    }

    // ---------- REST (callbacks run on a background thread) ----------

    public void getRest(String token, String url, UpLoadSuccess cb) {
        request("GET", token, url, null, cb);
    }

    public void getRest(String token, String url, UpLoadSuccessString cb) {
        requestString("GET", token, url, null, cb);
    }

    /**
     * Passes an empty token, which send treats like null, so no Authorization header is sent.
     */
    public void postRest(String url, JSONObject json, UpLoadSuccess cb) {
        request("POST", "", url, json, cb);
    }

    public void postRest(String token, String url, JSONObject json, UpLoadSuccess cb) {
        request("POST", token, url, json, cb);
    }

    public void putRest(String token, String url, JSONObject json, UpLoadSuccessString cb) {
        requestString("PUT", token, url, json, cb);
    }

    public void deleteRest(String token, String url, JSONObject json, UpLoadSuccess cb) {
        request("DELETE", token, url, json, cb);
    }

    /** POSTs the bitmap as multipart/form-data, part "file" (image.jpg, image/jpeg). */
    public void UploadPhoto(String url, Bitmap bitmap, UpLoadSuccess cb) {
        pool.execute(() -> {
            String text = null;
            try {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                // A random boundary makes a clash with bytes inside the JPEG unlikely. The closing
                // delimiter ends with two extra dashes.
                String boundary = "----" + UUID.randomUUID();
                HttpURLConnection con = (HttpURLConnection) new URL(target(url)).openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = con.getOutputStream()) {
                    out.write(("--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"file\"; filename=\"image.jpg\"\r\n"
                            + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    jpeg.writeTo(out);
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                }
                // The response is read as in send, so an HTTP error status that has a body still
                // counts as an answer.
                text = read(con);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Goes through json, so the server must answer with a JSON object. Any failure above
            // leaves text null, which takes the error path.
            answer(json(cb), text);
        });
    }

    private void request(String method, String token, String url, JSONObject json, UpLoadSuccess cb) {
        requestString(method, token, url, json, json(cb));
    }

    /** Hands a text answer on as JSON; an answer that isn't a JSON object takes the error path. */
    private static UpLoadSuccessString json(UpLoadSuccess cb) {
        return new UpLoadSuccessString() {
            @Override
            public void onSucess(String response) throws JSONException {
                // new JSONObject throws JSONException for text that isn't a JSON object, such as
                // an array or an empty body, and answer turns that into onErrorRequest.
                cb.onSucess(new JSONObject(response));
            }

            @Override
            public void onErrorRequest() throws JSONException {
                cb.onErrorRequest();
            }
        };
    }

    private void requestString(String method, String token, String url, JSONObject json, UpLoadSuccessString cb) {
        // Each call becomes one pool task, and the callback runs on that same pool thread after
        // the response is read.
        pool.execute(() -> {
            String result = null;
            try {
                result = send(method, token, url, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            answer(cb, result);
        });
    }

    /**
     * Non-null text goes to onSucess. A JSONException from it, whether thrown by parsing in json
     * or by the caller's own handler, is followed by onErrorRequest. Runtime exceptions from
     * either callback are not caught.
     */
    private static void answer(UpLoadSuccessString cb, String text) {
        try {
            if (text != null) {
                cb.onSucess(text);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            cb.onErrorRequest();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String send(String method, String token, String url, JSONObject json) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(target(url)).openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (token != null && !token.isEmpty()) {
            con.setRequestProperty("Authorization", "Bearer " + token);
        }
        // Only a non-null body turns on output, so a DELETE with null json sends no body.
        if (json != null) {
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return read(con);
    }

    private static String read(HttpURLConnection con) throws IOException {
        // Status 400 and above reads the error stream, so a 4xx or 5xx body is returned as a
        // normal answer and reaches onSucess.
        try (InputStream in = con.getResponseCode() >= 400 ? con.getErrorStream() : con.getInputStream()) {
            // getErrorStream is null when the server sent no body. Throwing here gives the caller
            // onErrorRequest instead of an empty string.
            if (in == null) {
                throw new IOException("HTTP " + con.getResponseCode());
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // The whole buffer is decoded once at the end, so a UTF-8 character split across two 8
            // KB chunks still decodes correctly.
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            con.disconnect();
        }
    }

    /** With -Dwallet.api.base=http://host:port the path and query go to that base instead of the written host. */
    static String target(String url) {
        String base = System.getProperty("wallet.api.base");
        if (base != null && !base.isEmpty()) {
            int path = url.indexOf('/', url.indexOf("://") + 3);
            url = base + (path < 0 ? "/" : url.substring(path));
        }
        // Non-ASCII text (e.g. a Korean query value) is sent percent-encoded as UTF-8.
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Bytes are signed, so every byte of a non-ASCII character is negative and fails this
            // test, as do space and control characters. Printable ASCII, '%' included, passes
            // unchanged, so text that is already percent-encoded isn't encoded twice. A space
            // becomes "%20".
            if (b > ' ' && b < 0x7f) {
                sb.append((char) b);
            } else {
                sb.append(String.format("%%%02X", b & 0xff));
            }
        }
        return sb.toString();
    }

    // ---------- UI ----------

    public void Toast(String msg) {
        // Toast.makeText needs the UI thread, so pool callbacks should call ToastThread instead.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void ToastThread(String msg) {
        activity.runOnUiThread(() -> Toast(msg));
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static float convertDpToPixel(Context context, float dp) {
        // At density 2.0, 8 dp gives 16.0 px, and the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void glideLoadPhoto(Context context, String url, ImageView view, int radius) {
        // radius is in dp and is truncated to whole pixels: 8 dp at density 2.75 gives 22 px. A
        // zero or negative radius loads with no corner transform.
        RequestOptions options = radius > 0
                ? RequestOptions.bitmapTransform(new RoundedCorners((int) convertDpToPixel(context, radius)))
                : new RequestOptions();
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
        /**
         * Space in pixels added below every item, the last one included.
         */
        private final int divHeight;

        public RecyclerViewDecoration(int divHeight) {
            this.divHeight = divHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = divHeight;
        }
    }

    // ---------- codes ----------

    public Bitmap generateRQCode(String contents) {
        try {
            // The size is fixed at 512 x 512. A WriterException gives null, so callers must check
            // the result.
            return toBitmap(new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 512, 512));
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap generateBarCode(String contents) {
        try {
            return toBitmap(new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, 800, 200));
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so (x, y) sits at y * width + x. This matches the
                // stride width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // ---------- storage and text rules ----------

    public static SharedPreferences getPreference(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A directory under the cache dir (created if missing), or null when it can't be made. */
    public static File getPhotoCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // An existing folder is reused. If a plain file already has that name, mkdirs fails and
        // null is returned.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static boolean textValidate(String text) {
        // "abc12345" fails for lack of a special character, while "abc1234!" passes. A space or
        // any non-ASCII character makes the whole text fail.
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean textEmailValidate(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** An amount from the server made ready for Float.parseFloat: spaces and commas removed, "0" when empty. */
    public static String AmountSpaceCheck(String amount) {
        if (amount == null) {
            return "0";
        }
        // " 1, 234.50" becomes "1234.50". Other characters, such as a currency sign, are kept and
        // can still make parseFloat fail.
        amount = amount.replace(" ", "").replace(",", "");
        return amount.isEmpty() ? "0" : amount;
    }
}
