/*
 * Editor-action handler for the height field: it stores the parsed row count and the resulting
 * sheet height in the shared settings, then redisplays them.
 */
package jalvalix.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrenia.jalvalix.MainActivity;

import file.GifSettings;

public final class HeightEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final EditText heightField;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        GifSettings gifInfo = MainActivity.sharedGifInfo;
        gifInfo.rows = activity.parsePositiveInt(heightField);
        // Target height is frame height times rows, e.g. frameHeight 48 and 3 rows give 144.
        gifInfo.targetHeight = gifInfo.frameHeight * gifInfo.rows;
        activity.showGifInfo(gifInfo);
        // False leaves the action unconsumed, so default editor handling continues.
        return false;
    }

    public HeightEditorActionListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.heightField = editText;
    }
}
