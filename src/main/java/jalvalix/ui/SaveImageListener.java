package jalvalix.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.valrenia.jalvalix.MainActivity;

import file.GifUtils;

public final class SaveImageListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // busy is cleared on every path, including a null bitmap or a failed save.
        String message;
        MainActivity ctx = this.activity;
        Bitmap bitmap = ctx.previewBitmap;
        if (bitmap != null) {
            // Passes true to saveBitmap, where the report listener passes false. Only a failure
            // produces a message here.
            boolean saveResult = GifUtils.saveBitmap(ctx, bitmap, true);
            if (!saveResult) {
                message = "Error 865.2";
                GifUtils.showMessage(ctx, message);
            }
        } else {
            message = "Error 844.2 Bitmap is null";
            GifUtils.showMessage(ctx, message);
            GifUtils.busy = false;
            return;
        }
        GifUtils.busy = false;
    }

    public SaveImageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
