/*
 * Abstract and stateless here; the nested StatusListener's onComplete receives a non-null Status.
 */
package s2;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Its result type R must implement Result, so every result carries a Status.
 */
public abstract class PendingResult<R extends Result> {
    public interface StatusListener {
        void onComplete(@RecentlyNonNull Status status);
    }
}
