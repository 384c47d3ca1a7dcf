/*
 * Covers the profile, KYC, bank, game charge, notice, FAQ and inquiry jobs: each test starts from
 * a member held as an e-mail and token pair, opens a screen through the wallet, acts on it, then
 * checks the result both on screen and in the backend through api or me. Codes the backend prints
 * for SMS or a bank deposit are read back with sent and typed into the screens, so the order is
 * request, read, then check. Photos are fed in as generated bitmaps, and screens opened for a
 * result are built by hand with their result returned to the caller.
 */
package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The profile, KYC, bank, game charge, notice and inquiry jobs, each from a logged-in member through the screens the app opens. */
public class ProfileJobsTest extends ProfileTest {

    @Test
    public void myPageEditsProfilePasswordPhotoAndAddress() throws Exception {
        // m[0] is the member's e-mail and m[1] its token, as the uses below show.
        String[] m = loggedIn();
        Mypage_activity my = menu(main(m[1]), R.id.menu_1, Mypage_activity.class);
        waitUntil(() -> shown(my.binding.editEmail).equals(m[0]));
        assertEquals(me(m[1]).getString("fd_phone"), shown(my.binding.editPhone));

        String nick = "n" + m[0].substring(1, 8);
        my.binding.editNickName.setText(nick);
        click(my.binding.tvNickChangeBtn);
        // The change happens only after the password is confirmed in a dialog; the backend then
        // holds the new nickname.
        dialog(AlertDialog.BUTTON_POSITIVE, PW);
        waitForToast(text(my, R.string.wallet_text_151));
        assertEquals(nick, me(m[1]).getString("fd_nickname"));

        my.binding.editPhone.setText("010-5555-1234");
        click(my.binding.tvPhoneAuth);
        dialog(AlertDialog.BUTTON_POSITIVE, PW);
        waitUntil(() -> my.binding.editPhoneAutNumber.getVisibility() == View.VISIBLE);
        // The number was typed with dashes, and the regex looks for the code printed for the
        // digits-only number.
        my.binding.editPhoneAutNumber.setText(sent("\\[SMS 01055551234\\] 인증번호 \\[(\\d+)\\]"));
        click(my.binding.tvPhoneAuthCheckBtn);
        waitForToast(text(my, R.string.wallet_text_152));
        assertEquals("01055551234", me(m[1]).getString("fd_phone"));

        // Ticking the SMS box also ticks agree01, and saving stores sms as the marketing choice.
        click(my.binding.checkBoxSms2);
        assertTrue(my.binding.checkBoxAgree01.isChecked());
        click(my.binding.tvMarketingBtn);
        waitForToast(text(my, R.string.wallet_text_154));
        assertEquals("sms", me(m[1]).getString("fd_marketing"));

        // Saved auto-login data holds the old password, so the check below shows the screen
        // rewrites it after a change.
        SharedPreferences option = my.getSharedPreferences("option", 0);
        option.edit().putBoolean("isAuto", true).putString("email", m[0]).putString("pw", PW).commit();
        my.binding.editNewPw.setText("efgh567?");
        my.binding.editNewPwCheck.setText("efgh567?");
        click(my.binding.tvChangePwBtn);
        dialog(AlertDialog.BUTTON_POSITIVE, PW);
        waitForToast(text(my, R.string.password_txt7));
        assertEquals("", shown(my.binding.editNewPw));
        assertEquals("efgh567?", option.getString("pw", null));
        // A fresh login screen finishes by itself and opens the wallet, so the updated saved
        // password still logs in.
        Login_Activity auto = start(Login_Activity.class, new Intent());
        waitUntil(() -> auto.isFinishing());
        assertEquals(Wallet_main_activity.class.getName(), shadowOf(auto).getNextStartedActivity().getComponent().getClassName());

        click(my.binding.tvPhotoEdit);
        albumPhoto(my, image(0xff2060c0));
        waitForToast(text(my, R.string.wallet_text_227));
        waitUntil(() -> my.binding.ivPhoto.getDrawable() instanceof BitmapDrawable);
        assertTrue(me(m[1]).getString("fd_photo").endsWith(".jpg"));
        click(my.binding.ivPhoto);
        Image_popup_activity popup = next(my, Image_popup_activity.class);
        // The popup shows the very same Bitmap object as the profile view.
        assertSame(((BitmapDrawable) my.binding.ivPhoto.getDrawable()).getBitmap(),
                ((BitmapDrawable) popup.binding.ivImage.getDrawable()).getBitmap());

        click(my.binding.tvFindPostal);
        Intent find = shadowOf(my).getNextStartedActivity();
        // The postal search intent is built into the address screen by hand; calling its TestApp
        // JavaScript interface directly stands in for the page's answer.
        Daum_address_activity daum = start(Daum_address_activity.class, find);
        ((Daum_address_activity.MyJavaScriptInterface) shadowOf(daum.wv_search_address).getJavascriptInterface("TestApp"))
                .setAddress("06236", "서울 강남구 테헤란로 152", "강남파이낸스센터");
        assertTrue(daum.isFinishing());
        // The result is handed back to my page, which fills the postal code and joins the two
        // address parts with a space.
        shadowOf(my).receiveResult(find, shadowOf(daum).getResultCode(), shadowOf(daum).getResultIntent());
        assertEquals("06236", shown(my.binding.editPostal));
        assertEquals("서울 강남구 테헤란로 152 강남파이낸스센터", shown(my.binding.editAddress));
    }

    @Test
    public void kycRegistersThenTakesCoverBackAndPortrait() throws Exception {
        String[] m = loggedIn();
        kyc_activity kyc = menu(main(m[1]), R.id.menu_14, kyc_activity.class);
        waitForToast(text(kyc, R.string.kyc_text_012));
        // Picks the second licence type; idle lets the spinner's selection listener run before the
        // fields are filled.
        kyc.binding.spLicenseType.setSelection(1);
        idle();
        kyc.binding.editFirstName.setText("길동");
        kyc.binding.editLastName.setText("홍");
        kyc.binding.editNumber.setText("9001011234567");
        click(kyc.binding.tvKycRegBtn);
        waitForToast(text(kyc, R.string.kyc_text_017));

        String type = "주민등록증 ";
        // Three uploads in order, each expected to toast its entry of done followed by the
        // kyc_text_021 text; the first two start with the licence type label.
        String[] done = {type + text(kyc, R.string.kyc_text_018), type + text(kyc, R.string.kyc_text_019), text(kyc, R.string.kyc_text_020)};
        for (String part : done) {
            albumPhoto(kyc, image(0xff808080));
            waitForToast(part + text(kyc, R.string.kyc_text_021));
        }
        waitUntil(() -> kyc.binding.checkBox4.isChecked());
        assertTrue(kyc.binding.checkBox2.isChecked() && kyc.binding.checkBox3.isChecked());
        assertEquals(text(kyc, R.string.kyc_text_022), shown(kyc.binding.tvStatus));
        assertEquals(View.GONE, kyc.binding.tvKycRegBtn.getVisibility());
        // The backend stores the chosen type as idcard and keeps the portrait as a .jpg.
        JSONObject record = api("GET", "/kyc", m[1], null).getJSONObject("data");
        assertEquals("길동 홍 idcard 9001011234567", record.getString("fd_first_name") + " " + record.getString("fd_last_name")
                + " " + record.getString("fd_license_type") + " " + record.getString("fd_license_number"));
        assertTrue(record.getString("fd_portrait").endsWith(".jpg"));

        // A bitmap set straight on the cover view reaches the popup as the same object.
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        kyc.binding.ivCover.setImageBitmap(shot);
        click(kyc.binding.ivCover);
        Image_popup_activity popup = next(kyc, Image_popup_activity.class);
        assertSame(shot, ((BitmapDrawable) popup.binding.ivImage.getDrawable()).getBitmap());
    }

    @Test
    public void bankAccountRegistersVerifiesChangesAndDeletes() throws Exception {
        String[] m = loggedIn();
        Banking_info_activity bank = menu(main(m[1]), R.id.menu_5, Banking_info_activity.class);
        waitUntil(() -> !loading());
        // Selects the bank by its position in spinnerkeys, which must line up with the spinner's
        // entries.
        bank.binding.spBanks.setSelection(bank.spinnerkeys.indexOf("국민은행"));
        bank.binding.editBankAccount.setText("12345678901");
        bank.binding.editBankUserName.setText("홍길동");
        click(bank.binding.tvBankRegBtn);
        waitForToast(text(bank, R.string.banking_text_08) + "\n" + text(bank, R.string.banking_text_26));
        assertEquals(View.VISIBLE, bank.binding.layout1.getVisibility());

        // The code is read from the deposit text the backend prints and typed in to confirm the
        // account.
        bank.binding.editBankAuthText.setText(sent("1원 입금, 보낸 분: (\\d+)"));
        click(bank.binding.tvBankAuthCehckBtn);
        waitForToast(text(bank, R.string.banking_text_27));
        waitUntil(() -> bank.authCehck);
        assertEquals("yes", api("GET", "/payment/bank", m[1], null).getJSONObject("data").getString("fd_auth"));

        // Changing the account number resets the backend's fd_auth to no, and the confirm area
        // appears again.
        bank.binding.editBankAccount.setText("98765432109");
        click(bank.binding.tvBankChangeBtn);
        waitForToast(text(bank, R.string.banking_text_14));
        JSONObject changed = api("GET", "/payment/bank", m[1], null).getJSONObject("data");
        assertEquals("국민은행 98765432109 no", changed.getString("fd_bank") + " " + changed.getString("fd_account") + " " + changed.getString("fd_auth"));
        waitUntil(() -> bank.binding.layout1.getVisibility() == View.VISIBLE);

        // Deleting the account finishes the screen and leaves no bank data at the backend.
        click(bank.binding.tvBankDelBtn);
        waitForToast(text(bank, R.string.banking_text_15));
        assertTrue(bank.isFinishing());
        assertTrue(api("GET", "/payment/bank", m[1], null).isNull("data"));
    }

    @Test
    public void gameChargeShowsBalancesChecksSmsChargesAndEndsOnLeaving() throws Exception {
        String[] m = loggedIn();
        // Game charge is turned on at the backend first, so the wallet opens the Game_charge
        // screen.
        api("PUT", "/member/game_charge", m[1], new JSONObject().put("game_charge", "yes"));
        Game_charge game = opened(main(m[1]), Game_charge.class);
        waitUntil(() -> "0".equals(shown(game.binding.tvMoneyPrice1)));
        assertEquals("1GTK : 10M", shown(game.binding.tvCoinPrice));
        assertEquals("500", shown(game.binding.tvMoneyPrice));
        assertEquals(me(m[1]).getString("fd_phone"), shown(game.binding.tvPhone2));

        game.binding.editExchaingePrice.setText("300");
        // With the shown rate of 1GTK to 10M, 300 is shown as 3,000 with grouping.
        assertEquals("3,000", shown(game.binding.tvTotalExchaingePrice2));
        click(game.binding.tvExchangeAuthBtn);
        waitUntil(() -> game.binding.editExchangePhoneAuth.getVisibility() == View.VISIBLE);
        game.binding.editExchangePhoneAuth.setText(sent("인증번호 \\[(\\d+)\\]"));
        click(game.binding.tvExchangeNumberAuthBtn);
        // The code check answers on the spot, so the toast is read without waiting.
        assertEquals(text(game, R.string.wallet_text_131), ShadowToast.getTextOfLatestToast());
        click(game.binding.tvExchangeBtn);
        waitForToast(text(game, R.string.game_text_09));
        // After the charge, the charged total shows 3,000 and the balance drops from 500 to 200.
        waitUntil(() -> "3,000".equals(shown(game.binding.tvMoneyPrice1)));
        assertEquals("200", shown(game.binding.tvMoneyPrice));

        // Leaving by the back button turns charge mode off at the backend.
        click(game.binding.backButton);
        waitUntil(game::isFinishing);
        assertEquals("no", me(m[1]).getString("fd_is_game_charge"));
    }

    @Test
    public void noticesFaqAndInquiries() throws Exception {
        String[] m = loggedIn();
        Wallet_main_activity main = main(m[1]);
        Notice notice = opened(main, Notice.class);
        waitUntil(() -> "개인정보 처리방침 변경 안내".equals(shown(notice.binding.tvSubject)));
        click(notice.binding.checkBox);
        click(notice.binding.tvCloseBtn);
        assertTrue(notice.isFinishing());
        // Checking the box before closing stores today's date as yyyyMMdd under notice.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), notice.getSharedPreferences("notice", 0).getString("date", null));

        Notice_view list = menu(main, R.id.menu_15, Notice_view.class);
        RecyclerView rows = list.binding.rcView;
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Rows are looked up again after each click, since the list may rebind its views; a click
        // on the first row shows its content and a second click hides it.
        View first = row(rows, 0);
        assertEquals("전송 전 확인해 주세요", label(first, R.id.tv_title));
        click(first);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_content).getVisibility());
        click(row(rows, 0));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_content).getVisibility());
        // Refreshing reloads the same three notices.
        click(list.binding.tvReflash);
        waitUntil(() -> !loading());
        assertEquals(3, rows.getAdapter().getItemCount());

        FAQ_view faq = menu(main, R.id.menu_17, FAQ_view.class);
        waitUntil(() -> faq.binding.rcView.getAdapter().getItemCount() == 3);
        assertEquals("지갑은 어떻게 만드나요?", label(row(faq.binding.rcView, 0), R.id.tv_title));
        // FAQ rows use the same layout as notices but hide the time.
        assertEquals(View.GONE, row(faq.binding.rcView, 0).findViewById(R.id.tv_time).getVisibility());

        cs_view cs = menu(main, R.id.menu_16, cs_view.class);
        // With no inquiries yet, the list shows a single empty row.
        waitUntil(() -> cs.binding.rcView.getAdapter().getItemCount() == 1 && !loading());
        assertEquals("문의내역이 없습니다.", label(row(cs.binding.rcView, 0), R.id.tv_empty));
        click(cs.binding.tvCsinput);
        Question q = next(cs, Question.class);
        click(q.binding.tvSetImage);
        albumPhoto(q, image(0xff00a000));
        waitForToast(text(q, R.string.wallet_text_278));
        q.binding.editTitle.setText("출금 문의");
        q.binding.editContent.setText("환전이 언제 들어오나요?");
        q.binding.editEmail2.setText(m[0]);
        q.binding.editPhone2.setText("01012345678");
        click(q.binding.checkBoxAll2);
        // Sending clears the title and the held photo, and the backend's list now starts with the
        // new inquiry.
        click(q.binding.tvSendButton);
        waitForToast(text(q, R.string.wallet_text_277));
        assertEquals("", shown(q.binding.editTitle));
        assertNull(q.uploadBitmap);
        JSONObject sent = api("GET", "/cs", m[1], null).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("출금 문의", sent.getString("fd_subject"));

        // Reopening the inquiry list shows the sent inquiry in place of the empty row, and the
        // wallet stays open.
        cs_view again = menu(main, R.id.menu_16, cs_view.class);
        waitUntil(() -> !loading() && again.binding.rcView.getAdapter().getItemCount() == 1);
        assertEquals("출금 문의", label(row(again.binding.rcView, 0), R.id.tv_title));
        assertFalse(main.isFinishing());
    }
}
