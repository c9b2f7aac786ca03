/*
 * Kept frames of a decoded GIF; frameTotal is set by the subclass that fills the list.
 */
package file;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A decoded GIF's frames, every one kept, so that getFrame(i) returns frame i.
 */
public class GifSource {
    public final ArrayList<Bitmap> frames = new ArrayList<>();
    public int frameTotal;

    public Bitmap getFrame(int index) {
        return frames.get(index);
    }
}
