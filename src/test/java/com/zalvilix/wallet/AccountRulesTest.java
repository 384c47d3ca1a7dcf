/*
 * Drives the login, signup, find-e-mail, find-password, change-password and withdrawal screens
 * under Robolectric against the in-process backend from AppTest. It checks each message a screen
 * gives before it lets a job go on. Messages the backend refuses with are not hard-coded: refusal
 * sends the same request over HTTP and returns its message, so a test compares the toast with
 * whatever text the backend gives. Each test makes its own member or uses an address built from a
 * UUID or nanoTime, so tests share the backend but not accounts. Within a test, each assertion
 * expects the message for the first condition still unmet after the edits made so far.
 */
package com.zalvilix.wallet;

import static com.zalvilix.wallet.AccountJobsTest.code;
import static com.zalvilix.wallet.AccountJobsTest.loginScreen;
import static com.zalvilix.wallet.AccountJobsTest.me;
import static com.zalvilix.wallet.AccountJobsTest.phone;
import static com.zalvilix.wallet.AccountJobsTest.says;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the account jobs rest on. */
public class AccountRulesTest extends AppTest {

    /** The backend's refusal for this call, as the app shows it. */
    static String refusal(String method, String path, String token, JSONObject body) throws Exception {
        // Sends the request directly through api, so the expected toast is exactly the backend's
        // text for the same input.
        JSONObject answer = api(method, path, token, body);
        // Guards the helper: if the call were accepted, the returned message would not be a
        // refusal and the test would compare against the wrong text.
        assertFalse(answer.getBoolean("result"));
        return answer.getString("message");
    }

    /**
     * Clicks a button and waits up to ten seconds until the latest toast equals the given text.
     */
    static void answers(TextView button, String text) {
        // Clearing earlier toasts first means a toast with the same text from a previous step
        // cannot satisfy the wait.
        ShadowToast.reset();
        click(button);
        waitForToast(text);
    }

    /** Which right-hand icon a field shows. */
    static int icon(TextView view) {
        // Index 2 of getCompoundDrawables is the drawable on the right, and getCreatedFromResId
        // gives the resource it was inflated from, so tests can compare it with R.drawable ids.
        return shadowOf(view.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void screenSetWithAViewIsPaddedByTheSystemBars() {
        Login_Activity login = loginScreen(false);
        // Insets.of takes left, top, right and bottom, so the system bars take 60 at the top and
        // 40 at the bottom; the root view's padding must match those two values.
        WindowInsetsCompat bars = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 60, 0, 40)).build();
        // Dispatching to the decor view lets the insets travel down to the root of the binding, as
        // they would on a device.
        ViewCompat.dispatchApplyWindowInsets(login.getWindow().getDecorView(), bars);
        assertEquals(60, login.binding.getRoot().getPaddingTop());
        assertEquals(40, login.binding.getRoot().getPaddingBottom());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        // The member's real password is pass123!, so wrong12! below is a well-formed password that
        // still fails at the backend.
        String email = member("pass123!");
        Login_Activity login = loginScreen(false);
        // The first click has both fields empty; the second has only the e-mail; the third has a
        // wrong password and expects the backend's own refusal text.
        answers(login.binding.tvLoginButton, login.getString(R.string.wallet_text_45));
        login.binding.editId.setText(email);
        answers(login.binding.tvLoginButton, login.getString(R.string.wallet_text_44));
        login.binding.editPassword.setText("wrong12!");
        answers(login.binding.tvLoginButton, refusal("POST", "/member/login", null,
                new JSONObject().put("username", email).put("pw", "wrong12!")));
        // Staying open and starting no activity shows that a refused login leaves the user on this
        // screen.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginAsksForUpdateWhenBackendVersionIsNewer() throws Exception {
        String email = member("pass123!");
        // The installed app is older than the backend's 1.23.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zalvilix.wallet").versionName = "1.0";
        // The screen is built only after the version name is changed, so it reads 1.0 as the
        // installed version.
        Login_Activity login = loginScreen(false);
        login.binding.editId.setText(email);
        login.binding.editPassword.setText("pass123!");
        click(login.binding.tvLoginButton);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.version_1), shadowOf(dialog).getTitle().toString());
        assertEquals(login.getString(R.string.version_2), shadowOf(dialog).getMessage().toString());
        // The version label ends with the installed version name after ". v".
        assertTrue(login.binding.textView67.getText().toString().endsWith(". v1.0"));

        // The negative button only shows a toast; the positive one starts an intent whose data
        // points at this app's package in the market.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(login.getString(R.string.version_4), ShadowToast.getTextOfLatestToast());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals("market://details?id=com.zalvilix.wallet", store.getDataString());
        // After the one store intent nothing else was started, and the login screen stays open
        // after both buttons.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signupSubmitNeedsTermsCheckedEmailAndValidMatchingPasswordThenVerifiedEmailAndPhone() throws Exception {
        // A blank Intent is enough because the first signup step reads no extras here.
        Signup_activity signup = start(Signup_activity.class, new Intent());
        TextView submit = signup.binding.textView88;
        says(submit, signup.getString(R.string.wallet_text_124));
        // Checking the first three agreements leaves checkBoxAll off; adding the fourth turns on
        // both checkBoxAll and checkBoxSms, and unchecking it turns both off again.
        click(signup.binding.checkBoxAgree1);
        click(signup.binding.checkBoxAgree2);
        click(signup.binding.checkBoxAgree3);
        assertFalse(signup.binding.checkBoxAll.isChecked());
        click(signup.binding.checkBoxAgree4);
        assertTrue(signup.binding.checkBoxAll.isChecked() && signup.binding.checkBoxSms.isChecked());
        click(signup.binding.checkBoxAgree4);
        assertFalse(signup.binding.checkBoxAll.isChecked() || signup.binding.checkBoxSms.isChecked());
        says(submit, signup.getString(R.string.wallet_text_126));

        // nanoTime keeps the address unused on the shared backend, so the duplicate check below
        // passes.
        signup.binding.editEmail.setText("r" + System.nanoTime() + "@test.kr");
        says(submit, signup.getString(R.string.wallet_text_200));
        answers(signup.binding.tvEmailCheck, signup.getString(R.string.wallet_text_201));
        says(submit, signup.getString(R.string.password_txt1));
        // In these cases a password without a symbol, such as abcd1234, gets the red cancel icon,
        // while abcd123! gets the pink check icon.
        signup.binding.editPw.setText("abcd1234");
        assertEquals(R.drawable.dr_cancel_red_icon, icon(signup.binding.editPw));
        says(submit, signup.getString(R.string.password_txt2));
        // A mismatched confirmation gives one message; a matching confirmation of a password that
        // breaks the rule gives another, so the match is checked before the rule.
        signup.binding.editPwCheck.setText("abcd1235");
        says(submit, signup.getString(R.string.password_txt3));
        signup.binding.editPwCheck.setText("abcd1234");
        says(submit, signup.getString(R.string.wallet_text_135));
        signup.binding.editPw.setText("abcd123!");
        assertEquals(R.drawable.dr_check_pink_icon, icon(signup.binding.editPw));
        signup.binding.editPwCheck.setText("abcd123!");
        says(submit, signup.getString(R.string.wallet_text_235));
        // The e-mail code can be requested only after the duplicate check and a valid, matching
        // password.
        answers(signup.binding.tvEmailAuthBtn, signup.getString(R.string.wallet_text_231));
        // The code sent for this address is typed in, and checking it confirms the e-mail.
        signup.binding.editEmailAuthNumber.setText(code("e-mail " + signup.binding.editEmail.getText()));
        says(signup.binding.tvEmailAuthCheckBtn, signup.getString(R.string.wallet_text_232));
        says(submit, signup.getString(R.string.wallet_text_125));
        // Adding one character to the confirmed e-mail sends submit back to the duplicate-check
        // message, so any edit voids both the check and the confirmation; nothing is started at
        // the end.
        signup.binding.editEmail.append("x");
        says(submit, signup.getString(R.string.wallet_text_200));
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void signupRefusesDuplicateEmailAndWrongCodes() throws Exception {
        String taken = member("pass123!");
        Signup_activity signup = start(Signup_activity.class, new Intent());
        // With no e-mail typed, the duplicate check refuses before any request.
        says(signup.binding.tvEmailCheck, signup.getString(R.string.wallet_text_126));
        signup.binding.editEmail.setText(taken);
        // An e-mail already held by a member is refused with the backend's text and a red icon,
        // and the code button still asks for the duplicate check.
        answers(signup.binding.tvEmailCheck, refusal("POST", "/member/email", null, new JSONObject().put("email", taken)));
        assertEquals(R.drawable.dr_cancel_red_icon, icon(signup.binding.editEmail));
        says(signup.binding.tvEmailAuthBtn, signup.getString(R.string.wallet_text_200));

        // Asking for an SMS code with no phone number is refused on the screen.
        says(signup.binding.tvPhoneAuth, signup.getString(R.string.wallet_text_128));
        String phone = phone();
        signup.binding.editPhone.setText(phone);
        click(signup.binding.tvPhoneAuth);
        waitUntil(() -> signup.binding.editPhoneAutNumber.getVisibility() == View.VISIBLE);
        says(signup.binding.tvPhoneAuthCheckBtn, signup.getString(R.string.wallet_text_130));
        String sms = code("SMS " + phone);
        // Picks a code sure to differ from the one sent: 000000 unless the real code is 000000,
        // then 000001.
        signup.binding.editPhoneAutNumber.setText(sms.equals("000000") ? "000001" : "000000");
        says(signup.binding.tvPhoneAuthCheckBtn, signup.getString(R.string.wallet_text_132));
        signup.binding.editPhoneAutNumber.setText(sms);
        // Typing the right code but changing the number before checking is refused, and the phone
        // field stays editable because nothing was confirmed.
        signup.binding.editPhone.setText(phone());
        says(signup.binding.tvPhoneAuthCheckBtn, signup.getString(R.string.wallet_text_238));
        assertTrue(signup.binding.editPhone.isEnabled());

        // The same sequence for e-mail: a fresh address passes the duplicate check, a code is
        // sent, and checking with an empty field, a wrong code and a changed address each gives
        // its own message.
        String email = "c" + System.nanoTime() + "@test.kr";
        signup.binding.editEmail.setText(email);
        answers(signup.binding.tvEmailCheck, signup.getString(R.string.wallet_text_201));
        answers(signup.binding.tvEmailAuthBtn, signup.getString(R.string.wallet_text_231));
        says(signup.binding.tvEmailAuthCheckBtn, signup.getString(R.string.wallet_text_235));
        String mail = code("e-mail " + email);
        signup.binding.editEmailAuthNumber.setText(mail.equals("000000") ? "000001" : "000000");
        says(signup.binding.tvEmailAuthCheckBtn, signup.getString(R.string.wallet_text_236));
        signup.binding.editEmailAuthNumber.setText(mail);
        signup.binding.editEmail.setText("other" + email);
        says(signup.binding.tvEmailAuthCheckBtn, signup.getString(R.string.wallet_text_237));
        // As with the phone, a refused confirmation leaves the e-mail field editable.
        assertTrue(signup.binding.editEmail.isEnabled());
    }

    @Test
    public void signupSecondNeedsCheckedFreeNickname() throws Exception {
        String email = member("pass123!");
        // Takes the nickname of an existing member so the duplicate check is sure to fail.
        String taken = me(login(email, "pass123!")).getString("fd_nickname");
        // The second step gets the first step's data as extras, with a fresh e-mail and phone so
        // only the nickname is tested.
        Intent intent = new Intent().putExtra("email", "d" + System.nanoTime() + "@test.kr").putExtra("pw", "pass123!")
                .putExtra("phone", phone()).putExtra("refcode", "").putExtra("experience", "");
        Signup_second_activity second = start(Signup_second_activity.class, intent);
        TextView submit = second.binding.textView94;
        // With an empty nickname, both submit and the check button give the same message.
        says(submit, second.getString(R.string.wallet_text_133));
        says(second.binding.tvNicknameAlreadyBtn, second.getString(R.string.wallet_text_133));
        second.binding.editNickname.setText(taken);
        // Until the check passes, submit keeps asking for it, including after the backend refuses
        // a taken nickname.
        says(submit, second.getString(R.string.wallet_text_134));
        answers(second.binding.tvNicknameAlreadyBtn, refusal("POST", "/member/nickname", null, new JSONObject().put("nickname", taken)));
        says(submit, second.getString(R.string.wallet_text_134));
        // A nanoTime-based nickname is free; appending a character afterwards voids the check, and
        // no activity is started.
        second.binding.editNickname.setText("f" + System.nanoTime());
        answers(second.binding.tvNicknameAlreadyBtn, second.getString(R.string.wallet_text_143));
        second.binding.editNickname.append("x");
        says(submit, second.getString(R.string.wallet_text_134));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void findEmailAndPasswordRefuseEmptyBadAndUnknown() throws Exception {
        Find_email_activity findEmail = start(Find_email_activity.class, new Intent());
        says(findEmail.binding.tvFindEmailBtn, findEmail.getString(R.string.wallet_text_128));
        // The number is typed with dashes, while refusal sends it as digits only to get the
        // matching backend message.
        findEmail.binding.editPhone.setText("019-0000-0000");
        answers(findEmail.binding.tvFindEmailBtn, refusal("POST", "/sms/find", null, new JSONObject().put("number", "01900000000")));
        // A refused search leaves the find-e-mail screen open.
        assertFalse(findEmail.isFinishing());

        Find_password_activity findPw = start(Find_password_activity.class, new Intent());
        says(findPw.binding.tvFindPwBtn, findPw.getString(R.string.wallet_text_126));
        // An address with no dot in its domain gets the red icon and a format message; adding .kr
        // makes it valid, and the backend then refuses it as unknown.
        findPw.binding.editEmail.setText("nobody@test");
        assertEquals(R.drawable.dr_cancel_red_icon, icon(findPw.binding.editEmail));
        says(findPw.binding.tvFindPwBtn, findPw.getString(R.string.wallet_text_136));
        findPw.binding.editEmail.setText("nobody@test.kr");
        assertEquals(R.drawable.dr_check_pink_icon, icon(findPw.binding.editEmail));
        answers(findPw.binding.tvFindPwBtn, refusal("POST", "/email/find", null, new JSONObject().put("email", "nobody@test.kr")));
        assertFalse(findPw.isFinishing());
    }

    @Test
    public void changePasswordChecksFieldsRuleAndCurrentPassword() throws Exception {
        String email = member("pass123!");
        String token = login(email, "pass123!");
        // The access token goes in as the accessToken extra, as the screen receives it from the
        // app.
        Change_password_activity change = start(Change_password_activity.class, new Intent().putExtra("accessToken", token));
        TextView submit = change.binding.tvChangePwBtn;
        // The messages come in field order: current password, new password rule, confirmation
        // match, then rule, so each edit moves the check one step on.
        says(submit, change.getString(R.string.password_txt1));
        change.binding.editCurPw.setText("wrong12!");
        says(submit, change.getString(R.string.password_change_txt4));
        change.binding.editPw.setText("newpass99");
        says(submit, change.getString(R.string.password_change_txt5));
        change.binding.editPwCheck.setText("newpass98");
        says(submit, change.getString(R.string.password_change_txt6));
        change.binding.editPwCheck.setText("newpass99");
        says(submit, change.getString(R.string.wallet_text_135));
        change.binding.editPw.setText("newpass9#");
        change.binding.editPwCheck.setText("newpass9#");
        // Once every field is valid, the wrong current password is refused by the backend with the
        // same text refusal gets for the PUT.
        answers(submit, refusal("PUT", "/member/pw", token, new JSONObject().put("pw", "wrong12!").put("new_pw", "newpass9#")));
        assertFalse(change.isFinishing());
        // Logging in with the old password still works, so the refused change left the account as
        // it was.
        assertEquals(email, me(login(email, "pass123!")).getString("fd_username"));
    }

    @Test
    public void withdrawalNeedsTheRightPassword() throws Exception {
        String email = member("pass123!");
        String token = login(email, "pass123!");
        SignOut_activity signOut = start(SignOut_activity.class, new Intent().putExtra("accessToken", token));
        says(signOut.binding.tvSignOutBtn, signOut.getString(R.string.password_txt1));
        signOut.binding.editCurPw.setText("wrong12!");
        answers(signOut.binding.tvSignOutBtn, refusal("DELETE", "/member", token, new JSONObject().put("pw", "wrong12!")));
        assertFalse(signOut.isFinishing());
        // The member still exists after the refused withdrawal, since its token still reads the
        // profile.
        assertEquals(email, me(token).getString("fd_username"));
    }
}
