/*
 * Checks the app's launch path and renders the login screen to an image. The launcher intent must
 * resolve to exactly one activity; Intro_activity then starts the login screen, passes the
 * "gamemode" extra on and finishes.
 */
package com.zalvilix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The app's start: Android's launcher intent opens Intro_activity, which opens the login screen.
 * Also the README's start command: it writes that screen to target/login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherOpensIntroThenLogin() throws Exception {
        // The package is set so the query only finds this app's launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.zalvilix.wallet");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // The extra is added to check that Intro_activity copies it into the login intent.
        launch.putExtra("gamemode", true);

        Intro_activity intro = Robolectric.buildActivity(Intro_activity.class, launch).setup().get();
        // One simulated second lets the intro's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent toLogin = shadowOf(intro).peekNextStartedActivity();
        assertTrue(toLogin.getBooleanExtra("gamemode", false));
        assertTrue(intro.isFinishing());

        Login_Activity login = next(intro, Login_Activity.class);
        View root = login.getWindow().getDecorView();
        // A fixed 1080x1920 exact measure and layout give the root view a size, so the drawn image
        // matches the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/login.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows that drawing and encoding produced output.
        assertTrue(out.length() > 0);
    }
}
