/*
 * Lets callbacks and pending results require a Status without knowing the concrete type.
 */
package s2;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Implemented by anything that reports a Status. getStatus must return non-null.
 */
public interface Result {
    @RecentlyNonNull
    Status getStatus();
}
