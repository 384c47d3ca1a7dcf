/*
 * Checks the shared helpers the screens rely on: password and e-mail text rules, amount cleanup, a
 * watcher that formats typed amounts, a click listener that drops quick repeat taps, and
 * GlobalLib's REST calls. The REST test runs a local echo server and points GlobalLib at it
 * through the wallet.api.base system property, so tearDown must stop that server and clear the
 * property after every test.
 */
package com.zalvilix.wallet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The rules that the jobs rest on: text rules, amounts, typing, taps and the REST path. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    /**
     * Only the REST test sets this; it stays null in the others, which is why tearDown checks it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // Cleared so the base set by the REST test does not carry over into tests run after it.
        System.clearProperty("wallet.api.base");
    }

    @Test
    public void passwordAndEmailRules() {
        // The accepted sample has letters, digits and a symbol in eight characters; each rejected
        // one lacks a symbol, a digit, a letter, or length (ab1! has four characters).
        assertTrue(GlobalLib.textValidate("abcd123!"));
        assertFalse(GlobalLib.textValidate("abcd1234"));
        assertFalse(GlobalLib.textValidate("abcdefg!"));
        assertFalse(GlobalLib.textValidate("12345678!"));
        assertFalse(GlobalLib.textValidate("ab1!"));
        assertTrue(GlobalLib.textEmailValidate("user@test.kr"));
        assertFalse(GlobalLib.textEmailValidate("user@"));
        assertFalse(GlobalLib.textEmailValidate("user test.kr"));
    }

    @Test
    public void amountsAreReadyForParsing() {
        // The spaces around the text and the thousands comma are removed; empty and null input
        // both come back as "0".
        assertEquals("1234.5", GlobalLib.AmountSpaceCheck(" 1,234.5 "));
        assertEquals("0", GlobalLib.AmountSpaceCheck(""));
        assertEquals("0", GlobalLib.AmountSpaceCheck(null));
    }

    @Test
    public void typedAmountsAreGroupedCutAndCapped() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText edit = new EditText(activity);
        // The expectations below show what this watcher does with 100000000L and 8.
        edit.addTextChangedListener(new NumberTextWatcher(edit, 100000000L, 8));
        edit.setText("1234567.123456789");
        // The fraction is cut to eight digits, not rounded (...789 becomes ...78, where rounding
        // would give ...79), and the integer part gets commas.
        assertEquals("1,234,567.12345678", edit.getText().toString());
        edit.setText("999999999.5");
        // 999999999.5 is above 100000000, so the text becomes 100,000,000 with no fraction left.
        assertEquals("100,000,000", edit.getText().toString());
        edit.setText(".5");
        // A leading point gets a zero put in front of it.
        assertEquals("0.5", edit.getText().toString());
    }

    @Test
    public void aSecondTapSoonAfterIsIgnored() {
        // An array is used so the anonymous listener can change the count, since captured locals
        // must be effectively final.
        int[] taps = {0};
        View view = new View(Robolectric.setupActivity(Activity.class));
        view.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                taps[0]++;
            }
        });
        view.performClick();
        // No time passes after the first tap, so this tap falls inside the ignore window and the
        // count stays at 1.
        view.performClick();
        assertEquals(1, taps[0]);
        // Advances Robolectric's main-looper clock by one second, which the test expects to be
        // enough to end the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        assertEquals(2, taps[0]);
    }

    @Test
    public void restCallsGoToTheSetBaseWithTokenAndBody() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes what GlobalLib sent as JSON (method, path with query, Authorization header,
        // body); the /text path answers plain text instead.
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "not json";
            try {
                if (!ex.getRequestURI().getPath().equals("/text")) {
                    answer = new JSONObject().put("method", ex.getRequestMethod())
                            .put("uri", ex.getRequestURI().toString())
                            .put("auth", String.valueOf(ex.getRequestHeaders().getFirst("Authorization")))
                            .put("body", body).toString();
                }
            } catch (org.json.JSONException e) {
                // The handler may only throw IOException, so the checked JSON error is wrapped.
                throw new java.io.IOException(e);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // GlobalLib is expected to swap the host of each URL below for this base and keep the path
        // and query.
        System.setProperty("wallet.api.base", "http://127.0.0.1:" + server.getAddress().getPort());
        GlobalLib lib = new GlobalLib(Robolectric.setupActivity(Activity.class));

        CompletableFuture<JSONObject> ok = new CompletableFuture<>();
        // The non-ASCII query value checks encoding: the echo shows it arriving percent-encoded as
        // UTF-8 bytes.
        lib.deleteRest("tok", "https://api.example/member?from=공지", new JSONObject().put("pw", "x"), callback(ok));
        // The five-second limit makes a callback that never fires fail the test with a timeout
        // instead of hanging it.
        JSONObject echo = ok.get(5, TimeUnit.SECONDS);
        assertEquals("DELETE", echo.getString("method"));
        assertEquals("/member?from=%EA%B3%B5%EC%A7%80", echo.getString("uri"));
        assertEquals("Bearer tok", echo.getString("auth"));
        assertEquals("x", new JSONObject(echo.getString("body")).getString("pw"));

        CompletableFuture<JSONObject> noToken = new CompletableFuture<>();
        lib.postRest("https://api.example/member/login", new JSONObject(), callback(noToken));
        // No token is passed, so no Authorization header arrives and String.valueOf(null) in the
        // echo gives "null".
        assertEquals("null", noToken.get(5, TimeUnit.SECONDS).getString("auth"));

        CompletableFuture<JSONObject> notJson = new CompletableFuture<>();
        // The plain-text answer cannot be read as JSON, so the error callback completes the future
        // with null.
        lib.getRest("", "https://api.example/text", callback(notJson));
        assertEquals(null, notJson.get(5, TimeUnit.SECONDS));

        // With the server stopped the connection fails, and that failure must also go through the
        // error callback.
        server.stop(0);
        CompletableFuture<JSONObject> refused = new CompletableFuture<>();
        lib.getRest("", "https://api.example/member", callback(refused));
        assertEquals(null, refused.get(5, TimeUnit.SECONDS));
    }

    /** Completes with the answer, or with null when the error path is taken. */
    private static GlobalLib.UpLoadSuccess callback(CompletableFuture<JSONObject> done) {
        // Each REST call gets its own future, since a CompletableFuture keeps only its first
        // completion.
        return new GlobalLib.UpLoadSuccess() {
            @Override
            public void onSucess(JSONObject response) {
                done.complete(response);
            }

            @Override
            public void onErrorRequest() {
                done.complete(null);
            }
        };
    }
}
