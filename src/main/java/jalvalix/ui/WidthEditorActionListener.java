/*
 * Editor-action handler for the width field that stores the parsed column count and derived sheet
 * width, then redisplays the settings.
 */
package jalvalix.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrenia.jalvalix.MainActivity;

import file.GifSettings;

public final class WidthEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final EditText widthField;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        GifSettings gifInfo = MainActivity.sharedGifInfo;
        gifInfo.columns = activity.parsePositiveInt(widthField);
        // Target width is frame width times columns, e.g. frameWidth 64 and 4 columns give 256.
        gifInfo.targetWidth = gifInfo.frameWidth * gifInfo.columns;
        activity.showGifInfo(gifInfo);
        // False leaves the editor action unconsumed, so default handling still happens.
        return false;
    }

    public WidthEditorActionListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.widthField = editText;
    }
}
