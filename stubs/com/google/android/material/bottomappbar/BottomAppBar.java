// Stand-in for Material's BottomAppBar: the members that appbar.animation uses, on a framework Toolbar.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends Toolbar {
    /** FAB alignment mode that puts the FAB at the end of the bar. */
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    /** The running mode-change and menu animators. */
    public Animator modeAnimator;
    public Animator menuAnimator;
    /** How many mode-change animations are running. */
    public int animatingModeChangeCounter;
    /** Menu resource waiting to replace the current menu, 0 when none. */
    public int pendingMenuResId;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Dispatches the end of one animation: the running count goes down. */
    public void dispatchAnimationEnd() {
        // Only counts down, where the library also notifies its animation listeners at zero.
        animatingModeChangeCounter--;
    }

    /** Puts the given menu resource in place. */
    public void replaceMenu(int menuRes) {
        // Inflates without clearing the current menu first, unlike the library.
        inflateMenu(menuRes);
    }

    /**
     * The menu view's horizontal shift: with the FAB attached at the end, the menu moves to the
     * bar's start; otherwise it stays.
     */
    public int getActionMenuViewTranslationX(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != FAB_ALIGNMENT_MODE_END || !fabAttached) {
            return 0;
        }
        return getPaddingLeft() - menuView.getLeft();
    }
}
