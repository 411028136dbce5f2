/*
 * Client-side proxy for MeasurementService calls. Every method takes a parcel from the inherited
 * obtainParcel, writes its arguments in a fixed order, and passes the parcel to the inherited
 * transact with an integer code unique to that method. The receiving side reads values in the same
 * order they were written, so reordering, adding or removing a write breaks the call, and so does
 * changing a code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy for the measurement service
public final class MeasurementServiceProxy extends RemoteProxy implements MeasurementService {

    /**
     * A string followed by a long. endAdUnitExposure uses the same layout but a different code, so
     * the code alone tells the two calls apart.
     */
    @Override
    public final void beginAdUnitExposure(String str, long j) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeLong(j);
        transact(i, 23);
    }

    /**
     * The Bundle goes through ParcelUtils2.writeTypedObject rather than a raw write. The same
     * helper handles every Bundle and the InitParams argument in this class.
     */
    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeString(str2);
        ParcelUtils2.writeTypedObject(i, bundle);
        transact(i, 9);
    }

    @Override
    public final void endAdUnitExposure(String str, long j) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeLong(j);
        transact(i, 24);
    }

    /**
     * Callback arguments are written with ParcelUtils2.writeStrongInterface, so the receiver gets
     * an object it can call back on. Several getters below follow this same pattern.
     */
    @Override
    public final void generateEventId(EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 22);
    }

    @Override
    public final void getCachedAppInstanceId(EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 19);
    }

    @Override
    public final void getConditionalUserProperties(String str, String str2, EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeString(str2);
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 10);
    }

    @Override
    public final void getCurrentScreenClass(EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 17);
    }

    @Override
    public final void getCurrentScreenName(EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 16);
    }

    @Override
    public final void getGmpAppId(EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 21);
    }

    @Override
    public final void getMaxUserProperties(String str, EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 6);
    }

    /**
     * The boolean goes in as an int, 1 for true and 0 for false, and sits between the two strings
     * and the callback.
     */
    @Override
    public final void getUserProperties(String str, String str2, boolean z, EventCallback2 q) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeString(str2);
        ClassLoader classLoader = ParcelUtils2.classLoader;
        i.writeInt(z ? 1 : 0);
        ParcelUtils2.writeStrongInterface(i, q);
        transact(i, 5);
    }

    /**
     * The handle is written first, then the typed InitParams, then the long.
     */
    @Override
    public final void initialize(BitmapDescriptorHandle bdh, InitParams initParams, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        ParcelUtils2.writeTypedObject(i, initParams);
        i.writeLong(j);
        transact(i, 1);
    }

    /**
     * Two booleans are written as consecutive ints, z before z2. For z true and z2 false the ints
     * are 1 then 0, followed by the long.
     */
    @Override
    public final void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeString(str2);
        ParcelUtils2.writeTypedObject(i, bundle);
        i.writeInt(z ? 1 : 0);
        i.writeInt(z2 ? 1 : 0);
        i.writeLong(j);
        transact(i, 2);
    }

    /**
     * The int parameter is named i, so the parcel uses the name i2. The int and string come first,
     * then three strong interfaces in bdh, bdh2, bdh3 order.
     */
    @Override
    public final void logHealthData(int i, String str, BitmapDescriptorHandle bdh, BitmapDescriptorHandle bdh2, BitmapDescriptorHandle bdh3) throws RemoteException {
        Parcel i2 = obtainParcel();
        i2.writeInt(i);
        i2.writeString(str);
        ParcelUtils2.writeStrongInterface(i2, bdh);
        ParcelUtils2.writeStrongInterface(i2, bdh2);
        ParcelUtils2.writeStrongInterface(i2, bdh3);
        transact(i2, 33);
    }

    /**
     * Each onActivity method writes the handle first and the long last. onActivityCreated adds a
     * Bundle between them, and onActivitySaveInstanceState adds a callback instead.
     */
    @Override
    public final void onActivityCreated(BitmapDescriptorHandle bdh, Bundle bundle, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        ParcelUtils2.writeTypedObject(i, bundle);
        i.writeLong(j);
        transact(i, 27);
    }

    @Override
    public final void onActivityDestroyed(BitmapDescriptorHandle bdh, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeLong(j);
        transact(i, 28);
    }

    @Override
    public final void onActivityPaused(BitmapDescriptorHandle bdh, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeLong(j);
        transact(i, 29);
    }

    @Override
    public final void onActivityResumed(BitmapDescriptorHandle bdh, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeLong(j);
        transact(i, 30);
    }

    @Override
    public final void onActivitySaveInstanceState(BitmapDescriptorHandle bdh, EventCallback2 q, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        ParcelUtils2.writeStrongInterface(i, q);
        i.writeLong(j);
        transact(i, 31);
    }

    @Override
    public final void onActivityStarted(BitmapDescriptorHandle bdh, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeLong(j);
        transact(i, 25);
    }

    @Override
    public final void onActivityStopped(BitmapDescriptorHandle bdh, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeLong(j);
        transact(i, 26);
    }

    @Override
    public final void registerOnMeasurementEventListener(MeasurementEventListener iMeasurementEventListener) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, iMeasurementEventListener);
        transact(i, 35);
    }

    /**
     * Unlike clearConditionalUserProperty, this call writes the Bundle first and a long after it,
     * with no strings.
     */
    @Override
    public final void setConditionalUserProperty(Bundle bundle, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeTypedObject(i, bundle);
        i.writeLong(j);
        transact(i, 8);
    }

    @Override
    public final void setCurrentScreen(BitmapDescriptorHandle bdh, String str, String str2, long j) throws RemoteException {
        Parcel i = obtainParcel();
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeString(str);
        i.writeString(str2);
        i.writeLong(j);
        transact(i, 15);
    }

    /**
     * The whole payload is a single int, 1 or 0, for the flag.
     */
    @Override
    public final void setDataCollectionEnabled(boolean z) throws RemoteException {
        Parcel i = obtainParcel();
        ClassLoader classLoader = ParcelUtils2.classLoader;
        i.writeInt(z ? 1 : 0);
        transact(i, 39);
    }

    @Override
    public final void setUserId(String str, long j) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeLong(j);
        transact(i, 7);
    }

    /**
     * The order is two strings, the handle, the boolean as an int, then the long.
     */
    @Override
    public final void setUserProperty(String str, String str2, BitmapDescriptorHandle bdh, boolean z, long j) throws RemoteException {
        Parcel i = obtainParcel();
        i.writeString(str);
        i.writeString(str2);
        ParcelUtils2.writeStrongInterface(i, bdh);
        i.writeInt(z ? 1 : 0);
        i.writeLong(j);
        transact(i, 4);
    }

    /**
     * The binder, string and int are passed unchanged to RemoteProxy, which obtainParcel and
     * transact use.
     */
    public MeasurementServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
