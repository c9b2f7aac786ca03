/*
 * A single-method interface, so a lambda can implement it.
 */
package s2;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback that receives a non-null result, whose type R implements Result.
 */
public interface ResultCallback<R extends Result> {
    void onResult(@RecentlyNonNull R result);
}
