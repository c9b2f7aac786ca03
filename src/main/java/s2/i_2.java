package s2;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback that receives a non-null result, whose type R implements h.
 */
public interface i_2<R extends h> {
    void a(@RecentlyNonNull R result);
}
