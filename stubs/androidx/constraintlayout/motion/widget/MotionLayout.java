// Stand-in for ConstraintLayout's MotionLayout: the layout and its transition callbacks.
package androidx.constraintlayout.motion.widget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionLayout extends ConstraintLayout {
    public MotionLayout(Context context) {
        super(context);
    }

    /**
     * Lacks onTransitionCompleted and onTransitionTrigger, which the library's interface has.
     */
    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);
    }
}
