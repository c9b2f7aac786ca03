package appbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FabShowListener extends AnimatorListenerAdapter {
    public final BottomAppBar appBar;

    /**
     * w runs before W is cleared, so it still sees the finished show state.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(this.appBar);
        this.appBar.W = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // Increments d0_3 on every start. Nothing in this listener decrements it.
        this.appBar.d0_3++;
    }

    public FabShowListener(BottomAppBar bar) {
        this.appBar = bar;
    }
}
