/*
 * Runs the app's account flows end to end under Robolectric. Each test starts real activities,
 * fills their bound views, clicks, waits for the asynchronous work, and then checks the next
 * started activity, toasts, saved preferences and what the server returns for the member. The
 * helpers here sit on top of AppTest: sent and code pull text and verification digits out of
 * delivered messages, says clicks and compares the toast, option reads the saved login, and logIn
 * and walletMain drive the login screen. All tests share the "option" preferences and the server's
 * data, so each one works with a fresh member or a nanoTime-based e-mail.
 */
package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;


import com.zalvilix.wallet.common.GlobalLib;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/** The account jobs, each through the app's own screens against the backend stand-in. */
public class AccountJobsTest extends AppTest {
    /** Group 1 of the last text sent to `to` ("SMS 010…" or "e-mail a@b") that matches `regex`. */
    static String sent(String to, String regex) {
        // Pattern.quote makes the bracketed recipient literal, so only the trailing regex is
        // pattern syntax; for example, to "e-mail a@b" becomes the literal prefix "[e-mail a@b] ".
        String last = sent(Pattern.quote("[" + to + "] ") + regex);
        // A null result means no message matched, so the test fails here with the recipient named,
        // not later with a NullPointerException.
        assertTrue("nothing sent to " + to, last != null);
        return last;
    }

    static String code(String to) {
        // Captures the digits inside the square brackets of the verification text; for example,
        // "[482913]" yields "482913".
        return sent(to, "인증번호 \\[(\\d+)\\]");
    }

    static void says(View button, String text) {
        // reset clears earlier toasts, so the toast compared below can only come from this click.
        ShadowToast.reset();
        click(button);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static SharedPreferences option() {
        // The login, logout and withdrawal tests read isAuto, email and pw from this same "option"
        // preferences file.
        return GlobalLib.getPreference(RuntimeEnvironment.getApplication(), "option");
    }

    static String raw(int id) throws IOException {
        // try-with-resources closes the raw stream, and the bytes are decoded as UTF-8 so they
        // compare exactly with the text the screens display.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Login_Activity loginScreen(boolean gamemode) {
        // The gamemode extra selects where a successful login goes: false leads to
        // Wallet_main_activity and true to Game_charge, as the tests below assert.
        return start(Login_Activity.class, new Intent().putExtra("gamemode", gamemode));
    }

    /** Logs in through the login screen, with or without auto-login; returns the next screen's intent. */
    static Intent logIn(Login_Activity login, String email, String pw, boolean auto) {
        // The auto-login box is ticked before the button is pressed, so the login saves isAuto,
        // email and pw.
        if (auto) {
            click(login.binding.cbAutoLogin);
        }
        login.binding.editId.setText(email);
        login.binding.editPassword.setText(pw);
        click(login.binding.tvLoginButton);
        // Login runs asynchronously, so the intent is read only after the screen finishes. peek
        // leaves the intent queued, so callers can still pass login to next.
        waitUntil(login::isFinishing);
        return shadowOf(login).peekNextStartedActivity();
    }

    static Wallet_main_activity walletMain(String email, String pw) {
        Login_Activity login = loginScreen(false);
        // auto is true, so email and pw are saved to option, and the logout test then checks which
        // of the two survive.
        logIn(login, email, pw, true);
        return next(login, Wallet_main_activity.class);
    }

    // Job 2: login (version check, IP lookup, token), the wallet with the token, then auto-login.
    @Test
    public void loginOpensWalletWithTokenAndAutoLoginRepeatsIt() throws Exception {
        String email = member("pass123!");
        Login_Activity login = loginScreen(false);
        waitUntil(() -> "127.0.0.1".equals(login.deviceIpAddress));
        Intent toWallet = logIn(login, email, "pass123!", true);
        assertEquals(Wallet_main_activity.class.getName(), toWallet.getComponent().getClassName());
        // The token handed to the wallet is resolved through me to confirm that it belongs to this
        // member.
        assertEquals(email, me(toWallet.getStringExtra("accessToken")).getString("fd_username"));
        assertTrue(option().getBoolean("isAuto", false));
        assertEquals(email, option().getString("email", ""));
        assertEquals("pass123!", option().getString("pw", ""));

        // A second login screen, with auto-login saved, fills in the e-mail and finishes by itself
        // without any click.
        Login_Activity again = loginScreen(false);
        assertEquals(email, again.binding.editId.getText().toString());
        waitUntil(again::isFinishing);
        // get, unlike peek, takes this intent off the queue.
        Intent auto = shadowOf(again).getNextStartedActivity();
        assertEquals(Wallet_main_activity.class.getName(), auto.getComponent().getClassName());
        assertEquals(email, me(auto.getStringExtra("accessToken")).getString("fd_username"));
    }

    // Job 2, game mode: Game_charge gets the typed e-mail and the member's phone, so its SMS check passes.
    @Test
    public void gameModeLoginHandsEmailAndPhoneToGameCharge() throws Exception {
        String email = member("pass123!");
        // The phone comes from the member record, so it can be compared with what Game_charge
        // shows and used as the SMS recipient.
        String phone = me(login(email, "pass123!")).getString("fd_phone");
        Login_Activity login = loginScreen(true);
        logIn(login, email, "pass123!", false);
        Game_charge charge = next(login, Game_charge.class);
        assertEquals(email, charge.email);
        assertEquals(phone, charge.binding.tvPhone2.getText().toString());

        click(charge.binding.tvExchangeAuthBtn);
        // The code field turns visible only after the send request completes, so the code is read
        // only after that.
        waitUntil(() -> charge.binding.editExchangePhoneAuth.getVisibility() == View.VISIBLE);
        charge.binding.editExchangePhoneAuth.setText(code("SMS " + phone));
        says(charge.binding.tvExchangeNumberAuthBtn, charge.getString(R.string.wallet_text_131));
        assertTrue(charge.exchangeAuthCheck);
    }

    // Job 3: terms popups, e-mail check, SMS and e-mail codes, submit, result, back to login, log in.
    @Test
    public void signupVerifiesAndCreatesMemberWhoCanLogIn() throws Exception {
        Login_Activity login = loginScreen(false);
        click(login.binding.tvSignupButton);
        Signup_activity signup = next(login, Signup_activity.class);

        // Parallel arrays: index i pairs a button with the popup title and the raw text it should
        // show, so reordering one array breaks the pairing.
        TextView[] views = {signup.binding.tvAgree2ViewBtn, signup.binding.tvAgree3ViewBtn, signup.binding.tvAgree4ViewBtn};
        int[] titles = {R.string.wallet_text_74_1, R.string.wallet_text_75_1, R.string.wallet_text_76_1};
        int[] texts = {R.raw.service, R.raw.personal, R.raw.marketting};
        for (int i = 0; i < 3; i++) {
            click(views[i]);
            Popup_activity popup = next(signup, Popup_activity.class);
            assertEquals(signup.getString(titles[i]), popup.binding.tvTitle.getText().toString());
            assertEquals(raw(texts[i]), popup.binding.tvContent.getText().toString());
            click(popup.binding.tvClose);
            assertTrue(popup.isFinishing());
        }

        // nanoTime gives each run a new e-mail, so the duplicate check succeeds.
        String email = "s" + System.nanoTime() + "@test.kr";
        String phone = phone();
        signup.binding.editEmail.setText(email);
        click(signup.binding.tvEmailCheck);
        waitForToast(signup.getString(R.string.wallet_text_201));

        // The phone is typed with dashes, for example 01012345678 becomes 010-1234-5678, while the
        // SMS is still matched under the plain digits; this assumes an 11-digit number.
        signup.binding.editPhone.setText(phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7));
        click(signup.binding.tvPhoneAuth);
        waitUntil(() -> signup.binding.editPhoneAutNumber.getVisibility() == View.VISIBLE);
        signup.binding.editPhoneAutNumber.setText(code("SMS " + phone));
        says(signup.binding.tvPhoneAuthCheckBtn, signup.getString(R.string.wallet_text_131));
        // A correct code locks the phone field.
        assertFalse(signup.binding.editPhone.isEnabled());

        click(signup.binding.tvEmailAuthBtn);
        waitForToast(signup.getString(R.string.wallet_text_231));
        assertEquals(View.VISIBLE, signup.binding.editEmailAuthNumber.getVisibility());
        signup.binding.editEmailAuthNumber.setText(code("e-mail " + email));
        says(signup.binding.tvEmailAuthCheckBtn, signup.getString(R.string.wallet_text_232));
        assertFalse(signup.binding.editEmail.isEnabled());

        signup.binding.editPw.setText("pass123!");
        signup.binding.editPwCheck.setText("pass123!");
        // checkBoxAll ticks every agreement, including agreement 4 and the SMS option, which is
        // why the member later shows fd_marketing "sms".
        click(signup.binding.checkBoxAll);
        assertTrue(signup.binding.checkBoxAgree4.isChecked() && signup.binding.checkBoxSms.isChecked());
        click(signup.binding.textView88);
        waitUntil(signup::isFinishing);
        Signup_result_activity result = next(signup, Signup_result_activity.class);
        click(result.binding.textView98);
        assertTrue(result.isFinishing());
        // The result screen closes back onto the original login screen, which stayed open the
        // whole time.
        assertFalse(login.isFinishing());

        JSONObject member = me(login(email, "pass123!"));
        assertEquals(phone, member.getString("fd_phone"));
        assertEquals("sms", member.getString("fd_marketing"));
    }

    // Job 4: the second step, started with the extras it reads.
    @Test
    public void signupSecondChecksNicknameAndSendsStylesAndCoins() throws Exception {
        String email = "t" + System.nanoTime() + "@test.kr";
        String nick = "n" + System.nanoTime();
        // The second step is started directly with the extras it reads, skipping the first step;
        // refcode is empty.
        Intent intent = new Intent().putExtra("email", email).putExtra("pw", "pass123!").putExtra("phone", phone())
                .putExtra("refcode", "").putExtra("experience", "sms");
        Signup_second_activity second = start(Signup_second_activity.class, intent);
        second.binding.editNickname.setText(nick);
        click(second.binding.tvNicknameAlreadyBtn);
        waitForToast(second.getString(R.string.wallet_text_143));
        // Style boxes 01 and 03 and coin boxes 02 and 08 produce the stored lists asserted below,
        // with each entry followed by a comma, for example "ETH,DASH,".
        click(second.binding.cbStyle01);
        click(second.binding.cbStyle03);
        click(second.binding.cbFavoriteCoin02);
        click(second.binding.cbFavoriteCoin08);
        // This radio button leads to fd_usage_coin "yes".
        click(second.binding.radioButton);
        click(second.binding.textView94);
        waitUntil(second::isFinishing);
        next(second, Signup_result_activity.class);

        JSONObject member = me(login(email, "pass123!"));
        assertEquals(nick, member.getString("fd_nickname"));
        assertEquals("sms", member.getString("fd_marketing"));
        assertEquals("feminine,Refined,", member.getString("fd_favorite_style"));
        assertEquals("ETH,DASH,", member.getString("fd_favorite_coin"));
        assertEquals("yes", member.getString("fd_usage_coin"));
    }

    // Job 5: the e-mail is sent by SMS to the phone; a new password by e-mail, and it logs in.
    @Test
    public void findEmailByPhoneAndPasswordByEmail() throws Exception {
        String email = member("pass123!");
        String phone = me(login(email, "pass123!")).getString("fd_phone");
        Login_Activity login = loginScreen(false);

        click(login.binding.tvFindEmail);
        Find_email_activity findEmail = next(login, Find_email_activity.class);
        // Here the phone is split only once, for example 010-12345678.
        findEmail.binding.editPhone.setText(phone.substring(0, 3) + "-" + phone.substring(3));
        click(findEmail.binding.tvFindEmailBtn);
        waitUntil(findEmail::isFinishing);
        // ShadowToast was not reset, so this checks the latest toast from the whole test, which
        // must come from finding the e-mail.
        assertEquals(findEmail.getString(R.string.find_email_text_01), ShadowToast.getTextOfLatestToast());
        assertEquals(email, sent("SMS " + phone, "가입하신 이메일은 (\\S+) 입니다"));

        click(login.binding.tvFindPw);
        Find_password_activity findPw = next(login, Find_password_activity.class);
        findPw.binding.editEmail.setText(email);
        click(findPw.binding.tvFindPwBtn);
        waitUntil(findPw::isFinishing);
        assertEquals(findPw.getString(R.string.find_password_text_01), ShadowToast.getTextOfLatestToast());
        // The temporary password is taken from the e-mail and is proven valid by the login below.
        String temp = sent("e-mail " + email, "임시 비밀번호는 (\\S+) 입니다");
        assertEquals(email, me(login(email, temp)).getString("fd_username"));
    }

    // Job 6: drawer menu 6 logs out, keeping the e-mail but not the password, and login stays put.
    @Test
    public void logoutFromDrawerKeepsEmailButNotPassword() throws Exception {
        String email = member("pass123!");
        Wallet_main_activity main = walletMain(email, "pass123!");
        menu(main, R.id.menu_6);
        assertTrue(main.isFinishing());
        Login_Activity login = next(main, Login_Activity.class);
        // The default "x" makes a missing key fail, so the check passes only if pw was stored as
        // an empty string.
        assertEquals("", option().getString("pw", "x"));
        assertEquals(email, login.binding.editId.getText().toString());
        // The password field and the finishing state are checked only after the loading dialog
        // closes.
        waitUntil(() -> !login.loading_dialog.isShowing());
        assertEquals("", login.binding.editPassword.getText().toString());
        assertFalse(login.isFinishing());
    }

    // Job 6: drawer menu 12 → withdrawal deletes the member and the saved login.
    @Test
    public void withdrawalFromDrawerDeletesMemberAndSavedLogin() throws Exception {
        String email = member("pass123!");
        Wallet_main_activity main = walletMain(email, "pass123!");
        menu(main, R.id.menu_12);
        SignOut_activity signOut = next(main, SignOut_activity.class);
        signOut.binding.editCurPw.setText("pass123!");
        click(signOut.binding.tvSignOutBtn);
        waitUntil(signOut::isFinishing);
        assertTrue(ShadowToast.showedToast("회원 탈퇴가 완료되었습니다."));
        assertTrue(main.isFinishing());
        // The defaults "x" and true make a missing key fail, so withdrawal must store empty
        // strings and false.
        assertEquals("", option().getString("email", "x"));
        assertEquals("", option().getString("pw", "x"));
        assertFalse(option().getBoolean("isAuto", true));
        // The new login screen is started from signOut, not main, and its e-mail field is empty.
        Login_Activity login = next(signOut, Login_Activity.class);
        assertEquals("", login.binding.editId.getText().toString());
        // The old credentials are posted straight to /member/login; a false result shows that the
        // member no longer exists.
        assertFalse(api("POST", "/member/login", null, new JSONObject().put("username", email).put("pw", "pass123!"))
                .getBoolean("result"));
    }

    // Job 6: Change_password_activity, started with a token.
    @Test
    public void changePasswordWithToken() throws Exception {
        String email = member("pass123!");
        // Opened directly with a fresh token from login, without going through the drawer.
        Change_password_activity change = start(Change_password_activity.class,
                new Intent().putExtra("accessToken", login(email, "pass123!")));
        change.binding.editCurPw.setText("pass123!");
        change.binding.editPw.setText("newpass9#");
        change.binding.editPwCheck.setText("newpass9#");
        click(change.binding.tvChangePwBtn);
        waitUntil(change::isFinishing);
        assertEquals(change.getString(R.string.password_txt7), ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves that the change reached the server.
        assertEquals(email, me(login(email, "newpass9#")).getString("fd_username"));
    }

    // Job 7: drawer menu 18 → the three terms.
    @Test
    public void agreementShowsTheThreeTerms() throws Exception {
        Wallet_main_activity main = walletMain(member("pass123!"), "pass123!");
        menu(main, R.id.menu_18);
        Agreement_Activity terms = next(main, Agreement_Activity.class);
        // Each terms text must match its raw resource exactly, as in the signup popups.
        assertEquals(raw(R.raw.service), terms.binding.tvService.getText().toString());
        assertEquals(raw(R.raw.personal), terms.binding.tvPersonal.getText().toString());
        assertEquals(raw(R.raw.marketting), terms.binding.tvMarketing.getText().toString());
        click(terms.binding.backButton);
        assertTrue(terms.isFinishing());
    }
}
