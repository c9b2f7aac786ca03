/*
 * Click handler that saves previewBitmap with saveBitmap(..., false), reports success or failure,
 * and clears GifUtils.busy.
 */
package jalvalix.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.valrenia.jalvalix.MainActivity;

import file.GifUtils;

public final class SaveReportListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        String message;
        Bitmap bitmap = activity.previewBitmap;
        if (bitmap != null) {
            if (GifUtils.saveBitmap(activity, bitmap, false)) {
                // Unlike SaveImageListener, this path also reports success.
                message = "Ok.\nImage saved to Gallery.";
            } else {
                message = "Error 865.1";
            }
            GifUtils.showMessage(activity, message);
        } else {
            GifUtils.showMessage(activity, "Error 844.1 Bitmap is null");
            // busy is cleared on the null path too, before returning early.
            GifUtils.busy = false;
            return;
        }
        GifUtils.busy = false;
    }

    public SaveReportListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
