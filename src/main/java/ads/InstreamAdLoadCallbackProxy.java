/*
 * Client-side Binder proxy that forwards three ad-load callbacks to a remote object. Each method
 * writes its single argument into a parcel from obtainParcel and sends it with its own transaction
 * code: 1 for a loaded ad, 2 for an error code and 3 for metadata.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

public final class InstreamAdLoadCallbackProxy extends BaseBinderProxy implements InstreamAdLoadCallback {
    public InstreamAdLoadCallbackProxy(IBinder iBinder) {
        // The remote side must expect this interface token and these transaction codes.
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }

    @Override
    public final void onAdLoadError(int errorCode) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(errorCode);
        sendTransaction(2, parcel);
    }

    @Override
    public final void onAdLoaded(InstreamAd ad) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeInterface(parcel, ad);
        sendTransaction(1, parcel);
    }

    @Override
    public final void onAdMetadataLoaded(AdMetadata metadata) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, metadata);
        sendTransaction(3, parcel);
    }
}
