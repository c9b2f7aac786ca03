package jalvalix.ui;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class DefaultCallback implements d2.b_2 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public final void a(d2.a_2 status) {
    }
}
