/*
 * Entry point that runs the single test below through JUnit. Robolectric builds MainActivity,
 * waits for the recommended list to fill, prints every non-empty shown text and writes a PNG of
 * the window. The process exits with 0 only when the test passed.
 */
package com.selvavo.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvavo.gamecenter.ui.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs MainActivity in Robolectric, its host here, against the catalogue server that
 * gamecenter.api.url points at, prints the shown texts and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    public static void main(String[] args) {
        // Tells Robolectric to use the plain Android jars instead of the preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 1 on any failure, after each trace has been printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // setup drives the activity through create, start, post-create, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recommended = activity.findViewById(R.id.rvRecommendedGames);
        // Unlike waitUntil, this loop gives up quietly after about five seconds, so the texts and
        // screenshot are still written even if no game cell appeared.
        for (int i = 0; i < 500 && recommended.findViewById(R.id.tvGameName) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        for (String text : GameCenterTestSupport.texts(decor)) {
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
        // The native graphics mode makes draw produce real pixels. The target directory must
        // already exist, or opening the stream throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
