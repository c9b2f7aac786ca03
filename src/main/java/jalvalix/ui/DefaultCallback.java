/*
 * Completion callback for ads SDK initialization that ignores the status.
 */
package jalvalix.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A single shared INSTANCE serves as a do-nothing listener.
 */
public final class DefaultCallback implements OnInitializationCompleteListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
