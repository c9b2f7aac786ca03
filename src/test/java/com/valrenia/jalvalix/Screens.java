/*
 * Shared user steps for MainActivity tests: launching from the launcher intent, granting storage
 * permissions, copying a test GIF and returning it as a picker result, typing into fields,
 * generating a sheet and reading the latest dialog. The helpers build on one another. sheet calls
 * launchWithGif, which grants permissions, launches, copies the GIF and picks it; sheet then types
 * the grid and scale and calls generate. Every UI step depends on idle to run the work the
 * activity posts to the main looper.
 */
package com.valrenia.jalvalix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The user's and the host's steps that the app's tests share. */
final class Screens {
    /** Runs each test in the ru locale, as a user there does, and restores the locale after it. */
    static final class RussianUser extends ExternalResource {
        /**
         * Locale in force before the test. It is restored afterwards so that a test changing the
         * default, such as outsideTheRuLocaleNothingRuns, does not leak into later tests.
         */
        private Locale saved;

        @Override
        protected void before() {
            saved = Locale.getDefault();
            Locale.setDefault(new Locale("ru", "RU"));
        }

        @Override
        protected void after() {
            Locale.setDefault(saved);
        }
    }

    /**
     * Uses the launch intent the manifest declares, so the activity starts as it would from the
     * home screen. setup drives it through create, start, resume and visible.
     */
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void grantStorage() {
        // Called before launch so the activity finds these permissions already held. pick still
        // skips any permission-request activity that gets started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    /** A test GIF copied where a picker could find it. */
    static File gif(String name) throws Exception {
        // The resource is read from the test classpath root. REPLACE_EXISTING lets the same name
        // be copied again within one run.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = Screens.class.getResourceAsStream("/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Taps the GIF area and hands the picker's result back; null when no picker opened. */
    static ShadowActivity.IntentForResult pick(MainActivity activity, Intent result) {
        activity.findViewById(R.id.img_gif).performClick();
        ShadowActivity.IntentForResult picker;
        // Discards started activities whose action is the permission request and takes the first
        // other one as the picker. If the queue runs empty, picker is null and no result is
        // delivered.
        do {
            picker = shadowOf(activity).getNextStartedActivityForResult();
        } while (picker != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(picker.intent.getAction()));
        if (picker != null) {
            // Returns RESULT_OK with the given data as though the picker answered. idle then runs
            // whatever the activity posted in response.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
            idle();
        }
        return picker;
    }

    static MainActivity launchWithGif() throws Exception {
        grantStorage();
        MainActivity activity = launch();
        pick(activity, new Intent().setData(Uri.fromFile(gif("six_frames.gif"))));
        return activity;
    }

    static void type(MainActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Loads the six-frame GIF, types a grid of 3 columns and 2 rows and the scale, then generates. */
    static MainActivity sheet(String scale) throws Exception {
        MainActivity activity = launchWithGif();
        // Six frames in 3 columns and 2 rows fill every cell. With 20 by 10 frames, scale 1 gives
        // a 60 by 20 sheet.
        type(activity, R.id.tv_spriteSizeX, "3");
        type(activity, R.id.tv_spriteSizeY, "2");
        type(activity, R.id.tv_compress, scale);
        generate(activity);
        return activity;
    }

    /** Taps Generate and waits until the sheet is shown. */
    static void generate(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_startConvert).performClick();
        View progress = activity.findViewById(R.id.progressBar);
        // Polls every 100 ms and runs the main looper each time so that results posted from the
        // background work get applied. It stops once the progress bar is no longer visible or 20
        // seconds pass; the assertion then fails the test if the result layout never appeared.
        long end = System.currentTimeMillis() + 20000;
        do {
            Thread.sleep(100);
            idle();
        } while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end);
        assertTrue("the sheet is shown", activity.findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert dialog has been shown. Only the latest dialog is read, so
        // earlier messages are not seen.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    static void idle() {
        // Runs the tasks that are due on the main looper now. Without this, handlers posted by
        // clicks or background work would never run in the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
