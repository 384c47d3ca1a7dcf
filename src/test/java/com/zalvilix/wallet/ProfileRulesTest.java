/*
 * Drives the KYC, profile photo, notice, inquiry, my page, game charge, send and bank screens
 * through Robolectric against the test backend, and checks what each screen refuses and what it
 * does with empty answers. Each test starts from a fresh member with a wallet via loggedIn, which
 * returns {email, token} as m. Backend answers replaced with answer last until restore or the end
 * of the test, so a screen started after answer sees the replaced body. Tests read results from
 * toasts, dialogs, bound views and follow-up API calls.
 */
package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The rules, refusals and empty answers that the profile jobs rest on. */
public class ProfileRulesTest extends ProfileTest {

    @Test
    public void kycNumberRulesFollowTheDocumentType() throws Exception {
        String[] m = loggedIn();
        kyc_activity kyc = start(kyc_activity.class, new Intent().putExtra("accessToken", m[1]).putExtra("email", m[0]));
        // The screen shows kyc_text_012 once it has loaded, so waiting for it keeps the spinner
        // checks below from racing the first load.
        waitForToast(text(kyc, R.string.kyc_text_012));
        // The hint is built as document name + digits + required length + kyc_text_024, so the
        // passport hint for type 0 reads name, digits, "9", suffix.
        String digits = " " + text(kyc, R.string.kyc_text_011) + " ";

        type(kyc, 0);
        assertEquals("여권" + digits + "9" + text(kyc, R.string.kyc_text_024), kyc.binding.editNumber.getHint().toString());
        // Position 0 accepts one or two letters in either case followed by eight digits:
        // "ab12345678" (10 characters) passes, but three letters, seven digits or no letter fail.
        assertTrue(kyc.checkInputNumber("A12345678") && kyc.checkInputNumber("ab12345678"));
        assertFalse(kyc.checkInputNumber("A1234567") || kyc.checkInputNumber("ABC12345678") || kyc.checkInputNumber("123456789"));

        type(kyc, 1);
        // Position 1 wants exactly 13 digits; 12 digits, a hyphen or the passport form are
        // refused.
        assertTrue(kyc.checkInputNumber("9001011234567"));
        assertFalse(kyc.checkInputNumber("900101123456") || kyc.checkInputNumber("900101-123456") || kyc.checkInputNumber("A12345678"));

        type(kyc, 2);
        // Position 2 shows the new/old licence pair with "new" checked by default, and new
        // licences need 12 digits, not 10.
        assertEquals(View.VISIBLE, kyc.binding.drivetypelayout.getVisibility());
        assertTrue(kyc.binding.checkDriveTypeNew.isChecked());
        assertTrue(kyc.checkInputNumber("123456789012"));
        assertFalse(kyc.checkInputNumber("1234567890"));
        // Checking "old" unchecks "new", shows the region spinner and switches the rule and hint
        // to 10 digits; clicking it again restores "new" alone.
        click(kyc.binding.checkDriveTypeOld);
        assertFalse(kyc.binding.checkDriveTypeNew.isChecked());
        assertEquals(View.VISIBLE, kyc.binding.spLicenseType2Loc.getVisibility());
        assertEquals("운전면허증" + digits + "10" + text(kyc, R.string.kyc_text_024), kyc.binding.editNumber.getHint().toString());
        assertTrue(kyc.checkInputNumber("1234567890"));
        assertFalse(kyc.checkInputNumber("123456789012"));
        click(kyc.binding.checkDriveTypeOld);
        assertTrue(kyc.binding.checkDriveTypeNew.isChecked() && !kyc.binding.checkDriveTypeOld.isChecked());

        // Registration checks first name, then last name, then number, one refusal per click, so
        // each field is filled just after its refusal.
        click(kyc.binding.tvKycRegBtn);
        assertEquals(text(kyc, R.string.kyc_text_009), ShadowToast.getTextOfLatestToast());
        kyc.binding.editFirstName.setText("길동");
        click(kyc.binding.tvKycRegBtn);
        assertEquals(text(kyc, R.string.kyc_text_010), ShadowToast.getTextOfLatestToast());
        kyc.binding.editLastName.setText("홍");
        click(kyc.binding.tvKycRegBtn);
        assertEquals("운전면허증 " + text(kyc, R.string.kyc_text_011), ShadowToast.getTextOfLatestToast());
        // Ten digits while the new-licence type (12 digits) is selected gives the length refusal
        // kyc_text_015 + document name + kyc_text_016.
        kyc.binding.editNumber.setText("1234567890");
        click(kyc.binding.tvKycRegBtn);
        assertEquals(text(kyc, R.string.kyc_text_015) + " 운전면허증 " + text(kyc, R.string.kyc_text_016), ShadowToast.getTextOfLatestToast());
        // Switching to "old" makes the same 10 digits valid, and region position 1 is picked so it
        // appears in the stored record.
        click(kyc.binding.checkDriveTypeOld);
        kyc.binding.spLicenseType2Loc.setSelection(1);
        click(kyc.binding.tvKycRegBtn);
        waitForToast(text(kyc, R.string.kyc_text_017));
        JSONObject record = api("GET", "/kyc", m[1], null).getJSONObject("data");
        // The server's record joins type and number to "driving", the region at position 1, then
        // the digits.
        assertEquals("driving 부산 1234567890", record.getString("fd_license_type") + " " + record.getString("fd_license_number"));
    }

    /**
     * Selects a document type and idles the main looper so the spinner listener runs, then asserts
     * selectLicence_type follows the position.
     */
    private static void type(kyc_activity kyc, int position) {
        kyc.binding.spLicenseType.setSelection(position);
        idle();
        assertEquals(position, kyc.selectLicence_type);
    }

    @Test
    public void photoNeedsPermissionAndACameraAndUploadsOnlyACompletedCrop() throws Exception {
        String[] m = loggedIn();
        Mypage_activity my = start(Mypage_activity.class, new Intent().putExtra("accessToken", m[1]));
        waitUntil(() -> !loading());

        // Both permissions are denied first, so the TedPermission screen must ask the platform.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        click(my.binding.tvPhotoEdit);
        // The positive button of the photo dialog is the camera choice; albumPhoto uses the
        // negative one for the album.
        dialog(AlertDialog.BUTTON_POSITIVE, null);
        Intent ask = shadowOf(my).getNextStartedActivity();
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        // Dismissing TedPermission's own dialog leads to the platform request, which appears in
        // the same started-activity queue.
        dialog(AlertDialog.BUTTON_NEGATIVE, null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(my).getNextStartedActivity().getAction());
        // Request code 10 with -1 for both permissions reports a denial, which shows the
        // camera-denied dialog.
        ted.onRequestPermissionsResult(10, ask.getStringArrayExtra("permissions"), new int[] {-1, -1});
        idle();
        assertEquals("카메라 권한을 거부하셨습니다.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        dialog(AlertDialog.BUTTON_NEGATIVE, null);
        // After the denial nothing is started, neither a camera nor a retry.
        assertNull(shadowOf(my).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        click(my.binding.tvPhotoEdit);
        dialog(AlertDialog.BUTTON_POSITIVE, null);
        permissions(my);
        // With permissions granted but no activity resolving ACTION_IMAGE_CAPTURE, the app starts
        // nothing.
        assertNull("no camera app: nothing starts", shadowOf(my).getNextStartedActivity());

        // A resolvable capture activity is registered so the app finds a camera and sends the
        // capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(my.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent shot = photoFromCamera(my);
        // A cancelled capture must not start the cropper.
        shadowOf(my).receiveResult(shot, Activity.RESULT_CANCELED, null);
        assertNull("cancelled camera: no crop", shadowOf(my).getNextStartedActivity());

        shot = photoFromCamera(my);
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI is a content URI of the app's authority under bling_crop, named by its
        // last path segment.
        assertEquals("content://com.zalvilix.wallet/bling_crop/" + out.getLastPathSegment(), out.toString());
        // A FileProvider is registered under that authority so the resolver can open the URI for
        // writing, as a camera app would.
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.zalvilix.wallet";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        try (OutputStream o = my.getContentResolver().openOutputStream(out)) {
            o.write(Files.readAllBytes(image(0xffc02020).toPath()));
        }
        shadowOf(my).receiveResult(shot, Activity.RESULT_OK, null);
        idle();
        Intent crop = shadowOf(my).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(my).receiveResult(crop, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled crop leaves no loading dialog, and the server still has no photo.
        assertFalse("cancelled crop: no upload", loading());
        assertTrue(me(m[1]).isNull("fd_photo"));

        // The same camera result is delivered again without a new capture, so the app crops the
        // output file it already holds.
        shadowOf(my).receiveResult(shot, Activity.RESULT_OK, null);
        // The content URI maps to cacheDir/bling_crop with the same name, and the bytes written
        // through the provider are there.
        File taken = new File(new File(my.getCacheDir(), "bling_crop"), out.getLastPathSegment());
        assertTrue(taken.length() > 0);
        crop(my, Uri.fromFile(taken), image(0xff20c020));
        waitForToast(text(my, R.string.wallet_text_227));
        // After the crop the uploaded photo is stored under a name ending in .jpg.
        assertTrue(me(m[1]).getString("fd_photo").endsWith(".jpg"));

        // An inquiry screen recreated while the camera is in front still crops the photo it asked for.
        ActivityController<Question> asking = Robolectric.buildActivity(Question.class, new Intent().putExtra("accessToken", m[1])).setup();
        click(asking.get().binding.tvSetImage);
        dialog(AlertDialog.BUTTON_POSITIVE, null);
        permissions(asking.get());
        Uri photo = shadowOf(asking.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreating the inquiry screen before request 102 returns means the new instance must
        // still know the output file, or crop's source assertion fails.
        Question back = asking.recreate().get();
        back.onActivityResult(102, Activity.RESULT_OK, null);
        crop(back, Uri.fromFile(new File(new File(back.getCacheDir(), "bling_crop"), photo.getLastPathSegment())), image(0xff2020c0));
        waitForToast(text(back, R.string.wallet_text_278));
    }

    /**
     * Goes photo button, camera choice, granted TedPermission, and returns the capture intent
     * after asserting its action.
     */
    private static Intent photoFromCamera(Mypage_activity my) {
        click(my.binding.tvPhotoEdit);
        dialog(AlertDialog.BUTTON_POSITIVE, null);
        permissions(my);
        Intent shot = shadowOf(my).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        return shot;
    }

    @Test
    public void emptyAnswersShowOnePlaceholderAndAReloadReplacesIt() throws Exception {
        String[] m = loggedIn();
        Notice_view list = start(Notice_view.class, new Intent().putExtra("accessToken", m[1]).putExtra("email", m[0]));
        RecyclerView rows = list.binding.rcView;
        // The real backend gives three notices; the test waits for them before replacing the
        // answer.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        answer("/notice", 200, "{\"result\":true,\"message\":\"\",\"data\":{\"list\":[]}}");
        click(list.binding.tvReflash);
        waitUntil(() -> !loading());
        // An empty list yields exactly one row, the placeholder with tv_empty visible, not zero
        // rows.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_empty).getVisibility());
        restore("/notice");
        click(list.binding.tvReflash);
        waitUntil(() -> !loading());
        // After restoring the real answer a reload shows the three notices again, so the
        // placeholder is replaced, not kept as an extra row.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("전송 전 확인해 주세요", label(row(rows, 0), R.id.tv_title));

        // The FAQ endpoint is answered before the screen starts, so its first load sees a bare
        // empty array and shows one placeholder.
        answer("/cs/qna", 200, "{\"result\":true,\"message\":\"\",\"data\":[]}");
        FAQ_view faq = start(FAQ_view.class, new Intent().putExtra("accessToken", m[1]).putExtra("email", m[0]));
        waitUntil(() -> !loading());
        assertEquals(1, faq.binding.rcView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(faq.binding.rcView, 0).findViewById(R.id.tv_empty).getVisibility());

        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // With null data the notice popup finishes itself and stores today's yyyyMMdd under "date"
        // in the "notice" preferences.
        answer("/notice/last", 200, "{\"result\":true,\"message\":\"\",\"data\":null}");
        Notice none = start(Notice.class, new Intent());
        waitUntil(none::isFinishing);
        assertEquals(today, none.getSharedPreferences("notice", 0).getString("date", null));
        restore("/notice/last");
        Notice again = start(Notice.class, new Intent());
        waitUntil(() -> !loading());
        // With a notice present, the popup opens with its checkbox checked.
        assertTrue(again.binding.checkBox.isChecked());
        click(again.binding.checkBox);
        click(again.binding.tvCloseBtn);
        assertTrue(again.isFinishing());
        // Unchecking the box and closing finishes the popup and writes "" as the date.
        assertEquals("", again.getSharedPreferences("notice", 0).getString("date", null));
    }

    @Test
    public void inquiryChecksItsFieldsAndClosesTheLoadingDialogWhenSendingFails() throws Exception {
        String[] m = loggedIn();
        Question q = start(Question.class, new Intent().putExtra("accessToken", m[1]));
        q.binding.editEmail2.setText("abc@g");
        // Typing "abc@g" offers exactly one completion, the gmail address.
        assertEquals(1, q.binding.editEmail2.getAdapter().getCount());
        assertEquals("abc@gmail.com", q.binding.editEmail2.getAdapter().getItem(0));
        q.binding.editEmail2.setText("");

        int[] refusals = {R.string.wallet_text_279, R.string.wallet_text_280, R.string.wallet_text_126, R.string.wallet_text_128,
                R.string.wallet_text_136, R.string.wallet_text_281};
        TextView[] fill = {q.binding.editTitle, q.binding.editContent, q.binding.editEmail2, q.binding.editPhone2};
        String[] with = {"문의", "내용", "not-an-email", "01012345678"};
        // Each click gives the next refusal; i=0 title, i=1 content, i=2 email, i=3 phone (email
        // is "not-an-email" but phone is checked first), i=4 the email format, after which the
        // valid email is set; i=5 is the agreement, checked below.
        for (int i = 0; i < refusals.length; i++) {
            click(q.binding.tvSendButton);
            assertEquals(text(q, refusals[i]), ShadowToast.getTextOfLatestToast());
            if (i < fill.length) {
                fill[i].setText(with[i]);
            } else if (i == 4) {
                q.binding.editEmail2.setText(m[0]);
            }
        }
        click(q.binding.checkBoxAll2);
        // A 500 reply makes sending fail after validation passed.
        answer("/cs", 500, "server error");
        click(q.binding.tvSendButton);
        waitForToast(text(q, R.string.error_1));
        // The failure closes the loading dialog and keeps the typed title.
        assertFalse(loading());
        assertEquals("문의", shown(q.binding.editTitle));
    }

    @Test
    public void myPageRefusesWrongInputAndKeepsTheSavedPasswordWithoutAutoLogin() throws Exception {
        String[] m = loggedIn();
        // A second member gives a nickname that is already taken.
        String other = member(PW);
        Mypage_activity my = start(Mypage_activity.class, new Intent().putExtra("accessToken", m[1]));
        waitUntil(() -> shown(my.binding.editEmail).equals(m[0]));
        assertFalse(my.binding.checkBoxAgree01.isChecked() || my.binding.checkBoxSms2.isChecked());
        // "n" + characters 1 to 7 of the email makes an eight-character nickname.
        my.binding.editNickName.setText("n" + m[0].substring(1, 8));

        // Empty, too weak and wrong current passwords are each refused from the password dialog
        // before any nickname change.
        String[][] passwords = {{"", text(my, R.string.password_txt1)}, {"abc", text(my, R.string.wallet_text_135)},
                {"zzzz999!", "비밀번호가 일치하지 않습니다."}};
        for (String[] p : passwords) {
            click(my.binding.tvNickChangeBtn);
            dialog(AlertDialog.BUTTON_POSITIVE, p[0]);
            waitForToast(p[1]);
        }
        my.binding.editNickName.setText(other.substring(0, 9));
        click(my.binding.tvNickChangeBtn);
        dialog(AlertDialog.BUTTON_POSITIVE, PW);
        waitForToast("이미 사용 중인 닉네임입니다.");

        click(my.binding.tvPhoneAuth);
        dialog(AlertDialog.BUTTON_POSITIVE, PW);
        waitUntil(() -> my.binding.editPhoneAutNumber.getVisibility() == View.VISIBLE);
        // A wrong seven-digit code is refused with wallet_text_132 and the phone field stays
        // editable.
        my.binding.editPhoneAutNumber.setText("0000000");
        click(my.binding.tvPhoneAuthCheckBtn);
        assertEquals(text(my, R.string.wallet_text_132), ShadowToast.getTextOfLatestToast());
        assertTrue(my.binding.editPhone.isEnabled());

        // "Agree all" checks SMS and email; unchecking both clears "agree all".
        click(my.binding.checkBoxAgree01);
        assertTrue(my.binding.checkBoxSms2.isChecked() && my.binding.checkBoxEmail2.isChecked());
        click(my.binding.checkBoxSms2);
        click(my.binding.checkBoxEmail2);
        assertFalse(my.binding.checkBoxAgree01.isChecked());

        // Both empty gives txt4, missing confirmation txt5, mismatch txt6, letters only the
        // weak-password refusal; each toast is read at once after the dialog.
        String[][] news = {{"", "", text(my, R.string.password_change_txt4)}, {"efgh567?", "", text(my, R.string.password_change_txt5)},
                {"efgh567?", "efgh567!", text(my, R.string.password_change_txt6)}, {"efghijkl", "efghijkl", text(my, R.string.wallet_text_135)}};
        for (String[] n : news) {
            my.binding.editNewPw.setText(n[0]);
            my.binding.editNewPwCheck.setText(n[1]);
            click(my.binding.tvChangePwBtn);
            dialog(AlertDialog.BUTTON_POSITIVE, PW);
            assertEquals(n[2], ShadowToast.getTextOfLatestToast());
        }
        // With auto-login off and an empty saved password, a successful change must leave that
        // password empty.
        my.getSharedPreferences("option", 0).edit().putBoolean("isAuto", false).putString("pw", "").commit();
        my.binding.editNewPw.setText("efgh567?");
        my.binding.editNewPwCheck.setText("efgh567?");
        click(my.binding.tvChangePwBtn);
        dialog(AlertDialog.BUTTON_POSITIVE, PW);
        waitForToast(text(my, R.string.password_txt7));
        assertEquals("", my.getSharedPreferences("option", 0).getString("pw", null));
        // The new password logs in.
        login(m[0], "efgh567?");

        // The postal finder returns postal code, road address and the literal string "null" as
        // building.
        Intent road = new Intent().putExtra("postal", "48058").putExtra("road", "부산 해운대구 센텀중앙로 79").putExtra("building", "null");
        click(my.binding.tvFindPostal);
        shadowOf(my).receiveResult(shadowOf(my).getNextStartedActivity(), Activity.RESULT_OK, road);
        assertEquals("부산 해운대구 센텀중앙로 79", shown(my.binding.editAddress));
        click(my.binding.tvFindPostal);
        shadowOf(my).receiveResult(shadowOf(my).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled second search keeps the earlier postal code.
        assertEquals("48058", shown(my.binding.editPostal));
    }

    @Test
    public void gameChargeAmountRules() throws Exception {
        String[] m = loggedIn();
        Intent charge = new Intent().putExtra("accessToken", m[1]).putExtra("phone", me(m[1]).getString("fd_phone")).putExtra("email", m[0]);
        JSONObject config = api("GET", "/point/config", m[1], null);
        // The config is served without fd_price to see how the total behaves with no price.
        config.getJSONObject("data").remove("fd_price");
        answer("/point/config", 200, config.toString());
        Game_charge priceless = start(Game_charge.class, charge);
        waitUntil(() -> !loading());
        priceless.binding.editExchaingePrice.setText("100");
        // Without a price, 100 gives a total of "0".
        assertEquals("0", shown(priceless.binding.tvTotalExchaingePrice2));
        restore("/point/config");

        Game_charge game = start(Game_charge.class, charge);
        // Balance "0" shows that the real config has loaded.
        waitUntil(() -> "0".equals(shown(game.binding.tvMoneyPrice1)));
        click(game.binding.tvExchangeBtn);
        assertEquals(text(game, R.string.wallet_text_141), ShadowToast.getTextOfLatestToast());
        game.binding.editExchaingePrice.setText("100");
        click(game.binding.tvExchangeBtn);
        // An amount without phone verification is refused with wallet_text_125.
        assertEquals(text(game, R.string.wallet_text_125), ShadowToast.getTextOfLatestToast());

        click(game.binding.tvExchangeAuthBtn);
        waitUntil(() -> game.binding.editExchangePhoneAuth.getVisibility() == View.VISIBLE);
        game.binding.editExchangePhoneAuth.setText("0000000");
        click(game.binding.tvExchangeNumberAuthBtn);
        assertEquals(text(game, R.string.wallet_text_132), ShadowToast.getTextOfLatestToast());
        // The real code is read from the sent message by the pattern's digits.
        game.binding.editExchangePhoneAuth.setText(sent("인증번호 \\[(\\d+)\\]"));
        click(game.binding.tvExchangeNumberAuthBtn);

        // 99 is below the minimum, 10000100 above the maximum, 150 is refused by game_text_10, and
        // 600 passes those rules but exceeds the zero balance.
        String[][] amounts = {{"99", text(game, R.string.wallet_text_197)}, {"10000100", text(game, R.string.wallet_text_199)},
                {"150", text(game, R.string.game_text_10)}, {"600", "잔액이 부족합니다."}};
        for (String[] a : amounts) {
            game.binding.editExchaingePrice.setText(a[0]);
            click(game.binding.tvExchangeBtn);
            waitForToast(a[1]);
        }
        // None of the refused charges changed the balance.
        assertEquals("0", shown(game.binding.tvMoneyPrice1));
    }

    @Test
    public void sendOpensOnTheFirstContractWhenTheMarketHasNoMoneyType() throws Exception {
        String[] m = loggedIn();
        // The market list without money-type entries is served so the send screen opens with no
        // money entry.
        JSONArray market = api("GET", "/wallet/market", m[1], null).getJSONArray("data"), coins = new JSONArray();
        for (int i = 0; i < market.length(); i++) {
            if (!market.getJSONObject(i).getString("fd_type").equals("money")) coins.put(market.getJSONObject(i));
        }
        answer("/wallet/market", 200, new JSONObject().put("result", true).put("data", coins).toString());
        Wallet_main_activity main = main(m[1]);
        waitUntil(() -> main.contractDataList.size() == coins.length());
        click(main.findViewById(R.id.tv_trade_01));
        Wallet_trade_activity send = opened(main, Wallet_trade_activity.class);
        // The send screen's spinner starts on the first remaining contract.
        assertEquals(main.contractDataList.get(0).fd_name, send.binding.spinner.getSelectedItem());
    }

    @Test
    public void bankRefusesWhatItsStateDoesNotAllow() throws Exception {
        String[] m = loggedIn();
        Banking_info_activity bank = start(Banking_info_activity.class, new Intent().putExtra("accessToken", m[1]));
        waitUntil(() -> !loading());
        // With no account, change and delete are refused, and registration asks for the account
        // number, then the holder.
        click(bank.binding.tvBankChangeBtn);
        assertEquals(text(bank, R.string.banking_text_16), ShadowToast.getTextOfLatestToast());
        click(bank.binding.tvBankDelBtn);
        assertEquals(text(bank, R.string.banking_text_18), ShadowToast.getTextOfLatestToast());
        click(bank.binding.tvBankRegBtn);
        assertEquals(text(bank, R.string.banking_text_06), ShadowToast.getTextOfLatestToast());
        bank.binding.editBankAccount.setText("12345678901");
        click(bank.binding.tvBankRegBtn);
        assertEquals(text(bank, R.string.banking_text_07), ShadowToast.getTextOfLatestToast());
        bank.binding.editBankUserName.setText("홍길동");
        click(bank.binding.tvBankRegBtn);
        waitForToast(text(bank, R.string.banking_text_08) + "\n" + text(bank, R.string.banking_text_26));

        // A second registration is refused once an account exists.
        click(bank.binding.tvBankRegBtn);
        assertEquals(text(bank, R.string.banking_text_17), ShadowToast.getTextOfLatestToast());
        // Changing an unverified account is refused with banking_text_30.
        click(bank.binding.tvBankChangeBtn);
        assertEquals(text(bank, R.string.banking_text_30), ShadowToast.getTextOfLatestToast());
        click(bank.binding.tvBankAuthCehckBtn);
        assertEquals(text(bank, R.string.banking_text_22), ShadowToast.getTextOfLatestToast());
        // A wrong code is refused, clears the field, and the server keeps fd_auth "no".
        bank.binding.editBankAuthText.setText("wrong");
        click(bank.binding.tvBankAuthCehckBtn);
        waitForToast(text(bank, R.string.banking_text_31));
        assertEquals("", shown(bank.binding.editBankAuthText));
        assertEquals("no", api("GET", "/payment/bank", m[1], null).getJSONObject("data").getString("fd_auth"));

        // A stored account with no verification state yet.
        JSONObject stored = new JSONObject().put("fd_bank", "국민은행").put("fd_account", "1").put("fd_holder", "홍길동")
                .put("fd_auth", "").put("fd_sender", "");
        // An empty fd_auth is treated like "no": change is still refused with banking_text_30.
        answer("/payment/bank", 200, new JSONObject().put("result", true).put("data", stored).toString());
        Banking_info_activity blank = start(Banking_info_activity.class, new Intent().putExtra("accessToken", m[1]));
        waitUntil(() -> !loading());
        click(blank.binding.tvBankChangeBtn);
        assertEquals(text(blank, R.string.banking_text_30), ShadowToast.getTextOfLatestToast());
    }
}
