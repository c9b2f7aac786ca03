// Stand-in for ConstraintLayout's helper base: a View that refers to other views of its layout by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ConstraintHelper extends View {
    /** Ids of the views referred to; the first mCount count. */
    public int[] mIds = new int[32];
    public int mCount;

    public ConstraintHelper(Context context) {
        super(context);
    }

    /** The views referred to, looked up in the layout. */
    public View[] getViews(ConstraintLayout layout) {
        // Builds a new array on every call, where the library reuses one cached array.
        View[] views = new View[mCount];
        for (int index = 0; index < mCount; index++) {
            views[index] = layout.findViewById(mIds[index]);
        }
        return views;
    }

    /** Reads the helper's attributes; the base has none of its own. */
    public void init(AttributeSet set) {
    }
}
