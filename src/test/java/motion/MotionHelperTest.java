/*
 * Checks MotionHelper's attribute parsing and its progress handling, using an empty anonymous
 * subclass inside a ConstraintLayout. The fields are read and written directly to set up and
 * verify state.
 */
package motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrenia.jalvalix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MotionHelper helper = new MotionHelper(context) {
    };

    @Test
    public void attributesSetEnabledAndReversedAndKeepWhatIsAbsent() {
        // Set beforehand so that the next init, which sets only enabled, shows that an absent
        // attribute leaves the field as it was.
        helper.reversed = true;
        helper.init(Robolectric.buildAttributeSet().addAttribute(R.attr.motionHelperEnabled, "true").build());
        assertTrue(helper.enabled);
        assertTrue(helper.reversed);

        helper.init(Robolectric.buildAttributeSet().addAttribute(R.attr.motionHelperEnabled, "false")
                .addAttribute(R.attr.motionHelperReversed, "false").build());
        assertFalse(helper.enabled);
        assertFalse(helper.reversed);
    }

    @Test
    public void progressWalksTheReferredViewsOrTheParentsChildren() {
        ConstraintLayout layout = new ConstraintLayout(context);
        View child = new View(context);
        child.setId(7);
        layout.addView(child);
        layout.addView(helper);

        // With no referenced ids, progress still applies through the parent's children, and
        // getProgress returns the stored value.
        helper.setProgress(0.25f);
        assertEquals(0.25f, helper.getProgress(), 0f);

        // Writing mIds and mCount directly makes the helper refer to view 7. setProgress must then
        // resolve helperViews to exactly that child.
        helper.mIds[0] = 7;
        helper.mCount = 1;
        helper.setProgress(0.5f);
        assertEquals(0.5f, helper.getProgress(), 0f);
        assertArrayEquals(new View[]{child}, helper.helperViews);
    }
}
