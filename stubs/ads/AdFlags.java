// Stand-in for the ads SDK's feature flags: values by name, registered with their defaults.
package ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AdFlags {
    public static final String initFunctionality = "gads:init:init_functionality:enabled";

    public final Map<String, Boolean> values = new HashMap<>();

    /** Registers each flag's default; a value already set stays. */
    public static void register(Context context) {
        AdRuntime.instance.flags.values.putIfAbsent(initFunctionality, Boolean.TRUE);
    }

    public Boolean read(String name) {
        return values.get(name);
    }
}
