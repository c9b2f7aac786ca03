// Stand-in for ConstraintLayout: a ViewGroup that lays its children over one another.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout and solves no constraints, unlike the library's ViewGroup.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }
}
