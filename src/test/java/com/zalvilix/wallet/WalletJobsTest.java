/*
 * Drives the wallet app's own screens under Robolectric against the backend that api(...) reaches,
 * with fresh members made for each test, and checks both what the screens show and what the
 * backend then records. The helpers at the top wait on the main looper, with or without moving its
 * clock, force a layout pass so hidden RecyclerViews get child rows, find rows, dialogs and
 * inputs, and read toasts, the clipboard and the texted code from the captured output. The first
 * group of tests walks the jobs: send, buy, exchange, the logs, backup and restore, the tutorial
 * and navigation. The later group walks refusals and error paths. checkRanges changes the JVM-wide
 * default time zone and sets it back to UTC before it returns.
 */
package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.zxing.client.android.Intents;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The wallet's jobs, each from a logged-in member through the app's own screens, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h800dp")
public class WalletJobsTest extends AppTest {
    /**
     * Password shared by every member made here; member(PW) and login(email, PW) must get the same
     * value.
     */
    static final String PW = "pw12345!";
    /**
     * WTK contract address passed to /tx and to /wallet/account?contract=; the assertions below
     * expect a fresh wallet to hold 1000 of it.
     */
    static final String WTK = "0x7c2e4a6b8d0f1325476980abcdef0123456789ab";

    /**
     * A member as the tests use it: login token, email, and the wallet address the backend
     * returned as fd_address.
     */
    record M(String token, String email, String address) {
    }

    /** A logged-in member whose wallet the backend has made. */
    static M walletMember() throws Exception {
        // The same email is fed straight into login, so the member is logged in before the wallet
        // request.
        String email = member(PW), token = login(email, PW);
        // An empty JSON body is enough to create the wallet; the address comes from
        // data.fd_address of the response.
        return new M(token, email, api("POST", "/wallet/account", token, new JSONObject()).getJSONObject("data").getString("fd_address"));
    }

    /** Wallet_main_activity as Login opens it, once its coins, wallet and member data are in. */
    static Wallet_main_activity main(String token) {
        // Granted before the activity starts, so the screen comes up with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Wallet_main_activity main = start(Wallet_main_activity.class, new Intent().putExtra("accessToken", token));
        // The screen counts as loaded only once all four fields are set and its adapter holds
        // exactly two items; waitClock is used because some of this arrives through delayed posts.
        waitClock(() -> main.address != null && main.phone != null && main.moneyContract != null && main.adp.getItemCount() == 2);
        return main;
    }

    /** The trade screen that `from` opened, once its balance shows and its requests are done. */
    static Wallet_trade_activity trade(Activity from) {
        Wallet_trade_activity trade = next(from, Wallet_trade_activity.class);
        // A non-empty balance line marks the first load as answered; settle() then lets the
        // screen's other requests finish so later assertions do not race them.
        waitUntil(() -> shown(trade.binding.tvCurPoint).length() > 0);
        settle();
        return trade;
    }

    /** Like waitUntil, but lets the clock run too, for the app's delayed posts. */
    static void waitClock(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the virtual clock 100 ms before checking, so runnables posted with a
            // delay come due as the wait goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lets requests still in flight answer. */
    static void settle() {
        // Fifteen rounds of idle plus a 20 ms real sleep give background threads roughly 300 ms of
        // wall time to post their answers to the main looper.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so the helper needs no throws clause and can be called from
                // lambdas.
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T v(Activity a, int id) {
        // The return type is inferred from the caller, so a wrong view type fails with
        // ClassCastException at the call site, and an unknown id gives null.
        return a.findViewById(id);
    }

    static String shown(View parent, int id) {
        // Assumes the view with this id exists and is a TextView; otherwise this throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list after a layout pass of its window: the looper alone does not lay out a window Robolectric keeps hidden. */
    static RecyclerView laid(RecyclerView list) {
        // The root is measured at exactly its current size, so the layout keeps the window's
        // bounds and RecyclerView creates child views for its adapter's items.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return list;
    }

    /** The list row whose view `id` shows `text`. */
    static View row(RecyclerView list, int id, String text) {
        // One-element array because the lambda can only capture effectively final locals.
        View[] found = new View[1];
        waitClock(() -> {
            // laid(list) runs again on each loop check, so rows bound since the last poll are
            // seen; if several rows match, the last one wins.
            for (int i = 0; i < laid(list).getChildCount(); i++) {
                if (shown(list.getChildAt(i), id).equals(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        // Only reached once some row matched.
        return found[0];
    }

    static AlertDialog answer(String message, int button) {
        // Waits for the newest alert dialog to be showing with exactly this message, so an older
        // dialog still on screen cannot satisfy it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // `button` is one of the AlertDialog.BUTTON_* constants; the idle runs the work the click
        // posts, such as dismissal and its listener.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returned so a caller can later compare dialog identity, as the exchange rules test does.
        return dialog;
    }

    static AutoCompleteTextView input(View view) {
        // Depth-first search: returns the first AutoCompleteTextView in child order, or null when
        // the tree has none.
        if (view instanceof AutoCompleteTextView) return (AutoCompleteTextView) view;
        // Leaf views fail the instanceof check, so the loop body never runs for them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AutoCompleteTextView found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The tap shows a new toast with this text. */
    static void toast(String text, Runnable tap) {
        // Counting toasts before the tap means a toast with the same text shown earlier cannot
        // satisfy the wait; only the latest toast's text is compared.
        int before = ShadowToast.shownToastCount();
        tap.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item as text; throws if nothing has been copied yet.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String day(int offset) {
        // Uses the default time zone; Calendar.add rolls across month and year ends, so offset -1
        // on the first of a month gives the last day of the previous month.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /** The code the stand-in "texts" while the tap runs. */
    static String smsCode(Runnable tap) {
        // Offset into the captured output before the tap, so only bytes written during the tap are
        // searched.
        int from = printed.size();
        tap.run();
        byte[] all = printed.toByteArray();
        // Matches a bracketed "SMS" tag with digits, a fixed label, then digits in brackets; group
        // 1 is those last digits.
        Matcher m = Pattern.compile("\\[SMS [0-9]+] 인증번호 \\[([0-9]+)]").matcher(new String(all, from, all.length - from, StandardCharsets.UTF_8));
        // Fails when nothing matching was printed; otherwise the first match is used.
        assertTrue(m.find());
        return m.group(1);
    }

    /** Each range button labels (and loads) the range from its days before today up to today; the picker's confirmed default range, this month. */
    static void checkRanges(Activity log, BooleanSupplier listed) {
        // Buttons and day offsets pair by index: clicking tv_log_2 must label the range as day(-7)
        // + " ~ " + day(0).
        int[] buttons = {R.id.tv_log_1, R.id.tv_log_2, R.id.tv_log_3, R.id.tv_log_4};
        int[] days = {-1, -7, -15, -30};
        for (int i = 0; i < buttons.length; i++) {
            click(v(log, buttons[i]));
            assertEquals(day(days[i]) + " ~ " + day(0), shown(v(log, R.id.tv_log_5)));
            // Each range triggers a reload, so the caller's list condition is waited for again
            // after every click.
            waitClock(listed);
        }
        confirmPicker(log);
        // The picker's default is the first of this month through today, both given as UTC millis;
        // they are formatted here in the default zone, which matches UTC as long as the default is
        // UTC.
        String first = new SimpleDateFormat("yyyy-MM-dd").format(new Date(MaterialDatePicker.thisMonthInUtcMilliseconds()));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(MaterialDatePicker.todayInUtcMilliseconds()));
        assertEquals(first + " ~ " + today, shown(v(log, R.id.tv_log_5)));
        waitClock(listed);

        // Behind UTC, the picked days are still the ones shown.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-01:00"));
        // In GMT-01:00, UTC midnight of the first of a month is 23:00 on the previous day locally,
        // so a screen formatting in the local zone would show a day too early; the expected text
        // is therefore formatted in UTC.
        try {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            confirmPicker(log);
            assertEquals(utc.format(new Date(MaterialDatePicker.thisMonthInUtcMilliseconds())) + " ~ "
                    + utc.format(new Date(MaterialDatePicker.todayInUtcMilliseconds())), shown(v(log, R.id.tv_log_5)));
        } finally {
            // The default zone is JVM-wide, so it is reset in finally even when the assertion
            // fails, keeping later tests on UTC.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        }
        // Returns the screen to the one-day range so the caller's next steps see the same single
        // row as before.
        settle();
        click(v(log, R.id.tv_log_1));
        waitClock(listed);
        settle();
    }

    /** Opens the range picker and confirms the range it offers. */
    static void confirmPicker(Activity log) {
        click(v(log, R.id.btn_date_select));
        // Found by its "DATE_PICKER" tag in the support fragment manager, which requires the log
        // screen to be a FragmentActivity.
        DialogFragment picker = (DialogFragment) ((androidx.fragment.app.FragmentActivity) log).getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // The confirm button belongs to the Material date picker's own layout.
        click(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
    }

    /** Binds the first row again, from a "complete" item to a "ready" one: it shows the plain colour and every decimal. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void rebindAsReady(RecyclerView list, Consumer<String> status) {
        // Re-binds the first visible row's holder in place, bypassing adapter notifications; raw
        // types let any adapter be used.
        RecyclerView.ViewHolder held = list.getChildViewHolder(list.getChildAt(0));
        RecyclerView.Adapter adp = list.getAdapter();
        // Binding "complete" first and then "ready" on the same holder checks that the ready bind
        // overwrites whatever the complete bind left on the reused view.
        status.accept("complete");
        adp.onBindViewHolder(held, 0);
        status.accept("ready");
        adp.onBindViewHolder(held, 0);
        assertEquals(list.getContext().getColor(R.color.text_dark), ((TextView) held.itemView.findViewById(R.id.tv_status)).getCurrentTextColor());
        // The caller set the item's coin to 12345.12345678, so all eight decimals must survive
        // next to the grouped thousands.
        assertEquals("12,345.12345678 KRWP", shown(held.itemView, R.id.tv_coin_price));
    }

    // ---- the jobs ----

    @Test
    public void walletMainShowsCoinsAddressAndRefreshes() throws Exception {
        // No wallet is made through the API here; the address the screen ends up with is compared
        // to what GET /wallet then reports.
        String email = member(PW), token = login(email, PW);
        Wallet_main_activity main = main(token);
        JSONObject wallet = api("GET", "/wallet", token, null).getJSONObject("data");
        assertEquals(wallet.getString("fd_address"), main.address);
        assertEquals(main.address, shown(v(main, R.id.wallet_address)));
        assertNotNull(((BitmapDrawable) ((ImageView) v(main, R.id.qrcode)).getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) ((ImageView) v(main, R.id.barcord)).getDrawable()).getBitmap());
        // The screen shows the first nine characters of the member's email as the name.
        assertEquals(email.substring(0, 9), shown(v(main, R.id.name)));
        RecyclerView coins = v(main, R.id.recyclerView);
        // The two coin rows show won values: 1000 WTK displayed as 150,000 implies 150 won each;
        // GTK is expected at 17,500.
        waitClock(() -> shown(v(main, R.id.tv_money_price)).equals("100000")
                && shown(row(coins, R.id.tv_coin_symbol, "WTK"), R.id.tv_value_2).equals("150,000 원")
                && shown(row(coins, R.id.tv_coin_symbol, "GTK"), R.id.tv_value_2).equals("17,500 원"));
        assertEquals("원화 포인트", shown(v(main, R.id.tv_money_name)));
        assertEquals("KRWP", shown(v(main, R.id.tv_money_symbol)));
        assertEquals("1000", shown(row(coins, R.id.tv_coin_symbol, "WTK"), R.id.tv_coin_value));

        // Copying puts the address on the clipboard and confirms with a toast.
        click(v(main, R.id.tv_copy_address));
        assertEquals(main.address, clipboard());
        waitForToast(main.getString(R.string.wallet_text_37));

        // Another member sends 5 WTK to this wallet, so after a refresh the row must read 1000 + 5
        // = 1005.
        M other = walletMember();
        api("POST", "/tx", other.token, new JSONObject().put("symbol", "WTK").put("contract", WTK).put("amount", "5").put("to", main.address));
        click(v(main, R.id.tv_reflash));
        waitUntil(() -> shown(row(coins, R.id.tv_coin_symbol, "WTK"), R.id.tv_coin_value).equals("1005"));

        // A refresh that starts while another is loading still lists each contract once.
        settle();
        // Two back-to-back refreshes plus 300 ms of real time; if the second one appended
        // contracts to the list again, the count would grow.
        int contracts = main.contractDataList.size();
        main.reflash();
        main.reflash();
        Thread.sleep(300);
        settle();
        assertEquals(contracts, main.contractDataList.size());
    }

    @Test
    public void drawerOpensAndEachEntryOpensItsScreen() throws Exception {
        M m = walletMember();
        Wallet_main_activity main = main(m.token);
        androidx.drawerlayout.widget.DrawerLayout drawer = v(main, R.id.drawer_layout);
        ArrayList<View> menuButton = new ArrayList<>();
        // The drawer's open button is found by its content description; the first match is
        // clicked.
        drawer.findViewsWithText(menuButton, main.getString(R.string.wallet_menu_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(menuButton.get(0));
        // The drawer slides in as frames call computeScroll; Robolectric draws no frames itself.
        waitClock(() -> {
            drawer.computeScroll();
            return drawer.isOpen();
        });

        // Each menu id paired with the screen it must start; menu_8 and menu_10 both lead to the
        // exchange log.
        Object[][] entries = {{R.id.menu_1, Mypage_activity.class}, {R.id.menu_3, Wallet_trade_log_activity.class},
                {R.id.menu_4, Wallet_Tutorial_activity.class}, {R.id.menu_5, Banking_info_activity.class},
                {R.id.menu_7, Wallet_buy_log_activity.class}, {R.id.menu_8, Wallet_exchange_log_activity.class},
                {R.id.menu_10, Wallet_exchange_log_activity.class}, {R.id.menu_11, Wallet_backup_activity.class},
                {R.id.menu_12, SignOut_activity.class}, {R.id.menu_13, Restore_activity.class},
                {R.id.menu_14, kyc_activity.class}, {R.id.menu_15, Notice_view.class}, {R.id.menu_16, cs_view.class},
                {R.id.menu_17, FAQ_view.class}, {R.id.menu_18, Agreement_Activity.class}};
        // Clears starts already queued, so each getNextStartedActivity returns the one started by
        // the click just made.
        shadowOf(main).clearNextStartedActivities();
        for (Object[] entry : entries) {
            click(v(main, (Integer) entry[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // The tutorial and agreement screens are exempt from the token check; every other
            // entry must pass the member's token.
            if (entry[1] != Wallet_Tutorial_activity.class && entry[1] != Agreement_Activity.class) {
                assertEquals(m.token, started.getStringExtra("accessToken"));
            }
        }
        click(v(main, R.id.menu_2));
        // menu_2 opens the trade screen with view06 visible, the same view the WTK send path
        // checks below.
        Wallet_trade_activity send = trade(main);
        assertEquals(View.VISIBLE, send.binding.view06.getVisibility());
        assertEquals(m.address, shown(send.binding.tvAddress));
    }

    @Test
    public void sendToTypedLastSavedEmailAndScannedRecipients() throws Exception {
        M a = walletMember(), b = walletMember();
        Wallet_main_activity main = main(a.token);
        // The WTK row's trade button opens the trade screen for that coin.
        click(row(v(main, R.id.recyclerView), R.id.tv_coin_symbol, "WTK").findViewById(R.id.tv_trade_btn));
        Wallet_trade_activity t = trade(main);
        assertEquals(a.address, shown(t.binding.tvAddress));
        assertEquals(View.VISIBLE, t.binding.view06.getVisibility());

        t.binding.editSendAddress.setText(b.address);
        t.binding.editSendPrice.setText("5");
        // The send goes through: success toast, then a dialog whose message is kept as toLog and
        // answered only at the end of the test.
        click(t.binding.tvSendButton);
        waitForToast(t.getString(R.string.wallet_text_113));
        AlertDialog toLog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(t.getString(R.string.wallet_text_156), shadowOf(toLog).getMessage().toString());
        waitUntil(() -> shown(t.binding.tvCurPoint).startsWith("995 WTK"));
        // The receiver's balance on the backend becomes 1000 + 5 = 1005, matching 995 left for the
        // sender.
        assertEquals("1005", api("GET", "/wallet/account?contract=" + WTK, b.token, null).getJSONObject("data").getString("balance"));

        // Fills in the address of the last recipient, b.
        click(t.binding.tvLatestEnableBtn);
        assertEquals(b.address, shown(t.binding.editSendAddress));

        t.binding.editSendAddress.setText("");
        click(t.binding.tvTradeFavorit);
        // peek leaves the intent queued, so next() can still open the popup while the request is
        // kept for receiveResult.
        Intent asked = shadowOf(t).peekNextStartedActivity();
        Popup_trade_favorit_activity saved = next(t, Popup_trade_favorit_activity.class);
        // After one send, the saved list holds exactly one recipient, labelled with b's email.
        waitClock(() -> laid(saved.list).getChildCount() == 1);
        assertEquals(t.getString(R.string.wallet_text_39) + " : " + b.email, shown(saved.list.getChildAt(0), R.id.tv_data));
        click(saved.list.getChildAt(0));
        assertTrue(saved.isFinishing());
        // Hands the popup's result code and intent back to the trade screen as on return from it.
        shadowOf(t).receiveResult(asked, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        assertEquals(b.address, shown(t.binding.editSendAddress));

        t.binding.editSendAddress.setText("");
        click(t.binding.tvFindEmailAdressBtn);
        // The last appcompat AlertDialog shown is taken; ShadowAlertDialog tracks only the
        // platform AlertDialog class.
        androidx.appcompat.app.AlertDialog byEmail = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog) byEmail = (androidx.appcompat.app.AlertDialog) d;
        }
        // The email field is found by searching the dialog's decor view; its hint must be
        // wallet_text_244.
        AutoCompleteTextView input = input(byEmail.getWindow().getDecorView());
        assertEquals(t.getString(R.string.wallet_text_244), input.getHint().toString());
        input.setText(b.email);
        byEmail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shown(t.binding.editSendAddress).equals(b.address));

        t.binding.editSendAddress.setText("");
        click(t.binding.tvQrcodeScanBtn);
        // The scan request uses the zxing scan action; the result is delivered with RESULT_OK and
        // Intents.Scan.RESULT carrying b's address.
        Intent scan = shadowOf(t).getNextStartedActivity();
        assertEquals(Intents.Scan.ACTION, scan.getAction());
        shadowOf(t).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, b.address));
        assertEquals(b.address, shown(t.binding.editSendAddress));

        // The positive answer on the dialog from the first send opens the trade log with WTK
        // selected and that one send listed.
        toLog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Wallet_trade_log_activity log = next(t, Wallet_trade_log_activity.class);
        assertEquals("WTK", log.selectContract.fd_symbol);
        waitUntil(() -> log.adp.getItemCount() == 1);
    }

    @Test
    public void buyIssuesVirtualAccountRequestsAndCancelsDeposit() throws Exception {
        M a = walletMember();
        Wallet_main_activity main = main(a.token);
        click(v(main, R.id.tv_trade_02));
        Wallet_trade_activity t = trade(main);
        // The buy mode shows view07; with no virtual account yet, buyType03 shows and buyType02
        // stays hidden.
        assertEquals(View.VISIBLE, t.binding.view07.getVisibility());
        waitUntil(() -> t.binding.buyType03.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, t.binding.buyType02.getVisibility());

        t.binding.editVbankRealname.setText("홍길동");
        // Issuing the virtual account needs a confirming answer; afterwards the two groups swap
        // visibility.
        click(t.binding.tvVbankBtn);
        answer(t.getString(R.string.wallet_text_288), AlertDialog.BUTTON_POSITIVE);
        waitForToast(t.getString(R.string.wallet_text_247));
        waitUntil(() -> t.binding.buyType02.getVisibility() == View.VISIBLE);
        JSONObject vbank = api("GET", "/payment/vbank", a.token, null).getJSONObject("data");
        // The account line joins a fixed prefix, the backend's fd_account and the typed name with
        // single spaces.
        assertEquals("기업은행 " + vbank.getString("fd_account") + " 홍길동", shown(t.binding.editSendVirtualBank));
        assertEquals(View.GONE, t.binding.buyType03.getVisibility());

        t.binding.editSendBuyprice.setText("50000");
        // The amount field regroups typed digits with thousands separators as the text changes.
        assertEquals("50,000", shown(t.binding.editSendBuyprice));
        // After confirming, the button changes label and the amount field locks while the deposit
        // is pending.
        click(t.binding.tvBuyBtn);
        answer(t.getString(R.string.wallet_text_158), AlertDialog.BUTTON_POSITIVE);
        waitForToast(t.getString(R.string.wallet_text_248));
        waitUntil(() -> shown(t.binding.tvBuyBtn).equals(t.getString(R.string.wallet_text_283)));
        assertFalse(t.binding.editSendBuyprice.isEnabled());
        assertEquals(t.getString(R.string.wallet_text_282), t.binding.editSendBuyprice.getHint().toString());
        // The backend records the request as a deposit of 50000 with status "ready".
        JSONObject deposit = api("GET", "/deposit", a.token, null).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(50000, deposit.getInt("fd_krw"));
        assertEquals("ready", deposit.getString("fd_status"));

        // A second tap on the same button cancels the pending deposit, unlocks the field and sets
        // the backend status to "cancel".
        click(t.binding.tvBuyBtn);
        answer(t.getString(R.string.wallet_text_286), AlertDialog.BUTTON_POSITIVE);
        waitForToast(t.getString(R.string.wallet_text_284));
        waitUntil(() -> shown(t.binding.tvBuyBtn).equals(t.getString(R.string.wallet_text_28)));
        assertTrue(t.binding.editSendBuyprice.isEnabled());
        assertEquals("cancel", api("GET", "/deposit", a.token, null).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("fd_status"));
    }

    /** Registers a bank account for the member, and with `verify` verifies it with the 1-won sender text. */
    static void bank(String token, boolean verify) throws Exception {
        // Registers only when the member has no bank yet, so calling bank again does not register
        // twice.
        if (api("GET", "/payment/bank", token, null).isNull("data")) {
            api("POST", "/payment/bank", token, new JSONObject().put("bank", "국민은행").put("account", "123-456").put("holder", "홍길동").put("bank_code", "004"));
        }
        if (!verify) return;
        // Verification posts back the fd_sender value the backend assigned to the account.
        String sender = api("GET", "/payment/bank", token, null).getJSONObject("data").getString("fd_sender");
        api("POST", "/payment/bank_auth", token, new JSONObject().put("sender", sender));
    }

    @Test
    public void exchangeToVerifiedAccountWithSmsCode() throws Exception {
        M a = walletMember();
        bank(a.token, true);
        Wallet_main_activity main = main(a.token);
        click(v(main, R.id.tv_trade_03));
        Wallet_trade_activity t = trade(main);
        assertEquals(View.VISIBLE, t.binding.view08.getVisibility());
        // The exchange mode shows the verified account as bank, number and holder joined by
        // spaces.
        waitUntil(() -> shown(t.binding.tvExchangeBank).equals("국민은행 123-456 홍길동"));

        t.binding.editExchaingePrice.setText("10000");
        // For 10,000 entered, the screen shows 8,900 as one total and 10,000 as the other, a
        // difference of 1,100.
        assertEquals("8,900", shown(t.binding.tvTotalExchaingePrice));
        assertEquals("10,000", shown(t.binding.tvTotalExchaingePrice2));
        t.binding.cbExchangeAccountCheck.setChecked(true);
        // smsCode wraps the request tap and the wait for the code field, and returns the code
        // printed meanwhile.
        String code = smsCode(() -> {
            click(t.binding.tvExchangeAuthBtn);
            waitUntil(() -> t.binding.editExchangePhoneAuth.getVisibility() == View.VISIBLE);
        });
        t.binding.editExchangePhoneAuth.setText(code);
        click(t.binding.tvExchangeNumberAuthBtn);
        waitForToast(t.getString(R.string.wallet_text_131));

        click(t.binding.tvExchangeBtn);
        // After the notice is accepted, the button changes to wallet_text_287 and the backend
        // holds exactly one withdrawal.
        answer(t.getString(R.string.exchange_notice), AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> shown(t.binding.tvExchangeBtn).equals(t.getString(R.string.wallet_text_287)));
        JSONArray withdraws = api("GET", "/withdraw", a.token, null).getJSONObject("data").getJSONArray("list");
        assertEquals(1, withdraws.length());
        assertEquals(10000, withdraws.getJSONObject(0).getInt("fd_krw"));
        assertEquals("국민은행 123-456 홍길동", withdraws.getJSONObject(0).getString("fd_bank_account"));
        // The money balance shown as 100000 on the main screen drops to 100000 - 10000 = 90000.
        assertEquals("90000", api("GET", "/wallet/account?contract=" + main.moneyContract.fd_address, a.token, null).getJSONObject("data").getString("usage"));

        // The dialog left after the exchange asks with wallet_text_160; answering negative keeps
        // the trade screen.
        AlertDialog toLog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(t.getString(R.string.wallet_text_160), shadowOf(toLog).getMessage().toString());
        toLog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        t.binding.editExchaingePrice.setText("10000");
        t.binding.cbExchangeAccountCheck.setChecked(true);
        // A second exchange with the same input opens no new dialog and records no second
        // withdrawal.
        click(t.binding.tvExchangeBtn);
        settle();
        assertSame(toLog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, api("GET", "/withdraw", a.token, null).getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void tradeLogListsConfirmsCopiesAndLooksUpHashes() throws Exception {
        M a = walletMember(), b = walletMember();
        // The sender's 25.12345678 WTK goes to b; the hash from the response is compared against
        // the log and lookups below.
        String hash = api("POST", "/tx", a.token, new JSONObject().put("symbol", "WTK").put("contract", WTK).put("amount", "25.12345678").put("to", b.address))
                .getJSONObject("data").getString("transactionHash");
        Wallet_main_activity main = main(b.token);
        click(row(v(main, R.id.recyclerView), R.id.tv_coin_symbol, "WTK").findViewById(R.id.tv_trade_btn));
        Wallet_trade_activity t = trade(main);
        click(t.binding.tvMoveTradeLog);
        Wallet_trade_log_activity log = next(t, Wallet_trade_log_activity.class);
        RecyclerView list = v(log, R.id.rc_view);
        // Kept as a supplier because the same single incoming row is awaited again after spinner
        // and range changes.
        BooleanSupplier incoming = () -> laid(list).getChildCount() == 1 && shown(list.getChildAt(0), R.id.tv_amount).equals("25.12345678 WTK");
        waitClock(incoming);
        // b's balance is 1000 + 25.12345678 = 1025.12345678; the row shows it grouped as
        // 1,025.12345678.
        assertTrue(shown(v(log, R.id.tv_cur_point)).startsWith("1025.12345678 WTK"));
        View item = list.getChildAt(0);
        assertEquals("1,025.12345678 WTK", shown(item, R.id.tv_balance));
        assertEquals(a.email.substring(0, 9), shown(item, R.id.tv_nick));

        // Index of the KRWP entry in the spinner's contracts; the loop throws
        // IndexOutOfBoundsException if there is none.
        int krwp = 0;
        while (!log.contractDataList.get(krwp).fd_symbol.equals("KRWP")) krwp++;
        int wtk = log.binding.spinner.getSelectedItemPosition();
        // Switching to KRWP, where b has no history, leaves one row showing its empty view;
        // switching back restores the incoming row.
        log.binding.spinner.setSelection(krwp);
        waitClock(() -> laid(list).getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        log.binding.spinner.setSelection(wtk);
        waitClock(incoming);

        checkRanges(log, incoming);

        // Tapping the row expands its hash group, which shows the transaction hash and a copy
        // button.
        click(list.getChildAt(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.txhash_group).getVisibility());
        assertEquals(hash, shown(list.getChildAt(0), R.id.tv_hash));
        click(list.getChildAt(0).findViewById(R.id.tv_copy_hash));
        assertEquals(hash, clipboard());
        waitForToast(log.getString(R.string.wallet_text_37));

        // The confirm button hides once tapped, and the backend then reports the newest WTK entry
        // as fd_is_confirmed "yes".
        View check = list.getChildAt(0).findViewById(R.id.tv_check_btn);
        assertEquals(View.VISIBLE, check.getVisibility());
        click(check);
        waitClock(() -> laid(list).getChildAt(0).findViewById(R.id.tv_check_btn).getVisibility() == View.GONE);
        waitUntil(() -> {
            try {
                return api("GET", "/tx/list?symbol=WTK", b.token, null).getJSONObject("data").getJSONArray("list")
                        .getJSONObject(0).getString("fd_is_confirmed").equals("yes");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        click(list.getChildAt(0).findViewById(R.id.tv_hash_view));
        // The hash info popup shows from and to addresses, the amount with a KLAY suffix and the
        // status "success".
        Popup_hash_info_activity info = next(log, Popup_hash_info_activity.class);
        waitUntil(() -> shown(info.binding.tvFrom).equals(a.address));
        assertEquals(b.address, shown(info.binding.tvTo));
        assertEquals("25.12345678 KLAY", shown(info.binding.tvValue));
        assertEquals("success", shown(info.binding.tvStatus));

        // The search popup opens with its result group hidden; searching the hash shows the group
        // with b as recipient.
        click(v(log, R.id.tv_trade_search));
        Popup_hash_info_activity search = next(log, Popup_hash_info_activity.class);
        assertEquals(View.GONE, search.binding.group.getVisibility());
        search.binding.editHash.setText(hash);
        click(search.binding.tvSearchButton);
        waitUntil(() -> shown(search.binding.tvHash).equals(hash));
        assertEquals(View.VISIBLE, search.binding.group.getVisibility());
        assertEquals(b.address, shown(search.binding.tvTo));

        click(v(log, R.id.tv_move_trade));
        // The log's trade shortcut opens the trade screen with b's address and the phone number
        // the main screen loaded.
        Wallet_trade_activity back = trade(log);
        assertEquals(b.address, shown(back.binding.tvAddress));
        assertEquals(main.phone, shown(back.binding.tvPhone));
    }

    @Test
    public void buyAndExchangeHistoryWithRangesAndOrderSummary() throws Exception {
        M a = walletMember();
        // Virtual account, a 50000 deposit and a 20000 withdrawal are made through the API before
        // any screen opens, so each log has exactly one row.
        api("POST", "/payment/vbank", a.token, new JSONObject().put("realname", "홍길동"));
        api("POST", "/deposit/vbank", a.token, new JSONObject().put("krw", "50000").put("symbol", "KRWP"));
        api("POST", "/withdraw", a.token, new JSONObject().put("krw", "20000").put("bank_account", "국민은행 123-456").put("symbol", "KRWP"));
        String vbank = api("GET", "/payment/vbank", a.token, null).getJSONObject("data").getString("fd_account");
        Wallet_main_activity main = main(a.token);

        click(v(main, R.id.menu_7));
        Wallet_buy_log_activity buys = next(main, Wallet_buy_log_activity.class);
        RecyclerView buyList = v(buys, R.id.rc_view);
        BooleanSupplier bought = () -> laid(buyList).getChildCount() == 1 && shown(buyList.getChildAt(0), R.id.tv_krw).equals("50,000 원");
        waitClock(bought);
        View row = buyList.getChildAt(0);
        assertEquals("ready", shown(row, R.id.tv_status));
        assertEquals("원화 포인트", shown(row, R.id.tv_coin_name));
        assertEquals("50,000 KRWP", shown(row, R.id.tv_coin_price));
        assertEquals("입금 계좌: 기업은행 " + vbank + " 홍길동", shown(row, R.id.tv_company_bank));
        // The item's coin is overwritten so rebindAsReady can check the eight-decimal formatting.
        Wallet_buy_log_item bind = buys.adp.GetItem(0);
        bind.coin = "12345.12345678";
        rebindAsReady(buyList, status -> bind.status = status);
        checkRanges(buys, bought);

        click(v(main, R.id.menu_8));
        Wallet_exchange_log_activity exchanges = next(main, Wallet_exchange_log_activity.class);
        RecyclerView exList = v(exchanges, R.id.rc_view);
        BooleanSupplier exchanged = () -> laid(exList).getChildCount() == 1 && shown(exList.getChildAt(0), R.id.tv_krw).equals("20,000 원");
        waitClock(exchanged);
        assertEquals("국민은행 123-456", shown(exList.getChildAt(0), R.id.tv_account));
        assertEquals("20,000 KRWP", shown(exList.getChildAt(0), R.id.tv_coin_price));
        Wallet_exchange_log_item exBind = exchanges.adp.GetItem(0);
        exBind.coin = "12345.12345678";
        rebindAsReady(exList, status -> exBind.status = status);
        checkRanges(exchanges, exchanged);

        // Started directly with the extras the result screen reads; the amount must appear both
        // raw and grouped as 1,500,000.
        Buytype2_result_activity summary = start(Buytype2_result_activity.class, new Intent().putExtra("fd_symbol", "KRWP")
                .putExtra("fd_coin", "1500000").putExtra("fd_krw", "1500000").putExtra("fd_bank_account", "국민은행 123-456")
                .putExtra("fd_company_bank", "기업은행 " + vbank));
        assertTrue(shown(v(summary, R.id.textView16)).contains("KRWP 1500000"));
        assertTrue(shown(v(summary, R.id.textView16)).contains("1,500,000"));
        // The second text joins two labelled lines, the bank account and the deposit account, with
        // a newline.
        assertEquals(summary.getString(R.string.wallet_text_179) + "국민은행 123-456\n" + summary.getString(R.string.wallet_text_180) + "기업은행 " + vbank,
                shown(v(summary, R.id.textView17)));
        click(v(summary, R.id.backButton));
        assertTrue(summary.isFinishing());
    }

    @Test
    public void backupRestoreTutorialAndEnlargedQr() throws Exception {
        M a = walletMember();
        Wallet_main_activity main = main(a.token);
        click(v(main, R.id.menu_11));
        Wallet_backup_activity backup = next(main, Wallet_backup_activity.class);
        waitUntil(() -> shown(v(backup, R.id.tv_my_wallet_addr)).equals(a.address));
        // The key shown by the backup screen must equal the backend's publickey, and copying it
        // puts the same value on the clipboard.
        String key = api("GET", "/wallet/key", a.token, null).getJSONObject("data").getString("publickey");
        assertEquals(View.GONE, v(backup, R.id.tv_my_wallet_key).getVisibility());
        click(v(backup, R.id.tv_my_wallet_key_view));
        assertEquals(View.VISIBLE, v(backup, R.id.tv_my_wallet_key).getVisibility());
        assertEquals(key, shown(v(backup, R.id.tv_my_wallet_key)));
        click(v(backup, R.id.tv_my_wallet_key_copy));
        assertEquals(key, clipboard());

        click(v(main, R.id.menu_13));
        Restore_activity restore = next(main, Restore_activity.class);
        ((EditText) v(restore, R.id.edit_wallet_key)).setText("0".repeat(64));
        click(v(restore, R.id.tv_wallet_restore_btn));
        // The first key typed is refused with restore_text_009 and the screen stays open.
        waitForToast(restore.getString(R.string.restore_text_009));
        assertFalse(restore.isFinishing());
        ((EditText) v(restore, R.id.edit_wallet_key)).setText(clipboard());
        // The key copied from the backup screen restores the wallet and closes the screen.
        click(v(restore, R.id.tv_wallet_restore_btn));
        waitForToast(restore.getString(R.string.restore_text_008));
        assertTrue(restore.isFinishing());

        click(v(main, R.id.menu_4));
        Wallet_Tutorial_activity tutorial = next(main, Wallet_Tutorial_activity.class);
        androidx.viewpager.widget.ViewPager pager = v(tutorial, R.id.view_pager);
        // Three taps move the pager to pages 1, 2 and 3; on the last page next reads "start" and
        // skip turns invisible.
        for (int page = 1; page < 4; page++) {
            click(v(tutorial, R.id.btn_next));
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(tutorial.getString(R.string.start), shown(v(tutorial, R.id.btn_next)));
        assertEquals(View.INVISIBLE, v(tutorial, R.id.btn_skip).getVisibility());
        ((CheckBox) v(tutorial, R.id.cb_view_hide)).setChecked(true);
        // With the hide box checked, start closes the tutorial; the reopened tutorial shows the
        // box still checked.
        click(v(tutorial, R.id.btn_next));
        assertTrue(tutorial.isFinishing());
        click(v(main, R.id.menu_4));
        Wallet_Tutorial_activity again = next(main, Wallet_Tutorial_activity.class);
        assertTrue(((CheckBox) v(again, R.id.cb_view_hide)).isChecked());
        click(v(again, R.id.btn_skip));
        assertTrue(again.isFinishing());

        // The enlarged view shares the very Bitmap instance of the main screen's QR image; tapping
        // it closes the popup.
        click(v(main, R.id.qrcode));
        Image_popup_activity popup = next(main, Image_popup_activity.class);
        assertSame(((BitmapDrawable) ((ImageView) v(main, R.id.qrcode)).getDrawable()).getBitmap(),
                ((BitmapDrawable) ((ImageView) v(popup, R.id.iv_image)).getDrawable()).getBitmap());
        click(v(popup, R.id.iv_image));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void mainActivityNavigation() {
        // Started with an empty intent, so no token is passed.
        MainActivity home = start(MainActivity.class, new Intent());
        com.google.android.material.bottomnavigation.BottomNavigationView nav = v(home, R.id.nav_view);
        com.google.android.material.tabs.TabLayout tabs = v(home, R.id.tablayout);
        // Tab 2 maps to the blingPlus destination; the home item maps to the community destination
        // and selects tab 0.
        tabs.selectTab(tabs.getTabAt(2));
        assertEquals(R.id.navigation_blingPlus, home.navController.getCurrentDestination().getId());
        nav.setSelectedItemId(R.id.navigation_home);
        assertEquals(R.id.navigation_community, home.navController.getCurrentDestination().getId());
        assertEquals(0, tabs.getSelectedTabPosition());
        // The wallet item starts Wallet_main_activity instead of switching destinations.
        nav.setSelectedItemId(R.id.navigation_wallet);
        assertEquals(Wallet_main_activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back: the first press only warns; a second one within two seconds closes the screen.
        home.onBackPressed();
        // The first press only shows the back_press_exit toast.
        assertEquals(home.getString(R.string.back_press_exit), ShadowToast.getTextOfLatestToast());
        // Three seconds exceed the two-second window, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // ---- the rules and error paths the jobs rest on ----

    @Test
    public void lockedWalletShowsRestorePromptAndRefusesWalletJobsUntilRestored() throws Exception {
        M a = walletMember();
        String key = api("GET", "/wallet/key", a.token, null).getJSONObject("data").getString("publickey");
        // Called without a token for the member's email; afterwards the screen finds the wallet
        // locked, as the asserts below require.
        api("POST", "/email/find", null, new JSONObject().put("email", a.email));
        Wallet_main_activity main = main(a.token);
        assertTrue(main.isWalletLock);
        assertEquals(View.VISIBLE, v(main, R.id.menu_13).getVisibility());
        // Declining the restore prompt shows restore_text_005.
        answer(main.getString(R.string.restore_text_004), AlertDialog.BUTTON_NEGATIVE);
        waitForToast(main.getString(R.string.restore_text_005));

        shadowOf(main).clearNextStartedActivities();
        // Each of these seven controls is refused with restore_text_006 while the wallet is
        // locked, and none of them starts a screen.
        for (int id : new int[] {R.id.tv_trade_01, R.id.tv_trade_02, R.id.tv_trade_03, R.id.tv_trade_log, R.id.tv_copy_address, R.id.menu_2, R.id.menu_11}) {
            toast(main.getString(R.string.restore_text_006), () -> click(v(main, id)));
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // Refresh brings the restore prompt back; accepting it opens the restore screen with the
        // member's token.
        click(v(main, R.id.tv_reflash));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        answer(main.getString(R.string.restore_text_004), AlertDialog.BUTTON_POSITIVE);
        Restore_activity restore = next(main, Restore_activity.class);
        assertEquals(a.token, restore.getIntent().getStringExtra("accessToken"));
        ((EditText) v(restore, R.id.edit_wallet_key)).setText(key);
        // Restoring with the backend's public key succeeds and closes the restore screen.
        click(v(restore, R.id.tv_wallet_restore_btn));
        waitForToast(restore.getString(R.string.restore_text_008));
        assertTrue(restore.isFinishing());

        // Back on the same wallet screen: it resumes, reloads the now active wallet and lets the guarded jobs through.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Once reloaded, the restore menu entry hides and copying the address works again.
        waitUntil(() -> v(main, R.id.menu_13).getVisibility() == View.GONE);
        click(v(main, R.id.tv_copy_address));
        waitForToast(main.getString(R.string.wallet_text_37));
        assertEquals(a.address, clipboard());
    }

    @Test
    public void noticeOpensUntilDismissedTodayOnMainAndEachTradeMode() throws Exception {
        M a = walletMember();
        Wallet_main_activity main = main(a.token);
        // The main screen opens a Notice on its own at start.
        Notice notice = next(main, Notice.class);
        waitUntil(() -> shown(notice.binding.tvSubject).equals("개인정보 처리방침 변경 안내"));
        // Closing without the checkbox means the next main screen shows the notice again.
        click(notice.binding.tvCloseBtn);
        assertTrue(notice.isFinishing());
        Wallet_main_activity again = main(a.token);
        Notice second = next(again, Notice.class);
        waitUntil(() -> shown(second.binding.tvSubject).length() > 0);
        // Closing with the checkbox checked keeps the third main screen from opening any notice.
        second.binding.checkBox.setChecked(true);
        click(second.binding.tvCloseBtn);
        shadowOf(main).clearNextStartedActivities();
        Wallet_main_activity third = main(a.token);
        assertNull(shadowOf(third).getNextStartedActivity());

        // The send mode opens its own Notice with mode "send" and its own subject.
        click(v(third, R.id.tv_trade_01));
        Wallet_trade_activity send = next(third, Wallet_trade_activity.class);
        Notice sendNotice = next(send, Notice.class);
        assertEquals("send", sendNotice.mode);
        waitUntil(() -> shown(sendNotice.binding.tvSubject).equals("전송 전 확인해 주세요"));

        click(v(third, R.id.tv_trade_02));
        Wallet_trade_activity buy = next(third, Wallet_trade_activity.class);
        // The buy mode's Notice finishes by itself; opening buy a second time starts no notice.
        Notice buyNotice = next(buy, Notice.class);
        waitUntil(buyNotice::isFinishing);
        shadowOf(main).clearNextStartedActivities();
        click(v(third, R.id.tv_trade_02));
        Wallet_trade_activity buyAgain = next(third, Wallet_trade_activity.class);
        assertNull(shadowOf(buyAgain).getNextStartedActivity());
    }

    @Test
    public void sendRefusesMissingFieldsBadAddressAndOverdraftAndClosesItsDialog() throws Exception {
        M a = walletMember();
        Wallet_main_activity main = main(a.token);
        click(row(v(main, R.id.recyclerView), R.id.tv_coin_symbol, "WTK").findViewById(R.id.tv_trade_btn));
        Wallet_trade_activity t = trade(main);
        // With nothing filled in, sending is refused with wallet_text_19.
        click(t.binding.tvSendButton);
        waitForToast(t.getString(R.string.wallet_text_19));
        // Inserting a 1 after 0x makes the 40 hex digits 41, which is refused with
        // wallet_text_112.
        t.binding.editSendAddress.setText(a.address.replace("0x", "0x1"));
        click(t.binding.tvSendButton);
        waitForToast(t.getString(R.string.wallet_text_112));

        // With an amount given, the same address gets error_6 and the loading dialog is closed
        // again.
        t.binding.editSendPrice.setText("5");
        click(t.binding.tvSendButton);
        waitForToast(t.getString(R.string.error_6));
        assertFalse(t.loading_dialog.isShowing());

        t.binding.editSendAddress.setText(walletMember().address);
        // 1001 is one more than the 1000 WTK held; the backend's refusal text is shown and the
        // balance stays at 1000.
        t.binding.editSendPrice.setText("1001");
        click(t.binding.tvSendButton);
        waitForToast("잔액이 부족합니다.");
        assertFalse(t.loading_dialog.isShowing());
        assertTrue(shown(t.binding.tvCurPoint).startsWith("1000 WTK"));
    }

    @Test
    public void buyRefusesAmountsOffTheThousandStepAndMissingName() throws Exception {
        M a = walletMember();
        Wallet_main_activity main = main(a.token);
        click(v(main, R.id.tv_trade_02));
        Wallet_trade_activity t = trade(main);
        // Requesting a virtual account without a name is refused with wallet_text_249.
        click(t.binding.tvVbankBtn);
        waitForToast(t.getString(R.string.wallet_text_249));
        // Amounts and refusals pair by index: empty gets wallet_text_138, 500 gets 197, 1500 gets
        // 198.
        String[] amounts = {"", "500", "1500"};
        int[] refusals = {R.string.wallet_text_138, R.string.wallet_text_197, R.string.wallet_text_198};
        for (int i = 0; i < amounts.length; i++) {
            t.binding.editSendBuyprice.setText(amounts[i]);
            toast(t.getString(refusals[i]), () -> click(t.binding.tvBuyBtn));
        }
        // None of the refused taps records a deposit.
        assertEquals(0, api("GET", "/deposit", a.token, null).getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void exchangeNeedsRegisteredVerifiedAccountCheckSmsAndAmountRules() throws Exception {
        M a = walletMember();
        Wallet_main_activity main = main(a.token);
        click(v(main, R.id.tv_trade_03));
        Wallet_trade_activity t = trade(main);
        // With no bank registered, the screen asks with banking_text_09; declining shows
        // banking_text_11.
        AlertDialog register = answer(t.getString(R.string.banking_text_09), AlertDialog.BUTTON_NEGATIVE);
        waitForToast(t.getString(R.string.banking_text_11));

        // A registered but unverified account makes the refreshed screen ask with banking_text_28,
        // a dialog distinct from the first.
        bank(a.token, false);
        click(t.binding.tvTradeReflash);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != register);
        answer(t.getString(R.string.banking_text_28), AlertDialog.BUTTON_NEGATIVE);
        t.binding.editExchaingePrice.setText("10000");
        // Trying to exchange asks again; accepting opens Banking_info_activity and closes the
        // trade screen.
        click(t.binding.tvExchangeBtn);
        answer(t.getString(R.string.banking_text_28), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Banking_info_activity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        assertTrue(t.isFinishing());

        // Once the account is verified, a fresh trade screen shows it.
        bank(a.token, true);
        click(v(main, R.id.tv_trade_03));
        Wallet_trade_activity ex = trade(main);
        waitUntil(() -> shown(ex.binding.tvExchangeBank).length() > 0);
        // Refusals in order: no amount gives 141, no checkbox gives 139, no verified code gives
        // 125.
        click(ex.binding.tvExchangeBtn);
        waitForToast(ex.getString(R.string.wallet_text_141));
        ex.binding.editExchaingePrice.setText("10000");
        click(ex.binding.tvExchangeBtn);
        waitForToast(ex.getString(R.string.wallet_text_139));
        ex.binding.cbExchangeAccountCheck.setChecked(true);
        click(ex.binding.tvExchangeBtn);
        waitForToast(ex.getString(R.string.wallet_text_125));
        String code = smsCode(() -> {
            click(ex.binding.tvExchangeAuthBtn);
            waitUntil(() -> ex.binding.editExchangePhoneAuth.getVisibility() == View.VISIBLE);
        });
        // Appending a digit makes the code wrong: refused with 132, and the exchange is still
        // refused with 125.
        ex.binding.editExchangePhoneAuth.setText(code + "0");
        toast(ex.getString(R.string.wallet_text_132), () -> click(ex.binding.tvExchangeNumberAuthBtn));
        click(ex.binding.tvExchangeBtn);
        waitForToast(ex.getString(R.string.wallet_text_125));
        ex.binding.editExchangePhoneAuth.setText(code);
        toast(ex.getString(R.string.wallet_text_131), () -> click(ex.binding.tvExchangeNumberAuthBtn));
        // With the code verified, 9000 is refused with wallet_text_197 and 10500 with
        // wallet_text_198.
        String[] amounts = {"9000", "10500"};
        int[] refusals = {R.string.wallet_text_197, R.string.wallet_text_198};
        for (int i = 0; i < amounts.length; i++) {
            ex.binding.editExchaingePrice.setText(amounts[i]);
            toast(ex.getString(refusals[i]), () -> click(ex.binding.tvExchangeBtn));
        }
        // None of the refused attempts records a withdrawal.
        assertEquals(0, api("GET", "/withdraw", a.token, null).getJSONObject("data").getJSONArray("list").length());
    }
}
