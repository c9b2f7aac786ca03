/*
 * Focus handler for the compress field that stores the parsed scale in the shared settings and
 * redisplays them.
 */
package jalvalix.ui;

import android.view.View;
import android.widget.EditText;

import com.valrenia.jalvalix.MainActivity;

public final class CompressFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final EditText compressField;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // It acts only when focus leaves the field, so edits take effect once typing there is
        // finished.
        if (!hasFocus) {
            MainActivity.sharedGifInfo.scale = activity.parseScaleFactor(compressField);
            activity.showGifInfo(MainActivity.sharedGifInfo);
        }
    }

    public CompressFocusListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.compressField = editText;
    }
}
