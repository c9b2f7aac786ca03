/*
 * Plain values shared by the screen; getCompression reports scale, which starts at 1. For example,
 * 3 columns of 20-pixel frames give a targetWidth of 60.
 */
package file;

/**
 * The loaded GIF's frames and the sprite-sheet grid chosen for them. targetWidth and
 * targetHeight are the unscaled sheet size, columns x frame width by rows x frame height.
 */
public class GifSettings {
    public int frameCount;
    public int frameWidth;
    public int frameHeight;
    public int columns;
    public int rows;
    public float scale = 1f;
    public int targetWidth;
    public int targetHeight;

    /** The scale the sheet is generated at. */
    public float getCompression() {
        return scale;
    }
}
