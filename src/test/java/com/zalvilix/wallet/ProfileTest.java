package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the profile, KYC, bank, game charge, notice and support tests (native graphics decode the photos). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ProfileTest extends AppTest {
    static final String PW = "abcd123!";
    private final List<String> replaced = new ArrayList<>();

    @Before
    public void setUpDevice() {
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.zalvilix.wallet.tedpermissionprovider");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDownDevice() {
        replaced.forEach(server::removeContext);
    }

    /** Until the test ends, the backend answers calls under path with this status and body. */
    void answer(String path, int code, String body) {
        replaced.add(path);
        server.createContext(path, ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    void restore(String path) {
        replaced.remove(path);
        server.removeContext(path);
    }

    /** A member with a wallet, logged in; returns {email, token}. */
    static String[] loggedIn() throws Exception {
        String email = member(PW);
        String token = login(email, PW);
        api("POST", "/wallet/account", token, new JSONObject());
        return new String[] {email, token};
    }

    /** The main screen as the login opens it, once the member's data has come. */
    static Wallet_main_activity main(String token) {
        Wallet_main_activity main = start(Wallet_main_activity.class, new Intent().putExtra("accessToken", token));
        waitUntil(() -> main.email != null);
        return main;
    }

    static <T extends Activity> T menu(Wallet_main_activity main, int item, Class<T> cls) {
        menu(main, item);
        return next(main, cls);
    }

    /** The activity of this class that from started, skipping others started after it. */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return Robolectric.buildActivity(cls, i).setup().get();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the latest AlertDialog's field (when typed is given) and taps one of its buttons. */
    static void dialog(int button, String typed) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (typed != null) {
            field(d.getWindow().getDecorView()).setText(typed);
        }
        d.getButton(button).performClick();
        idle();
    }

    private static EditText field(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** The laid-out row at this position of a list. */
    static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof com.zalvilix.wallet.common.Loading_Dialog && d.isShowing();
    }

    /** A small PNG of one colour, as a camera, the album or the cropper would leave it. */
    static File image(int color) throws Exception {
        File f = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** TedPermission's screen, opened by the app, checks the (granted) permissions and answers. */
    static void permissions(Activity a) {
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        idle();
    }

    /** In the open photo dialog the user picks the album; the album hands back img, the cropper crops it. */
    static void albumPhoto(Activity a, File img) {
        dialog(AlertDialog.BUTTON_NEGATIVE, null);
        permissions(a);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        crop(a, Uri.fromFile(img), img);
    }

    /** The cropper, started on source, hands back cropped (its file). */
    static void crop(Activity a, Uri source, File cropped) {
        idle();
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(source, crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(source, Uri.fromFile(cropped), null, new float[0], null, 0, null, 1));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, result);
        idle();
    }
}
