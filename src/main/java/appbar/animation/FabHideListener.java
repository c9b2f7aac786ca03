package appbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FabHideListener extends AnimatorListenerAdapter {
    public final BottomAppBar appBar;

    /**
     * w runs before V is cleared, so it still sees the finished hide state.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(this.appBar);
        this.appBar.V = null;
    }

    public FabHideListener(BottomAppBar bar) {
        this.appBar = bar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // Increments d0_3 on every start. Nothing in this listener decrements it.
        this.appBar.d0_3++;
    }
}
