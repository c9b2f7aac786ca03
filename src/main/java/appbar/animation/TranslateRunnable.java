package appbar.animation;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class TranslateRunnable implements Runnable {
    public final BottomAppBar appBar;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int translationOffset;

    public TranslateRunnable(BottomAppBar bar, ActionMenuView menuView, int translationOffset, boolean animate) {
        this.appBar = bar;
        this.menuView = menuView;
        this.translationOffset = translationOffset;
        this.animate = animate;
    }

    @Override
    public void run() {
        // The offset passed to setTranslationX comes from getActionMenuViewTranslationX, given the
        // menu view, the stored offset and the animate flag.
        this.menuView.setTranslationX(this.appBar.getActionMenuViewTranslationX(this.menuView, this.translationOffset, this.animate));
    }
}
