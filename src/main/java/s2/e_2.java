package s2;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Its result type R must implement h, so every result carries a Status.
 */
public abstract class e_2<R extends h> {
    public interface a_2 {
        void a(@RecentlyNonNull Status status);
    }
}
