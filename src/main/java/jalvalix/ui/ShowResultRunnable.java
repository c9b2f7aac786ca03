package jalvalix.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valrenia.jalvalix.MainActivity;
import com.valrenia.jalvalix.R;

import file.GifSettings;
import file.GifUtils;

public final class ShowResultRunnable implements Runnable {
    public final MainActivity activity;
    public final ProgressBar progressBar;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        ProgressBar progressBar = this.progressBar;
        GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
        // Touches views, so it must run on the UI thread. ProcessRunnable posts it through
        // runOnUiThread.
        ImageView imageView = (ImageView) activity.findViewById(R.id.img_result);
        Bitmap bitmap = activity.previewBitmap;
        // Textures larger than 2048 px on a side are shown as a 512x512 preview
        if (bitmap.getHeight() > 2048 || bitmap.getWidth() > 2048) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, false);
        }
        imageView.setImageBitmap(bitmap);
        // Identity check: only the scaled copy differs from the original, so the warning appears
        // only after a downscale.
        if (bitmap != activity.previewBitmap) {
            GifUtils.showMessage(activity, "May be too much size of texture.\nTry set Compress 0.5 or less!!!");
        }
        // 8 is View.GONE and 0 is View.VISIBLE. The spinner hides and the result layout shows.
        progressBar.setVisibility(8);
        activity.findViewById(R.id.layout_result).setVisibility(0);
    }

    public ShowResultRunnable(MainActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }
}
