/*
 * Runnable that builds and shows an AlertDialog when run, so it must run on the UI thread with a
 * live activity.
 */
package file;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows text in a dialog with an OK button; posted to the UI thread. Kind 1 is an error and is
 * titled so.
 */
public class MessageTask implements Runnable {
    public final Activity activity;
    public final String text;
    public final int kind;

    public MessageTask(Activity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Any other kind gets no title.
        if (kind == 1) {
            builder.setTitle("Error");
        }
        // A null listener on OK just dismisses the dialog.
        builder.setMessage(text).setPositiveButton("OK", null).show();
    }
}
