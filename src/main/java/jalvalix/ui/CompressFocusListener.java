package jalvalix.ui;

import android.view.View;
import android.widget.EditText;

import com.valrenia.jalvalix.MainActivity;

import file.GifSettings;

public final class CompressFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final EditText compressField;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity activity = this.activity;
        EditText editText = this.compressField;
        GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
        // Applies on focus loss. ProcessRunnable multiplies frame size by scale, e.g. 0.5 turns 64
        // px frames into 32 px cells.
        if (!hasFocus) {
            float activityResult = activity.parseScaleFactor(editText);
            MainActivity.sharedGifInfo.scale = activityResult;
            activity.showGifInfo(MainActivity.sharedGifInfo);
        }
    }

    public CompressFocusListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.compressField = editText;
    }
}
