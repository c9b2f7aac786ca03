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
        MainActivity activity = this.activity;
        EditText editText = this.widthField;
        GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
        // Values apply only when focus leaves the field. Columns come from the field; targetWidth
        // is frameWidth × columns, e.g. 32 × 4 = 128.
        if (!hasFocus) {
            int activityPositiveInt = activity.parsePositiveInt(editText);
            sharedGifInfo = MainActivity.sharedGifInfo;
            sharedGifInfo.columns = activityPositiveInt;
            sharedGifInfo.targetWidth = sharedGifInfo.frameWidth * activityPositiveInt;
            activity.showGifInfo(sharedGifInfo);
        }
    }

    public WidthFocusListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.widthField = editText;
    }
}
