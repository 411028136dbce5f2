/*
 * Configures a BaseGmsClient for the Google Play services measurement service: it supplies the
 * descriptor and start action the base client uses to bind, the minimum Play services APK version
 * required, and the conversion of the bound IBinder into a service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;

public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, GmsClientSupervisor settings, GoogleApiAvailabilityLight testConnectionListener, int connectionCallbacks, BaseGmsClient.BaseConnectionCallbacks connectionFailedListener, BaseGmsClient.BaseOnConnectionFailedListener requiredAuthority, String requestServiceId) {
        super(context, looper, settings, testConnectionListener, connectionCallbacks, connectionFailedListener, requiredAuthority, requestServiceId);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives no interface; a same-process binder returns its local
        // MeasurementService directly, and any other binder is wrapped in a
        // MeasurementServiceProxy.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns non-null only when the binder lives in this process and was
        // registered under this descriptor.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementService) {
            return (MeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(binder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
