package appbar.animation;

/**
 * Holds FAB cradle geometry: margin, radius, vertical offset and the left and right insets.
 */
public class AppBarState extends l4.e_2 implements Cloneable {
    public float fabCradleMargin;
    public float fabCradleRadius;
    public float fabVerticalOffset;
    public float leftInset;
    public float rightInset;
}
