/*
 * Fills a FileInfo record with the uri, path, name, extension and size of a content or file URI,
 * and checks or requests storage and media permissions for an Activity. fillFileInfo first queries
 * the content resolver; with no cursor it treats the URI string as a file path, otherwise it reads
 * the display name, MIME type and size columns of the first row. Both paths fall back to
 * getFileSize, which opens an asset file descriptor, and to resolveExtension, which reads
 * fileInfo.uri, extension and name, so name must be set before it is called.
 */
package file;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    private static final String TAG = "ContentValues";

    /**
     * Mutates fileInfo in place and sets its uri first, so the helpers called later see it; path
     * is set only when the URI string names an existing file.
     */
    public static void fillFileInfo(final Context paramContext,
                                    final Uri uri,
                                    final FileInfo fileInfo) {
        fileInfo.uri = uri;

        Cursor cursor = paramContext.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            // No provider answered: treat the URI string as a plain file path.
            final File file = new File(uri.toString());
            // getFileSize does its own file-path check, so the size is the same whether or not
            // fileInfo.uri is replaced below.
            long size = getFileSize(paramContext, fileInfo.uri);
            if (file.exists()) {
                fileInfo.uri = Uri.fromFile(file);
                fileInfo.path = uri.toString();
            }
            String sName;
            try {
                String sPath = uri.getPath();
                // Prefers the last segment of the URI's path, for example "/b/c.pdf" gives
                // "c.pdf", and falls back to the last segment of the whole string when getPath is
                // null or throws.
                sName = (sPath == null) ? file.getName() : new File(sPath).getName();
            } catch (Exception ex) {
                sName = file.getName();
            }
            fileInfo.name = sName;
            fileInfo.extension = resolveExtension(paramContext, fileInfo);
            fileInfo.size = size;
        } else {
            if (cursor.moveToFirst()) {
                // Every column of the first row is logged under the tag "m1".
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Log.d("m1", cursor.getColumnName(i) + " - " + cursor.getString(i));
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // A column the provider lacks has index -1 and leaves the matching field as it
                // was.
                if (nameIndex > -1) fileInfo.name = cursor.getString(nameIndex);
                if (mimeIndex > -1) fileInfo.extension = cursor.getString(mimeIndex);
                if (sizeIndex > -1) fileInfo.size = cursor.getLong(sizeIndex);
                // A reported size of 0 is treated as unknown and replaced by the descriptor
                // length.
                if (fileInfo.size == 0L) {
                    fileInfo.size = getFileSize(paramContext, uri);
                }
                // extension now holds a MIME type such as "image/jpeg"; resolveExtension rejects
                // it for containing "/" and, for a name "photo.jpg", returns "jpg", but keeps the
                // MIME string when the name has no suffix.
                fileInfo.extension = resolveExtension(paramContext, fileInfo);
                cursor.close();
            } else {
                cursor.close();
                // An empty cursor leaves only the URI string, so its last segment becomes the
                // name.
                fileInfo.name = new File(fileInfo.uri.toString()).getName();
                fileInfo.extension = resolveExtension(paramContext, fileInfo);
                fileInfo.size = getFileSize(paramContext, uri);
            }
        }

    }
    /**
     * On Android 10 and later ACCESS_MEDIA_LOCATION is checked first and, if missing, requested
     * with code 1 and reported, returning false without checking read access. The request is
     * asynchronous, so false only reflects the state at call time and the caller must check again
     * after the user answers.
     */
    public static boolean checkMediaPermission(Activity paramActivity) {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (paramActivity.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(paramActivity,
                        new String[]{Manifest.permission.ACCESS_MEDIA_LOCATION}, 1);
                AppUtils.showMessage(paramActivity, "9-2-35. Permission Media Android 10 Error");
                granted = false;
            } else {
                Log.d(TAG, "Permission is granted");
            }
        }
        if (!granted) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (paramActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {
                Log.d(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(paramActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                AppUtils.showMessage(paramActivity, "9-2-33. Permission Read Error");
                return false;
            }
        } else {
            return true;
        }
    }
    public static long getFileSize(Context paramContext, Uri paramUri) {
        try {
            Uri uri = paramUri;
            String sPath = paramUri.toString();

            File file = new File(sPath);
            if (file.exists()) {
                uri = Uri.fromFile(file);
            }

            AssetFileDescriptor fd = paramContext.getContentResolver().openAssetFileDescriptor(uri, "r");
            long length = fd.getLength();
            fd.close();
            return length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0L;
        }
    }
    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", while null, "README" and
     * ".bashrc" give "".
     */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        if (fileName.lastIndexOf(".") == -1 || fileName.lastIndexOf(".") == 0) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }
    /**
     * Tries the stored extension, then the URL suffix, then the resolver's MIME type, then the
     * name's suffix, each step only when the previous one left nothing usable.
     */
    public static String resolveExtension(Context context, FileInfo fileInfo) {
        Uri uri = fileInfo.uri;
        String sm1 = fileInfo.extension;
        if (sm1 == null || sm1.length() == 0) {
            try {
                // The URI string is wrapped as a file URI so MimeTypeMap can read a suffix, for
                // example "report.pdf" gives "pdf".
                sm1 = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(
                        new File(uri.toString())).toString());
            } catch (Exception ex) {
                sm1 = "";
            }
        }
        if (sm1 == null || sm1.length() == 0) {
            ContentResolver resolver = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            sm1 = mime.getExtensionFromMimeType(resolver.getType(uri));
        }
        // Candidates longer than 4 characters, holding "/" or equal to "bin" in any case are
        // replaced by the name's suffix, but only when that suffix is non-empty, so "docx" is kept
        // and "octet-stream" falls back to the name.
        if (sm1 == null || sm1.length() == 0 ||
                sm1.length() > 4 || sm1.contains("/") ||
                sm1.equalsIgnoreCase("bin")) {
            String nameExtension = getExtension(fileInfo.name);
            if (nameExtension.length() > 0) {
                sm1 = nameExtension;
            }
        }
        return sm1;
    }
    /**
     * Same pattern as the read check: on Android 6 and later a missing permission is requested
     * with code 1 and false is returned, here without a message; older versions always return
     * true.
     */
    public static boolean checkWritePermission(Activity paramActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (paramActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {
                Log.d(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(paramActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }
}
