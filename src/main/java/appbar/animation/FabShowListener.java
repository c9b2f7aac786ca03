package appbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FabShowListener extends AnimatorListenerAdapter {
    public final BottomAppBar appBar;

    /**
     * dispatchAnimationEnd runs before menuAnimator is cleared, so it still sees the animator.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.appBar.dispatchAnimationEnd();
        this.appBar.menuAnimator = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Increments animatingModeChangeCounter on every start. Nothing in this listener decrements
        // it.
        this.appBar.animatingModeChangeCounter++;
    }

    public FabShowListener(BottomAppBar bar) {
        this.appBar = bar;
    }
}
