/*
 * UI-thread step that shows previewBitmap in the result image, hides the spinner and reveals the
 * result layout.
 */
package jalvalix.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valrenia.jalvalix.MainActivity;
import com.valrenia.jalvalix.R;

import file.GifUtils;

public final class ShowResultRunnable implements Runnable {
    public final MainActivity activity;
    public final ProgressBar progressBar;

    @Override
    public final void run() {
        ImageView imageView = activity.findViewById(R.id.img_result);
        Bitmap bitmap = activity.previewBitmap;
        // Textures larger than 2048 px on a side are shown as a 512x512 preview
        if (bitmap.getHeight() > 2048 || bitmap.getWidth() > 2048) {
            // The scaled copy ignores aspect ratio, e.g. 4096x1024 becomes 512x512. previewBitmap
            // itself keeps full size for saving.
            bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, false);
        }
        imageView.setImageBitmap(bitmap);
        // The reference comparison detects that a scaled copy was made, and only then is the size
        // warning shown.
        if (bitmap != activity.previewBitmap) {
            GifUtils.showMessage(activity, "May be too much size of texture.\nTry set Compress 0.5 or less!!!");
        }
        // The spinner hides and the result layout shows.
        progressBar.setVisibility(View.GONE);
        activity.findViewById(R.id.layout_result).setVisibility(View.VISIBLE);
    }

    public ShowResultRunnable(MainActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }
}
