// Stand-in for the library's styleable table: the ids of MotionHelper's attributes, ascending.
package ads;

import com.valrenia.jalvalix.R;

public final class Styleable {
    /** Index 0 is reversed, index 1 is enabled. */
    public static final int[] MOTION_HELPER = {R.attr.motionHelperReversed, R.attr.motionHelperEnabled};
}
