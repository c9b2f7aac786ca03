// Stand-in for the ads SDK's runtime singleton, which holds its flags.
package ads;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final AdFlags flags = new AdFlags();
}
