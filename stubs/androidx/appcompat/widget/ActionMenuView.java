// Stand-in for AppCompat's ActionMenuView, the view that holds a bar's menu items.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Extends LinearLayout, not the library's LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public ActionMenuView(Context context) {
        super(context);
    }
}
