/*
 * Shows messages on the UI thread, and saves a bitmap as a PNG through the media store, optionally
 * sharing it. saveBitmap first inserts a row, then writes the pixels into that row's Uri, and only
 * then shares it.
 */
package file;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.valrenia.jalvalix.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class GifUtils {
    /** Raised while saveBitmap works; the save listeners clear it. */
    public static boolean busy;

    /** Shows text in the message dialog; may be called from any thread. */
    public static void showMessage(Activity activity, String text) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it; kind 0 gives an untitled dialog.
        activity.runOnUiThread(new MessageTask(activity, text, 0));
    }

    public static void showMessage(Activity activity, int textId) {
        showMessage(activity, activity.getString(textId));
    }

    /**
     * Enters a PNG in the media store, in the public Pictures folder, so that the gallery shows
     * it, and writes the bitmap into it losslessly. With share, the share sheet then opens with
     * the image's content Uri. Returns false when the image cannot be entered or written.
     */
    public static boolean saveBitmap(MainActivity activity, Bitmap bitmap, boolean share) {
        busy = true;
        // The time in milliseconds keeps the names of repeated saves apart.
        String name = "sprite_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // From Android 10 the store places the file under Pictures by relative path; before that,
        // the full file path is given and the folder must exist first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getPath());
        }
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 is ignored; a false return is reported as a
            // failed save.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            Messages.log(e.toString());
            return false;
        }
        if (share) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the image's content Uri without a storage permission of
            // its own.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, null));
        }
        return true;
    }
}
