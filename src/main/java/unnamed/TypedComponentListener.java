/*
 * Implements several unrelated callbacks in one class: type and target record which role an
 * instance plays and the object it works on, and each method casts target to the class it needs.
 * Type 7 instances keep an EnumMap from consent status to consent source, which fromString fills
 * from a text code and toString turns back into one. Other methods flush queued map actions, log
 * or queue events, place a map marker at a location, check the installed store app's version, and
 * complete a current-location request.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.privilia.ui.activities.tools.ToolMapScreen;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TypedComponentListener implements SuccessCallback, ListenerNotifier {

    /**
     * Set by the constructors: 0 for a format, 7 for a consent map and 9 for an app context;
     * logEvent and toString switch on it.
     */
    public final int type;

    public final Object target;

    public TypedComponentListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The text must start with '1' and be longer than the number of statuses; then character i+1
     * is decoded for the i-th status in declaration order, and any extra trailing characters are
     * ignored. E.g. with three statuses, "1abc" maps a, b and c to those statuses, while "0abc" or
     * "1ab" gives an empty map.
     */
    public static TypedComponentListener fromString(String str) {
        EnumMap enumMap = new EnumMap(ConsentStatus.class);
        if (str.length() > ConsentStatus.values().length && str.charAt(0) == '1') {
            int i = 1;
            for (ConsentStatus status : ConsentStatus.values()) {
                enumMap.put(status, ConsentSource.fromCode(str.charAt(i)));
                i++;
            }
            return new TypedComponentListener(enumMap);
        }
        return new TypedComponentListener();
    }

    /**
     * Stores the holder first, then runs every queued action in queue order and clears the queue,
     * so the queued actions run with the holder already in place; vehicleRepo is then set to null.
     */
    public final void applyUpdate(ComponentHolder holder) {
        AppCoordinator tripState = (AppCoordinator) this.target;
        tripState.onMapReadyAtomicBoolean = holder;
        Iterator it = ((LinkedList) tripState.componentName).iterator();
        while (it.hasNext()) {
            ((PendingAction) it.next()).run();
        }
        ((LinkedList) tripState.componentName).clear();
        tripState.vehicleRepo = null;
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 10:
                TriggerManager triggerManager = (TriggerManager) obj;
                // For type 10, only an empty first argument is handled: it logs an "_err" event
                // under "auto" stamped with the current time, and any other value throws
                // IllegalStateException.
                if (TextUtils.isEmpty(str)) {
                    ((ScreenComponent) triggerManager.context).clock.getClass();
                    triggerManager.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                    return;
                }
                ((ScreenComponent) triggerManager.context).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            default:
                AppComponents2 components2 = (AppComponents2) obj;
                // Every other type treats an empty first argument as an unknown app id: the second
                // argument goes to the error log when an app context exists, and nothing is
                // queued; otherwise the event is queued on the scheduler as a DeferredCall.
                if (TextUtils.isEmpty(str)) {
                    ScreenComponent appContext = components2.appContext;
                    if (appContext != null) {
                        MeasurementLogger logger = appContext.logger;
                        ScreenComponent.checkInitialized(logger);
                        logger.errorLog.logWith(str2, "AppId not known when logging event");
                    }
                    return;
                }
                components2.scheduler().enqueue(new DeferredCall(this, str, str2, bundle, 6));
                return;
        }
    }

    @Override
    public final void onLocationChanged(Object obj) {
        Location location = (Location) obj;
        // A null location is ignored; otherwise a marker titled "Me" is added there with its info
        // window opened, and the field keeps only the newest marker.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            ToolMapScreen mapScreen = (ToolMapScreen) this.target;
            GoogleMap googleMap = mapScreen.map;
            MarkerOptions markerSpec = new MarkerOptions();
            markerSpec.position(latLng);
            markerSpec.title("Me");
            mapScreen.marker = googleMap.addMarker(markerSpec);
            mapScreen.marker.showInfoWindow();
            // The camera first moves to the location, then animates to zoom level 14 there.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            mapScreen.map.moveCamera(cameraUpdate);
            mapScreen.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }
    }

    /**
     * Records or replaces the source for one status; target must be the consent EnumMap that the
     * type 7 constructors create.
     */
    public final void setConsent(ConsentStatus consentStatus, ConsentSource source) {
        ((EnumMap) this.target).put(consentStatus, source);
    }

    /**
     * Maps a numeric code to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30
     * gives INITIALIZATION, and any other value leaves UNSET, e.g. 5 stores UNSET.
     */
    public final void setConsentFromCode(ConsentStatus consentStatus, int i) {
        ConsentSource source = ConsentSource.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (i != 0) {
                    if (i == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentStatus, source);
    }

    /**
     * Needs target to be the app context set by the type 9 constructor. Returns true only when the
     * store package's version code is at least the fixed threshold; a missing package helper, or
     * any exception while reading the version, logs a warning and returns false.
     */
    public final boolean hasPlayStoreVersion() {
        ScreenComponent appContext = (ScreenComponent) this.target;
        try {
            PackageHelper helper = PackageInfoProvider.get(appContext.androidContext);
            if (helper == null) {
                MeasurementLogger logger = appContext.logger;
                ScreenComponent.checkInitialized(logger);
                logger.warnLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            return helper.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementLogger logger2 = appContext.logger;
            ScreenComponent.checkInitialized(logger2);
            logger2.warnLog.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }

    @Override
    public final void onLocationResult(Object obj) {
        TypedPair pair = (TypedPair) obj;
        LocationResult locationResult = (LocationResult) this.target;
        Location location = null;
        // Takes the last location in the result's list, or null when the list is empty; a null
        // still completes the request.
        if (locationResult.getLocations().size() != 0) {
            List<Location> list = locationResult.getLocations();
            location = list.get(list.size() - 1);
        }
        pair.getClass();
        // The result is set before the listener is unregistered, so a RemoteException from
        // unregistering, which is swallowed, does not keep the caller waiting.
        pair.second.trySetResult(location);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            LocationServiceProxy proxy = pair.first;
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            proxy.unregister(new ListenerTag(pair, "GetCurrentLocation"), false, new RpcCall());
        } catch (RemoteException unused) {
        }
    }

    public final String toString() {
        Object obj = this.target;
        switch (this.type) {
            case 7:
                // Inverse of fromString: "1" followed by one code per status in declaration order,
                // with UNSET for any status missing from the map.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentStatus status : ConsentStatus.values()) {
                    EnumMap enumMap = (EnumMap) obj;
                    ConsentSource source = (ConsentSource) enumMap.get(status);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(ConsentSource.toCode(source));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public TypedComponentListener(FormatSpec baseFormat) {
        this.type = 0;
        NullChecks.checkParameterNotNull(baseFormat, "format");
        this.target = baseFormat;
    }

    public TypedComponentListener() {
        this.type = 7;
        this.target = new EnumMap(ConsentStatus.class);
    }

    public TypedComponentListener(AppComponents2 appComponents) {
        this.type = 9;
        this.target = appComponents.appContext;
    }

    /**
     * Copies the given entries into a new map, so later changes to the argument do not affect this
     * instance.
     */
    public TypedComponentListener(EnumMap enumMap) {
        this.type = 7;
        this.target = new EnumMap(ConsentStatus.class);
        ((EnumMap) this.target).putAll(enumMap);
    }
}
