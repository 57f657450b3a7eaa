package com.norvonix.find.differences.homeinterior;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would (README: the start command): the manifest's launcher activity,
 * its own timers and ad until it opens the next screen, then that screen, saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // As on a release build: no leak reports from the platform's CloseGuard on the console.
        CloseGuard.setEnabled(false);
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Taken from the manifest's launcher entry rather than a named class, so a changed
        // launcher is still followed.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        Activity screen = start(intent);

        Intent next = null;
        // One second at a time, up to 20, stopping at the first started screen, so the splash
        // timers and ad run as on a phone.
        for (int second = 0; second < 20 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(screen.getLocalClassName() + " opened no screen");
        }
        screen = start(next);

        View decor = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the screen having been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home-screen.png");
    }

    /**
     * Builds whatever activity the intent names; asSubclass throws ClassCastException if it is not
     * an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
