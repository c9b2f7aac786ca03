/*
 * Click handler that saves previewBitmap through GifUtils.saveBitmap with true and shows a message
 * only on failure or a missing bitmap.
 */
package jalvalix.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.valrenia.jalvalix.MainActivity;

import file.GifUtils;

public final class SaveImageListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = activity.previewBitmap;
        if (bitmap != null) {
            if (!GifUtils.saveBitmap(activity, bitmap, true)) {
                GifUtils.showMessage(activity, "Error 865.2");
            }
        } else {
            GifUtils.showMessage(activity, "Error 844.2 Bitmap is null");
            // GifUtils.busy is cleared on both the null path and the normal path.
            GifUtils.busy = false;
            return;
        }
        GifUtils.busy = false;
    }

    public SaveImageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
