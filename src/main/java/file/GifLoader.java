/*
 * Decodes the whole stream up front, then builds an AnimationDrawable from every frame, sets it on
 * the view and starts it.
 */
package file;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Decodes a GIF and plays it in the given view.
 */
public class GifLoader extends GifHandler {
    /** How many GIFs have been loaded in this process. */
    public static int loadCount;

    public final GifDecoder decoder;

    public GifLoader(Activity activity, InputStream in, ImageView view) {
        decoder = new GifDecoder(in);
        source = decoder;
        AnimationDrawable animation = new AnimationDrawable();
        for (int i = 0; i < decoder.frameCount; i++) {
            int delay = decoder.delays.get(i);
            // A delay of 0 or less would give a frame no time, so it plays for 100 ms instead: a
            // delay of 40 stays 40, and 0 becomes 100.
            animation.addFrame(new BitmapDrawable(activity.getResources(), decoder.getFrame(i)), delay > 0 ? delay : 100);
        }
        view.setImageDrawable(animation);
        animation.start();
    }
}
