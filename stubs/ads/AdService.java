// Stand-in for the ads SDK's remote service: initialises at once, with no network, and reports to its listener.
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;

import wrapper.ValueWrapper;

public final class AdService {
    private InitStatusListener initListener;

    public void setInitListener(InitStatusListener listener) throws RemoteException {
        initListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        if (initListener != null) {
            initListener.onInitialized(new InitializationStatus());
        }
    }

    public void applySettings(String applicationId, ValueWrapper<?> context) throws RemoteException {
    }
}
