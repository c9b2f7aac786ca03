/*
 * Subclass of the Material edge treatment holding cradle margin, radius, vertical offset and side
 * insets.
 */
package appbar.animation;

import com.google.android.material.shape.EdgeTreatment;

public class AppBarState extends EdgeTreatment implements Cloneable {
    public float fabCradleMargin;
    public float fabCradleRadius;
    public float fabVerticalOffset;
    public float leftInset;
    public float rightInset;
}
