/*
 * Runs the app inside Robolectric as a single JUnit method that only drives the screen and reports
 * what it shows. The launcher class is resolved from the manifest, so a change of launcher needs
 * no change here.
 */
package com.valrenia.jalvalix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start, not a test: does the host's part and no more. It starts the manifest's launcher
 * activity to resumed; given -Dgif=PATH, the user grants the storage permissions, taps the GIF
 * area and picks that file in the document picker. Then it prints what the screen shows and
 * draws the screen into -Dpng (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart {
    /**
     * Text fields printed in this order, each under its resource entry name.
     */
    private static final int[] FIELDS = {R.id.tv_gifSizeX, R.id.tv_gifSizeY, R.id.tv_FrameCount,
            R.id.tv_spriteSizeX, R.id.tv_spriteSizeY, R.id.tv_spriteFrameCount,
            R.id.tv_textureSizeX, R.id.tv_textureSizeY, R.id.tv_compress};

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The component name is a string, so the class is loaded by name and checked to be an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // An empty default means no GIF: the picking steps are skipped and the start screen is
        // reported.
        String gif = System.getProperty("gif", "");
        if (!gif.isEmpty()) {
            // Granted first, so that the tap goes on to the picker instead of to a permission
            // request.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
            activity.findViewById(R.id.img_gif).performClick();
            // The tap is expected to have started an activity for result; the printout shows its
            // action and request code.
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            System.out.println("picker: " + picker.intent.getAction() + ", request " + picker.requestCode);
            Intent picked = new Intent().setData(Uri.fromFile(new File(gif).getAbsoluteFile()));
            // Delivers the picked file to the activity as that request's result.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
            // Runs the work the result posted to the main looper before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("screen of " + launcher.getName() + ":");
        for (int id : FIELDS) {
            TextView field = activity.findViewById(id);
            System.out.printf("  %-20s %s%n", app.getResources().getResourceEntryName(id),
                    field.getText() + (id == R.id.tv_spriteFrameCount ? String.format(" (colour #%08X)", field.getCurrentTextColor()) : ""));
        }
        System.out.println("  GIF area shows " + ((android.widget.ImageView) activity.findViewById(R.id.img_gif)).getDrawable());

        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out window; the NATIVE graphics mode is what makes draw
        // render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality is ignored for PNG; the try block closes the stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to " + png.getAbsolutePath());
    }
}
