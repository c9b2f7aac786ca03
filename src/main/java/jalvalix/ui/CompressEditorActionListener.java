/*
 * Editor-action handler for the compress field: it reparses the scale factor into the shared GIF
 * settings and refreshes the displayed info.
 */
package jalvalix.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrenia.jalvalix.MainActivity;

public final class CompressEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final EditText compressField;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MainActivity.sharedGifInfo.scale = activity.parseScaleFactor(compressField);
        activity.showGifInfo(MainActivity.sharedGifInfo);
        // Returning false means the action is not consumed, so the default editor-action handling
        // still runs.
        return false;
    }

    public CompressEditorActionListener(MainActivity mainActivity, EditText editText) {
        this.activity = mainActivity;
        this.compressField = editText;
    }
}
