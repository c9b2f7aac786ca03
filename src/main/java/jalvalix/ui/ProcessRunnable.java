/*
 * Background worker that builds a sprite sheet in activity.previewBitmap from the GIF's frames.
 * Each frame is scaled to a cell and placed row by row. It then sleeps until activity.startTime
 * and posts ShowResultRunnable to the UI thread. On any exception it shows the message and hides
 * the progress bar instead.
 */
package jalvalix.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.valrenia.jalvalix.MainActivity;

import file.GifSettings;
import file.GifSource;
import file.GifUtils;

public final class ProcessRunnable implements Runnable {
    public final MainActivity activity;
    public final GifSource source;
    public final GifSettings settings;
    public final ProgressBar progressBar;

    @Override
    public final void run() {
        try {
            Bitmap bitmap = source.getFrame(0);
            // Bytes per pixel come from the first frame, e.g. a 100x100 frame of 40000 bytes gives
            // 4.
            int bytesPerPixel = bitmap.getByteCount() / (bitmap.getWidth() * bitmap.getHeight());
            Bitmap.Config config = bitmap.getConfig();
            float frameWidth = settings.frameWidth;
            float scale = settings.scale;
            // Cell size is truncated to int, e.g. frameWidth 100 with scale 0.33 gives 33.
            int cellWidth = (int) (frameWidth * scale);
            int cellHeight = (int) (settings.frameHeight * scale);
            // The buffer holds at least one cell's pixels and is reused for every frame.
            int[] pixels = new int[cellWidth * cellHeight * bytesPerPixel];
            // The sheet is columns*cellWidth wide and rows*cellHeight high, with the first frame's
            // config.
            activity.previewBitmap = Bitmap.createBitmap(settings.columns * cellWidth, settings.rows * cellHeight, config);
            // Lay the frames out row by row into the sprite sheet
            int frameIndex = 0;
            for (int row = 0; row < settings.rows; row++) {
                for (int column = 0; column < settings.columns; column++) {
                    // Once frameCount frames are placed, the remaining grid cells are left
                    // unwritten.
                    if (frameIndex < settings.frameCount) {
                        Bitmap frame = source.getFrame(frameIndex);
                        // Frames are scaled only when the cell size differs from the frame size,
                        // e.g. at scale 1.0 none are.
                        if (cellWidth != settings.frameWidth || cellHeight != settings.frameHeight) {
                            frame = Bitmap.createScaledBitmap(frame, cellWidth, cellHeight, false);
                        }
                        frame.getPixels(pixels, 0, cellWidth, 0, 0, cellWidth, cellHeight);
                        // A cell's top-left corner is (cellWidth*column, cellHeight*row), e.g.
                        // cell 50 wide at column 2 gives x 100.
                        activity.previewBitmap.setPixels(pixels, 0, cellWidth, cellWidth * column, cellHeight * row, cellWidth, cellHeight);
                        frameIndex++;
                    }
                }
            }
        } catch (Exception exception) {
            // On failure previewBitmap may be partly filled, and no result view is shown.
            GifUtils.showMessage(activity, exception.getMessage());
            activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
            return;
        }
        // The thread waits out the rest of the release time set by GenerateClickListener, so the
        // result appears no earlier than startTime.
        int delay = (int) (activity.startTime - System.currentTimeMillis());
        if (delay >= 1) {
            try {
                Thread.sleep(delay);
            } catch (Exception exception) {
                Log.e("MYERR_THREAD_PAUSE1", exception.toString());
            }
        }
        // View changes must happen on the UI thread, so display is posted there.
        activity.runOnUiThread(new ShowResultRunnable(activity, progressBar));
    }

    public ProcessRunnable(MainActivity activity, GifSource source, GifSettings settings, ProgressBar progressBar) {
        this.activity = activity;
        this.source = source;
        this.settings = settings;
        this.progressBar = progressBar;
    }
}
