/*
 * Open-file button handler: it checks write permission first and then media permission, and
 * launches a document picker only if both pass. Each check that throws shows its own tag as a
 * message. A check that returns false stops silently.
 */
package jalvalix.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.valrenia.jalvalix.MainActivity;

import file.FileUtils;
import file.GifUtils;

public final class OpenFileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // The tag is reassigned before each check, so the message shows which permission check
        // threw.
        String ownErrorTag = "Error testActivityPermissionWrite";
        boolean granted;
        try {
            granted = FileUtils.checkWritePermission(activity);
        } catch (Exception ownException) {
            GifUtils.showMessage(activity, ownErrorTag);
            return;
        }
        if (!granted) {
            return;
        }
        ownErrorTag = "Error testActivityPermissionRead";
        try {
            granted = FileUtils.checkMediaPermission(activity);
        } catch (Exception ownException) {
            GifUtils.showMessage(activity, ownErrorTag);
            return;
        }
        if (!granted) {
            return;
        }
        try {
            Intent intent;
            // From KitKat, ACTION_OPEN_DOCUMENT is used; older versions use ACTION_PICK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // The result comes back to the activity under request code 777, and the result handler
            // must match that code.
            activity.startActivityForResult(intent, 777);
        } catch (Exception exception) {
            GifUtils.showMessage(activity, exception.getMessage());
        }
    }

    public OpenFileClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
