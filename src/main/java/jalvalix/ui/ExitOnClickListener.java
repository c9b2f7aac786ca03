/*
 * Dialog button handler that closes the activity when the dialog is confirmed.
 */
package jalvalix.ui;

import android.content.DialogInterface;
import android.os.Build;

import com.valrenia.jalvalix.MainActivity;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // From API 21, finishAndRemoveTask also removes the task from recents; older devices only
        // finish the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAndRemoveTask();
        } else {
            activity.finish();
        }
    }

    public ExitOnClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
