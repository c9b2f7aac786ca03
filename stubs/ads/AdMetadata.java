// Stand-in for the ads SDK's ad metadata: a bundle of values, written to a parcel as a bundle.
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AdMetadata implements Parcelable {
    public final Bundle values;

    public AdMetadata(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
