package file;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valrenia.jalvalix.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GifUtils {
    /** Raised while saveBitmap works; the save listeners clear it. */
    public static boolean busy;

    /** Shows text in the message dialog; may be called from any thread. */
    public static void showMessage(Activity activity, String text) {
        activity.runOnUiThread(new MessageTask(activity, text, 0));
    }

    public static void showMessage(Activity activity, int textId) {
        showMessage(activity, activity.getString(textId));
    }

    /**
     * Writes the bitmap as a PNG into the public Pictures folder and enters it in the media store,
     * so that the gallery shows it. With share, the share sheet then opens with the media store's
     * content Uri. Returns false when the image cannot be written or entered.
     */
    public static boolean saveBitmap(MainActivity activity, Bitmap bitmap, boolean share) {
        busy = true;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "sprite_" + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            Messages.log(e.toString());
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        if (share) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, null));
        }
        return true;
    }
}
