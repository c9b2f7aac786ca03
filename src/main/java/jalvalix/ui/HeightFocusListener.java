/*
 * Focus handler for the height field that updates rows and target height in the shared settings
 * when the field loses focus.
 */
package jalvalix.ui;

import android.view.View;
import android.widget.EditText;

import com.valrenia.jalvalix.MainActivity;

import file.GifSettings;

public final class HeightFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final EditText heightField;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; only leaving the field commits the value.
        if (!hasFocus) {
            int rows = activity.parsePositiveInt(heightField);
            GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
            sharedGifInfo.rows = rows;
            // e.g. frameHeight 48 with 3 rows gives targetHeight 144, kept in step with rows.
            sharedGifInfo.targetHeight = sharedGifInfo.frameHeight * rows;
            activity.showGifInfo(sharedGifInfo);
        }
    }

    public HeightFocusListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.heightField = editText;
    }
}
