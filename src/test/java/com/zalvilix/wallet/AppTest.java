/*
 * Base of the screen tests: it runs activities under Robolectric and starts the backend in-process
 * once per test class on a free port, setting its address in the wallet.api.base system property.
 * Standard output is teed into a buffer, because the backend prints the SMS, e-mail and bank texts
 * it sends; sent pulls codes back out of them. REST answers come on other threads, so waitUntil
 * and click keep running the main looper while tests wait for toasts or views. api, member, login
 * and me call the backend directly to set members up and to check what the screens changed.
 */
package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Runs the app's screens under Robolectric against the backend stand-in, started in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all tests of a class; set in startBackend and used by api.
     */
    static HttpServer server;
    static String base;
    /** What the stand-in "sends" (SMS and e-mail texts, bank sender texts): it prints them. */
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        // Every byte goes both to the real output and to printed; write is synchronized because
        // backend threads may print at once. The buffer is never cleared, so it holds everything
        // printed since the class was loaded.
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                printed.write(b);
            }
        }, true, StandardCharsets.UTF_8));
    }

    /** Group 1 of the last printed text that matches the regex, or null. */
    static String sent(String regex) {
        // Decodes the whole buffer on each call and keeps group 1 of the last match, so when a
        // number gets two codes the newer one wins; null if nothing matched.
        Matcher m = Pattern.compile(regex).matcher(printed.toString(StandardCharsets.UTF_8));
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, and base uses the port actually bound.
        server = BackendServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("wallet.api.base", base);
    }

    @AfterClass
    public static void stopBackend() {
        // Stops at once and clears the property so the next class sets its own address.
        server.stop(0);
        System.clearProperty("wallet.api.base");
    }

    /** Runs the main looper until the condition holds: REST answers arrive on other threads. */
    static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline: each pass runs whatever is posted to the main looper, tests the
        // condition, then sleeps 20 ms so other threads can answer; on timeout the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    static void click(View view) {
        // onSingleClickListener ignores a second tap within its interval.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        // Running the looper after the click lets handlers the click posted run before the test
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity activity, int id) {
        return activity.getString(id);
    }

    static String shown(TextView view) {
        return view.getText().toString();
    }

    /** The next activity that the given one started, checked and then built as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the next
        // one; the class is checked before the activity is built from that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** One call to the backend stand-in, for setting a test's member up. */
    static JSONObject api(String method, String path, String token, JSONObject body) throws Exception {
        // Sends a bearer token only when given and a JSON body only when given.
        HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
        con.setRequestMethod(method);
        if (token != null) {
            con.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Status 400 or above reads the error stream, so refused calls still parse as a JSON
        // answer.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A new member, signed up through the backend; returns its e-mail. */
    static String member(String pw) throws Exception {
        String email = "m" + UUID.randomUUID().toString().substring(0, 8) + "@test.kr";
        JSONObject body = new JSONObject().put("username", email).put("pw", pw)
                .put("phone", phone()).put("nickname", email.substring(0, 9));
        // Setup must succeed, or every test built on this member would fail for the wrong reason.
        assertEquals(true, api("POST", "/member", null, body).getBoolean("result"));
        return email;
    }

    static JSONObject me(String token) throws Exception {
        return api("GET", "/member", token, null).getJSONObject("data");
    }

    /** Opens the wallet's drawer and taps one of its entries. */
    static void menu(Wallet_main_activity main, int id) {
        // Opening the drawer without animation makes its entries clickable at once.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        click(main.findViewById(id));
    }

    static String phone() {
        // Math.random() * 90000000 + 10000000 lies in [10000000, 100000000), so the int has 8
        // digits and the number 11, e.g. 0.5 gives 01055000000.
        return "010" + (int) (Math.random() * 90000000 + 10000000);
    }

    static String login(String email, String pw) throws Exception {
        JSONObject body = new JSONObject().put("username", email).put("pw", pw);
        // Reads the token from data.fd_access_token; a refused login has no such field and throws.
        return api("POST", "/member/login", null, body).getJSONObject("data").getString("fd_access_token");
    }
}
