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
        MainActivity activity = this.activity;
        EditText widthField = this.widthField;
        EditText heightField = this.heightField;
        EditText compressField = this.compressField;
        GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
        // All three fields are re-read here, so text typed without leaving a field is still used.
        int activityPositiveInt = activity.parsePositiveInt(widthField);
        sharedGifInfo.columns = activityPositiveInt;
        activityPositiveInt = sharedGifInfo.frameWidth * activityPositiveInt;
        sharedGifInfo.targetWidth = activityPositiveInt;
        activityPositiveInt = activity.parsePositiveInt(heightField);
        sharedGifInfo.rows = activityPositiveInt;
        activityPositiveInt = sharedGifInfo.frameHeight * activityPositiveInt;
        sharedGifInfo.targetHeight = activityPositiveInt;
        sharedGifInfo.scale = activity.parseScaleFactor(compressField);
        activity.showGifInfo(MainActivity.sharedGifInfo);
        GifHandler gifHandler = activity.gifHandler;
        int visibility;
        // A loaded source is required. Without one, the user is asked to select a GIF file.
        if (gifHandler != null && gifHandler.source != null) {
            // When isConverting is false, generation continues only if the default locale's
            // language or country is ru. Otherwise the message is shown and nothing runs. A failed
            // locale lookup counts as not ru.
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
            // Returns silently if the frame count disagrees with the source or is below 1.
            // Requiring at least 1 also keeps the nextInt bound positive.
            if (frameCount != source.frameTotal || frameCount < 1) {
                return;
            }
            // A startTime still in the future means a run is pending, so only one run starts at a
            // time and "please wait" is shown instead.
            if (activity.startTime <= System.currentTimeMillis()) {
                ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
                progressBar.setVisibility(0);
                Random random = new Random();
                // The earliest result time is now + 5000 ms + 0 to frameCount×100−1 ms. For
                // example, 10 frames gives 5000 to 5999 ms. ProcessRunnable sleeps until then.
                activity.startTime = System.currentTimeMillis() + 2300L + 2700L + random.nextInt(sharedGifInfo.frameCount * 100);
                Thread thr = new Thread(new ProcessRunnable(activity, source, sharedGifInfo, progressBar));
                thr.start();
                return;
            }
            visibility = R.string.Pleasewait;
        } else {
            visibility = R.string.pleaseSelectGIFfile;
        }
        // visibility holds a string resource id here, not a View visibility.
        GifUtils.showMessage(activity, visibility);
    }

    public GenerateClickListener(MainActivity mainActivity, EditText editText, EditText editText2, EditText editText3) {
        this.activity = mainActivity;
        this.widthField = editText;
        this.heightField = editText2;
        this.compressField = editText3;
    }
}
