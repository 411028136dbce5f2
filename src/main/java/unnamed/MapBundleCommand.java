/*
 * Deferred map action whose release writes map state through a remote delegate using a fresh
 * bundle. It copies the caller's entries in, adds the "MapOptions" parcelable from the screen's
 * saved state when present, sends the bundle in a parcel with transaction code 3, then copies the
 * entries back into the caller's bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Command that handles bundle persisting in proper way
 */
public final class MapBundleCommand implements DeferredMapAction {
    public final AppCoordinator mapDelegate;
    public final Bundle bundle;

    public MapBundleCommand(AppCoordinator mapDelegate, Bundle bundle) {
        this.mapDelegate = mapDelegate;
        this.bundle = bundle;
    }

    @Override
    public final int getCount() {
        // Counts as a single action.
        return 1;
    }

    @Override
    public final void release() {
        Dispatcher dispatcher = (Dispatcher) mapDelegate.enabledFlag;
        Bundle writeTo = bundle;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            Bundle bundleToWrite = new Bundle();
            AppUtils.copyMapOptions(writeTo, bundleToWrite);

            Bundle superAppBundle = ((AccidentsScreen) dispatcher.primary).mapStateBundle;
            // The containsKey check means a missing saved-state bundle, or one without MapOptions,
            // adds no entry.
            if (superAppBundle != null && superAppBundle.containsKey("MapOptions")) {
                AppUtils.putMapStateParcelable(bundleToWrite, "MapOptions", superAppBundle.getParcelable("MapOptions"));
            }

            BinderProxyBase delegateProxy = (MapFragmentDelegateProxy) dispatcher.secondary;
            Parcel parcel = delegateProxy.obtainParcel();
            ParcelUtils2.writeTypedObject(parcel, bundleToWrite);
            delegateProxy.transact(parcel, 3);
            AppUtils.copyMapOptions(bundleToWrite, writeTo);
        } catch (RemoteException x) {
            // Remote failures are rethrown as the unchecked RuntimeRemoteException, so callers
            // need not declare RemoteException.
            throw new RuntimeRemoteException(x);
        }
    }
}
