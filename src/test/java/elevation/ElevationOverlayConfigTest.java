/*
 * Checks that ElevationOverlayConfig takes the overlay flag, the overlay, accent and surface
 * colours, and the display density from its context's theme. AppTheme defines these attributes, so
 * the expected values are its values. The platform Material theme lacks them, so each read falls
 * back to false or 0.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.valrenia.jalvalix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appThemeGivesTheOverlayValues() {
        ElevationOverlayConfig config = new ElevationOverlayConfig(new ContextThemeWrapper(app, R.style.AppTheme));
        assertTrue(config.overlayEnabled);
        assertEquals(0xFFFFFFFF, config.overlayColor);
        assertEquals(0xFF80CBC4, config.overlayAccentColor);
        assertEquals(0xFF212121, config.surfaceColor);
        // Exact match (delta 0): the density must equal the display metrics value unchanged.
        assertEquals(app.getResources().getDisplayMetrics().density, config.displayDensity, 0f);
    }

    @Test
    public void themeWithoutTheAttributesGivesFalseAndZero() {
        ElevationOverlayConfig config =
                new ElevationOverlayConfig(new ContextThemeWrapper(app, android.R.style.Theme_Material));
        assertFalse(config.overlayEnabled);
        assertEquals(0, config.overlayColor);
        assertEquals(0, config.overlayAccentColor);
        assertEquals(0, config.surfaceColor);
    }
}
