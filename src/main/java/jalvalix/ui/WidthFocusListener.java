/*
 * Focus handler for the width field that commits columns and target width to the shared settings
 * when focus leaves.
 */
package jalvalix.ui;

import android.view.View;
import android.widget.EditText;

import com.valrenia.jalvalix.MainActivity;

import file.GifSettings;

public final class WidthFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final EditText widthField;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus triggers the update; gaining focus is ignored.
        if (!hasFocus) {
            int columns = activity.parsePositiveInt(widthField);
            GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
            sharedGifInfo.columns = columns;
            // Width stays consistent with columns, e.g. frameWidth 64 and 4 columns give
            // targetWidth 256.
            sharedGifInfo.targetWidth = sharedGifInfo.frameWidth * columns;
            activity.showGifInfo(sharedGifInfo);
        }
    }

    public WidthFocusListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.widthField = editText;
    }
}
