/*
 * Reads the theme's elevation-overlay settings and the display density once, at construction, into
 * final fields.
 */
package elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.valrenia.jalvalix.R;

public class ElevationOverlayConfig {

    /**
     * Math.round(5.1000000000000005) returns the long 5, so this is 5.
     */
    public static final int ROUNDED_ELEVATION = (int) Math.round(5.1000000000000005);

    public final boolean overlayEnabled;
    public final int overlayColor;

    public final int overlayAccentColor;

    public final int surfaceColor;

    public final float displayDensity;

    public ElevationOverlayConfig(Context context) {
        // Each attribute falls back to its default when the theme lacks it: false for the flag and
        // 0 for each color.
        overlayEnabled = MaterialAttributes
                .resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        overlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);

        // Pixels per density-independent pixel; with a density of 2.0, 8 dp becomes 16 px.
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

}
