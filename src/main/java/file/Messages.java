/*
 * Logs under the tag Messages, shows long toasts from string resources, and shows error dialogs
 * titled Error through the UI thread.
 */
package file;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Messages {
    public static void log(String text) {
        Log.i("Messages", text);
    }

    public static void showToast(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_LONG).show();
    }

    public static void showError(Activity activity, String text) {
        activity.runOnUiThread(new MessageTask(activity, text, 1));
    }
}
