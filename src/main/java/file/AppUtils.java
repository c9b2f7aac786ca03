/*
 * Passes the text to GifUtils.showMessage, which shows an untitled dialog.
 */
package file;

import android.app.Activity;

public class AppUtils {
    public static void showMessage(Activity activity, String text) {
        GifUtils.showMessage(activity, text);
    }
}
