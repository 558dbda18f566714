/*
 * Walks the app's screens from MainActivity for a manual run. Each intent is mapped back to its
 * activity class and built through Robolectric, and the screen is given time to settle. It is then
 * drawn with native graphics into a numbered PNG. The loop follows whatever in-app screen the
 * current one starts. It stops when none opens within the settle window, or after ten screens.
 */
package com.app.hungrez;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the backend stand-in is started, MainActivity is launched as Android would
 * launch it, and each screen that opens is followed, its name printed and its picture saved under
 * target/screens/. Run with {@code mvn -q test -Dtest=AppStart}; the ordinary test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (int n = 1; next != null && n <= 10; n++) {
            // The component's class name gives the class to build, and the intent itself is passed
            // on so the screen sees its extras.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // The wait comes before the screenshot, so timers and server replies have already
            // changed the screen by the time it is drawn.
            next = settle();
            System.out.println("screen " + n + ": " + screen.getSimpleName());
            save(activity.getWindow().getDecorView(), new File(dir, n + "-" + screen.getSimpleName() + ".png"));
        }
    }

    /** Lets the screen's timers, threads and replies run, for up to 5 s, and gives the next screen it opens. */
    private static Intent settle() {
        Intent[] next = new Intent[1];
        AppHost.settle(() -> {
            Intent started = AppHost.nextStarted();
            // An intent with no component leaves the app, such as a share, a dial or a link. It is
            // printed, not followed, and the wait goes on for an in-app screen.
            if (started != null && started.getComponent() == null) {
                System.out.println("  outside the app: " + started);
            } else if (started != null) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the laid-out decor view's size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
