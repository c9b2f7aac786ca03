/*
 * Checks the Save and Share buttons of a generated sprite sheet under Robolectric with native
 * graphics. Each test builds a sheet with the Screens helpers, taps a button and drains the main
 * looper. It then inspects one of three things: the latest dialog, the MediaStore images table, or
 * the intent that was started. The RussianUser rule runs every test in the ru locale.
 */
package com.valrenia.jalvalix;

import static com.valrenia.jalvalix.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import file.GifUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    @Rule
    public final Screens.RussianUser russianUser = new Screens.RussianUser();

    /**
     * Public Pictures directory under Robolectric's external storage. A saved PNG must land
     * directly in it, and failedWriteIsReported replaces it with a plain file.
     */
    private final File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);

    /**
     * Deletes children before their parent because File.delete fails on a non-empty directory.
     * listFiles gives null for a plain file or a missing path, and the loop condition treats that
     * as no children; failed deletes are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteRecursively(children[i]);
        }
        file.delete();
    }

    @Test
    public void saveWritesThePngAndEntersItInTheGallery() throws Exception {
        MainActivity activity = sheet("1");
        activity.findViewById(R.id.btn_save).performClick();
        idle();

        assertEquals("Ok.\nImage saved to Gallery.", dialogMessage());
        assertFalse(GifUtils.busy);
        // Columns come back in projection order: 0 is the file path and 1 the MIME type. A count
        // of exactly 1 shows the save added one gallery entry.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            File saved = new File(row.getString(0));
            assertEquals("image/png", row.getString(1));
            assertEquals(pictures, saved.getParentFile());
            Bitmap png = BitmapFactory.decodeFile(saved.getPath());
            // The decoded file must equal the in-memory sheet pixel for pixel, so the PNG is
            // written at full size and not from the shrunken preview.
            assertTrue(png.sameAs(activity.previewBitmap));
        }
    }

    @Test
    public void failedWriteIsReported() throws Exception {
        MainActivity activity = sheet("1");
        // A plain file where the Pictures directory should be means no image can be created inside
        // it. createNewFile returning true confirms the path was free after the delete.
        deleteRecursively(pictures);
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        activity.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Error 865.1", dialogMessage());
    }

    @Test
    public void shareOpensTheShareSheetWithTheGalleryUri() throws Exception {
        MainActivity activity = sheet("1");
        activity.findViewById(R.id.btn_share).performClick();

        // No idle is needed here because the chooser is started directly in the click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream is a content URI under the MediaStore images table, not a file URI, so
        // sharing goes through the gallery entry.
        assertEquals(ContentResolver.SCHEME_CONTENT, image.getScheme());
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void withoutASheetSaveAndShareReportIt() {
        // Launching without picking a GIF leaves no sheet bitmap, and Save and Share each report
        // it with their own code, 844.1 and 844.2.
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Error 844.1 Bitmap is null", dialogMessage());
        activity.findViewById(R.id.btn_share).performClick();
        idle();
        assertEquals("Error 844.2 Bitmap is null", dialogMessage());
    }
}
