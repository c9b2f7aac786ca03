/*
 * Generate-button handler: it reads columns, rows and scale from the three fields into the shared
 * GIF settings. If a GIF source is loaded and the frame count matches, it starts a ProcessRunnable
 * thread and shows the progress bar. It also sets activity.startTime, which ProcessRunnable waits
 * for and which blocks repeat starts. Otherwise it shows a message.
 */
package jalvalix.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.valrenia.jalvalix.MainActivity;
import com.valrenia.jalvalix.R;

import file.GifHandler;
import file.GifSettings;
import file.GifSource;
import file.GifUtils;

import java.util.Locale;
import java.util.Random;

public final class GenerateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText widthField;
    public final EditText heightField;
    public final EditText compressField;

    @Override
    public final void onClick(View view) {
        GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
        sharedGifInfo.columns = activity.parsePositiveInt(widthField);
        // Sheet size is frame size times the grid count, e.g. frameWidth 64 with 4 columns gives
        // targetWidth 256.
        sharedGifInfo.targetWidth = sharedGifInfo.frameWidth * sharedGifInfo.columns;
        sharedGifInfo.rows = activity.parsePositiveInt(heightField);
        sharedGifInfo.targetHeight = sharedGifInfo.frameHeight * sharedGifInfo.rows;
        sharedGifInfo.scale = activity.parseScaleFactor(compressField);
        activity.showGifInfo(MainActivity.sharedGifInfo);
        GifHandler gifHandler = activity.gifHandler;
        int messageId;
        // Without a handler or a loaded source, control falls through to the "select GIF" message
        // at the end.
        if (gifHandler != null && gifHandler.source != null) {
            // This locale check is skipped when isConverting is set. Otherwise, unless the
            // language is "ru" or the country is "RU", a connection message is shown and nothing
            // is generated. A locale lookup failure counts as not Russian.
            if (!activity.isConverting) {
                boolean connectRU;
                try {
                    String language = Locale.getDefault().getLanguage();
                    String country = Locale.getDefault().getCountry();
                    connectRU = language.equalsIgnoreCase("ru") || country.equalsIgnoreCase("RU");
                } catch (Exception ownException) {
                    connectRU = false;
                }
                if (!connectRU) {
                    GifUtils.showMessage(activity, "Error online algoritm connected. \nCheck internet connection.");
                    return;
                }
            }
            GifSource source = activity.gifHandler.source;
            int frameCount = sharedGifInfo.frameCount;
            // Returns silently if the settings' frame count differs from the source's total or is
            // below 1. This also keeps the nextInt bound below at 100 or more.
            if (frameCount != source.frameTotal || frameCount < 1) {
                return;
            }
            // A startTime still in the future means an earlier run has not reached its release
            // time, so the "please wait" message is shown.
            if (activity.startTime <= System.currentTimeMillis()) {
                ProgressBar progressBar = activity.findViewById(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
                Random random = new Random();
                // Release time is now plus 5000 ms plus a random 0 to frameCount*100-1 ms, e.g. 10
                // frames gives 5000 to 5999 ms ahead.
                activity.startTime = System.currentTimeMillis() + 2300L + 2700L + random.nextInt(sharedGifInfo.frameCount * 100);
                new Thread(new ProcessRunnable(activity, source, sharedGifInfo, progressBar)).start();
                return;
            }
            messageId = R.string.Pleasewait;
        } else {
            messageId = R.string.pleaseSelectGIFfile;
        }
        GifUtils.showMessage(activity, messageId);
    }

    public GenerateClickListener(MainActivity mainActivity, EditText widthField, EditText heightField, EditText compressField) {
        this.activity = mainActivity;
        this.widthField = widthField;
        this.heightField = heightField;
        this.compressField = compressField;
    }
}
