package s2;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Implemented by anything that reports a Status. b must return non-null.
 */
public interface h {
    @RecentlyNonNull
    Status b();
}
