/*
 * A ConstraintHelper that registers as a MotionLayout transition listener and holds enabled and
 * reversed flags read from XML attributes plus a progress value. Its transition callbacks do
 * nothing; setProgress stores the value and then gathers either the helper's referenced views or
 * the parent's children.
 */
package motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrenia.jalvalix.R;

public class MotionHelper extends ConstraintHelper
        implements MotionLayout.TransitionListener {
    /**
     * Filled by setProgress only when views are referenced, and left null otherwise.
     */
    public View[] helperViews;
    /**
     * Defaults to false and changes only through the motionHelperEnabled attribute in init.
     */
    public boolean enabled;
    public boolean reversed;
    /**
     * Holds the last value passed to setProgress and is what getProgress returns.
     */
    public float progress;
    protected MotionHelper(Context context) {
        super(context);
    }
    /**
     * Empty, so transition changes do not update progress here.
     */
    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }
    public float getProgress() {
        return progress;
    }
    @Override
    public void onTransitionStarted(MotionLayout motionLayout,
                                    int startId, int endId) {
    }
    /**
     * motionHelperEnabled sets enabled and motionHelperReversed sets reversed. Each field keeps its
     * current value when the attribute is absent.
     */
    @Override
    public void init(AttributeSet set) {
        super.init(set);
        // With no attribute set, both flags keep their defaults.
        if (set != null) {
            TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.MotionHelper);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.MotionHelper_motionHelperEnabled) {
                    enabled = a.getBoolean(attr, enabled);
                } else if (attr == R.styleable.MotionHelper_motionHelperReversed) {
                    reversed = a.getBoolean(attr, reversed);
                }
            }
            // The TypedArray is recycled after the loop, so no attribute may be read from it
            // later.
            a.recycle();
        }
    }
    /**
     * The progress is stored first. When mCount is positive, the parent must be a ConstraintLayout;
     * otherwise, any ViewGroup parent works.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // mCount, inherited from ConstraintHelper, counts the view ids this helper references.
        if (mCount > 0) {
            helperViews = getViews((ConstraintLayout) getParent());
            for (int index = 0; index < this.mCount; index++) {
                View view = helperViews[index];
            }
        } else {
            final ViewGroup group = (ViewGroup) getParent();
            final int count = group.getChildCount();
            for (int index = 0; index < count; index++) {
                final View child = group.getChildAt(index);
                if (child instanceof MotionHelper) {
                }
            }
        }
    }
}
