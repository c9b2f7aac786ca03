/*
 * Robolectric tests of MainActivity's main screen: opening a GIF from the picker or from extras,
 * what the fields then show, and the storage permission flow. The static helpers come from
 * Screens.
 */
package com.valrenia.jalvalix;

import static com.valrenia.jalvalix.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenGifTest {
    @Test
    public void launcherStartsTheMainScreen() {
        MainActivity activity = launch();
        assertTrue(activity.findViewById(R.id.img_gif) instanceof ImageView);
        assertEquals("Generate", text(activity, R.id.btn_startConvert));
    }

    @Test
    public void pickedGifIsDecodedAndItsGridProposed() throws Exception {
        grantStorage();
        MainActivity activity = launch();
        // The returned picker request is checked below; with storage denied, it is null.
        ShadowActivity.IntentForResult picker =
                pick(activity, new Intent().setData(Uri.fromFile(gif("six_frames.gif"))));

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // 777 is the request code the activity's onActivityResult must see for a pick, and the
        // recreated-screen test uses it too.
        assertEquals(777, picker.requestCode);
        assertEquals("20", text(activity, R.id.tv_gifSizeX));
        assertEquals("10", text(activity, R.id.tv_gifSizeY));
        assertEquals("6", text(activity, R.id.tv_FrameCount));
        int columns = Integer.parseInt(text(activity, R.id.tv_spriteSizeX));
        int rows = Integer.parseInt(text(activity, R.id.tv_spriteSizeY));
        // Six frames allow 2x3 or 3x2, the grids nearest to square, and either is accepted.
        assertTrue(columns + "x" + rows, columns * rows == 6 && Math.abs(columns - rows) == 1);
        TextView cells = activity.findViewById(R.id.tv_spriteFrameCount);
        assertEquals("6", cells.getText().toString());
        // White means the grid's cells equal the frame count.
        assertEquals(Color.WHITE, cells.getCurrentTextColor());
        // The texture is columns times 20 by rows times 10 pixels; for example, 3x2 gives 60 by
        // 20.
        assertEquals(String.valueOf(columns * 20), text(activity, R.id.tv_textureSizeX));
        assertEquals(String.valueOf(rows * 10), text(activity, R.id.tv_textureSizeY));
        // A scale of 1 means the sheet is not shrunk.
        assertEquals("1.0", text(activity, R.id.tv_compress));
        AnimationDrawable shown = (AnimationDrawable) ((ImageView) activity.findViewById(R.id.img_gif)).getDrawable();
        assertEquals(6, shown.getNumberOfFrames());
        assertTrue(shown.isRunning());
        // The picked GIF is expected as a copy in the cache directory, and every stream on it must
        // be closed by now.
        assertEquals("descriptors still open on the GIF", 0, openDescriptors(new File(activity.getCacheDir(), "six_frames.gif")));
    }

    /** How many of this process's file descriptors are open on the file. */
    private static int openDescriptors(File file) throws Exception {
        int count = 0;
        // On Linux, each entry is a symbolic link to what the descriptor has open; this works only
        // where /proc exists.
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            try {
                count += Files.readSymbolicLink(descriptor.toPath()).equals(file.toPath()) ? 1 : 0;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        return count;
    }

    @Test
    public void gifFromExtrasWithoutASquareGridFallsBackToTheSquareRoot() throws Exception {
        File file = gif("seven_frames.gif");
        grantStorage();
        MainActivity activity = launch();
        // The extras give the folder, the file name and the extension instead of a Uri.
        pick(activity, new Intent().putExtra("path", file.getParent())
                .putExtra("filename", file.getName()).putExtra("ext", "gif"));

        assertEquals("7", text(activity, R.id.tv_FrameCount));
        // Seven is prime, so no grid but 1x7 fits; the square root, 2.65, is cut to 2, which gives
        // a 2x2 grid.
        assertEquals("2", text(activity, R.id.tv_spriteSizeX));
        assertEquals("2", text(activity, R.id.tv_spriteSizeY));
        TextView cells = activity.findViewById(R.id.tv_spriteFrameCount);
        assertEquals("4", cells.getText().toString());
        // Yellow marks a grid with fewer cells (4) than frames (7).
        assertEquals(Color.YELLOW, cells.getCurrentTextColor());
    }

    @Test
    public void gifPickedBeforeARecreatedScreenResumesIsShown() throws Exception {
        grantStorage();
        // Created and started but not resumed, then given the result directly, as after
        // recreation.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
        activity.onActivityResult(777, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gif("six_frames.gif"))));

        assertEquals("6", text(activity, R.id.tv_FrameCount));
        assertTrue(((ImageView) activity.findViewById(R.id.img_gif)).getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void otherFileIsRefused() throws Exception {
        grantStorage();
        MainActivity activity = launch();
        // A png extension is refused with a toast, and nothing is loaded.
        pick(activity, new Intent().putExtra("path", "/sdcard").putExtra("filename", "a.png").putExtra("ext", "png"));

        assertEquals(activity.getString(R.string.pleaseSelectGIFfile), ShadowToast.getTextOfLatestToast());
        assertNull(activity.gifHandler);
    }

    @Test
    public void deniedPermissionIsRequestedAndThePickerStaysShut() throws Exception {
        grantStorage();
        MainActivity activity = launch();
        // Denied after launch, so tapping now requests the permission with code 1 instead of
        // opening the picker.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertNull(pick(activity, new Intent()));
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // No message dialog accompanies the request.
        assertNull(dialogMessage());
    }

    @Test
    public void answeredRequestChecksAgainAndRequestsWhatIsStillDenied() {
        // Launched without granting storage, so the activity asks for permissions at start; the
        // request shows up as an activity started for result.
        MainActivity activity = launch();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Answering re-runs the check; only ACCESS_MEDIA_LOCATION is still missing, so it alone is
        // asked for, and a message appears.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_MEDIA_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals("9-2-35. Permission Media Android 10 Error", dialogMessage());
    }
}
