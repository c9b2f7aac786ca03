package appbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuRestoreListener extends AnimatorListenerAdapter {
    public final BottomAppBar appBar;
    public final boolean animate;
    public boolean cancelled;
    public final int menuCount;
    public final ActionMenuView menuView;

    public MenuRestoreListener(BottomAppBar bar, ActionMenuView menuView, int menuCount, boolean animateRestore) {
        this.appBar = bar;
        this.menuView = menuView;
        this.menuCount = menuCount;
        this.animate = animateRestore;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag makes a cancelled run do
     * nothing at the end.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.cancelled) {
            return;
        }
        // A nonzero pendingMenuResId is a pending menu. It is reset to 0 before use so it is applied
        // only once.
        int pendingMenu = this.appBar.pendingMenuResId;
        boolean shouldAnimateMenuIn = pendingMenu != 0;
        if (pendingMenu != 0) {
            this.appBar.pendingMenuResId = 0;
            this.appBar.getMenu().clear();
            this.appBar.replaceMenu(pendingMenu);
        }
        TranslateRunnable translateRunnable = new TranslateRunnable(this.appBar, this.menuView, this.menuCount, this.animate);
        // After a menu swap, the translation is posted so it runs after the clear and
        // replaceMenu(...) changes. Otherwise it applies at once.
        if (shouldAnimateMenuIn) {
            this.menuView.post(translateRunnable);
        } else {
            translateRunnable.run();
        }
    }
}
