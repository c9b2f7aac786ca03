// Stand-in for Material's attribute helper: resolves a boolean attribute of the context's theme.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialAttributes {
    /** The attribute's value in the theme, or defaultValue when the theme lacks it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        // Checks no type, where the library gives defaultValue for non-booleans.
        return value.data != 0;
    }
}
