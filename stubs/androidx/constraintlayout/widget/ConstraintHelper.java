// Stand-in for ConstraintLayout's helper base: a View that refers to other views of its layout by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class a_2 extends View {
    /** Ids of the views referred to; the first i count. */
    public int[] h = new int[32];
    public int i;

    public a_2(Context context) {
        super(context);
    }

    /** The views referred to, looked up in the layout. */
    public View[] i(ConstraintLayout layout) {
        View[] views = new View[i];
        for (int index = 0; index < i; index++) {
            views[index] = layout.findViewById(h[index]);
        }
        return views;
    }

    /** Reads the helper's attributes; the base has none of its own. */
    public void j(AttributeSet set) {
    }
}
