/*
 * Robolectric tests of BottomAppBar animation listeners. The fab hide and show listeners keep
 * animatingModeChangeCounter and clear the animator fields, and MenuRestoreListener swaps in a
 * pending menu and slides the menu view.
 */
package appbar.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBarAnimationTest {
    private final BottomAppBar bar = new BottomAppBar(RuntimeEnvironment.getApplication());
    private final ActionMenuView menuView = new ActionMenuView(RuntimeEnvironment.getApplication());
    /**
     * A framework menu resource looked up by name, so the test needs no menu of its own; the
     * lookup gives 0 if the resource is absent, which one test rules out.
     */
    private final int menu = Resources.getSystem().getIdentifier("webview_copy", "menu", "android");

    @Test
    public void fabAnimationsAreCountedWhileTheyRun() {
        ValueAnimator hide = ValueAnimator.ofFloat(0, 1);
        hide.addListener(new FabHideListener(bar));
        bar.modeAnimator = hide;
        ValueAnimator show = ValueAnimator.ofFloat(0, 1);
        show.addListener(new FabShowListener(bar));
        bar.menuAnimator = show;

        hide.start();
        show.start();
        // Each listener counts up on start and down on end, and on end it also nulls the animator
        // field it belongs to.
        assertEquals(2, bar.animatingModeChangeCounter);
        hide.end();
        assertEquals(1, bar.animatingModeChangeCounter);
        assertNull(bar.modeAnimator);
        show.end();
        assertEquals(0, bar.animatingModeChangeCounter);
        assertNull(bar.menuAnimator);
    }

    private MenuRestoreListener restore(int pendingMenu) {
        bar.getMenu().add("old");
        bar.pendingMenuResId = pendingMenu;
        // A padding of 30 and a menu view laid out from x 100 to 150 fix the expected translation.
        bar.setPadding(30, 0, 0, 0);
        menuView.layout(100, 0, 150, 20);
        return new MenuRestoreListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true);
    }

    @Test
    public void cancelledRestoreDoesNothing() {
        MenuRestoreListener listener = restore(menu);
        // Cancel marks the listener, so the end that follows changes neither the menu, nor the
        // pending id, nor the translation.
        listener.onAnimationCancel(null);
        listener.onAnimationEnd(null);
        assertEquals(menu, bar.pendingMenuResId);
        assertEquals("old", bar.getMenu().getItem(0).getTitle());
        assertEquals(0f, menuView.getTranslationX(), 0f);
    }

    @Test
    public void finishedRestoreSwapsInThePendingMenuThenMovesTheMenuView() {
        restore(menu).onAnimationEnd(null);
        assertEquals(0, bar.pendingMenuResId);
        assertNotEquals(0, menu);
        assertTrue(bar.getMenu().size() > 0);
        for (int i = 0; i < bar.getMenu().size(); i++) {
            assertNotEquals("old", bar.getMenu().getItem(i).getTitle());
        }
        // With a new menu, the move waits for the next layout, so nothing has moved yet.
        assertEquals(0f, menuView.getTranslationX(), 0f);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(menuView);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the view is attached and laid out again, the expected shift is the padding minus
        // its new left, 30 − 0 = 30.
        assertEquals(30f, menuView.getTranslationX(), 0f);
    }

    @Test
    public void finishedRestoreWithoutAPendingMenuMovesTheMenuViewAtOnce() {
        restore(0).onAnimationEnd(null);
        assertEquals("old", bar.getMenu().getItem(0).getTitle());
        // With no pending menu, the view moves at once by the padding minus its left, 30 − 100 =
        // −70.
        assertEquals(-70f, menuView.getTranslationX(), 0f);
    }
}
