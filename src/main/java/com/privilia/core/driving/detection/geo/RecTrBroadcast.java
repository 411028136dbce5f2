/*
 * Receives geofence events from Play services. It first passes the core gate, refreshes the
 * permission mask, notifies MultiModeHelper and checks whether background activity is paused. The
 * intent's error code, transition, geofence list and triggering location are packed into a
 * ThemeAttributes2. An error is logged to Analytics. An enter or exit transition joins the
 * triggering geofence ids: enter sends a package-local "ge_en_tr" broadcast, and exit starts the
 * trip recorder with TripState2.GEO. A last-location request is also issued when permissions
 * allow.
 */
package com.privilia.core.driving.detection.geo;

import com.google.android.gms.location.FusedLocationProviderClient;
import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.Analytics;
import unnamed.AppStatusReporter;
import unnamed.ClientFactory;
import unnamed.DelegatingAdapter;
import unnamed.FileUtil;
import unnamed.ValueWrapper;
import unnamed.SecureStore;
import unnamed.EventSource;
import unnamed.MultiModeHelper;
import unnamed.LazyInitializer;
import unnamed.AnalyticsEvent2;
import unnamed.MultiCallback2;
import unnamed.ObservableBase;
import unnamed.FeatureFlags3;
import unnamed.ThemeAttributes2;
import unnamed.TripState2;

public class RecTrBroadcast extends BroadcastReceiver
{
    public RecTrBroadcast()
    {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        if (!FeatureFlags3.isEnabled())
            return;
        FileUtil.refreshPermissionMask(context);

        // This notification happens before the pause check, so it is sent even when the receiver
        // then returns.
        MultiModeHelper.onGeoUpdateRequested(EventSource.GEO);
        // When paused, the receiver returns before setting the result code.
        if (ObservableBase.getConfigurator2().isBackgroundActivityPaused()) {
            return;
        }
        if (!SecureStore.getInstance().isActive())
            AppStatusReporter.reportStatus();
        if (FeatureFlags3.isEnabled()) {
            final Intent intent2 = new Intent();
            intent2.addCategory("com.privilia.dt.g.CA_LO_S");
            ThemeAttributes2 intentResult = null;
            if (intent != null) {
                // An error-code value of -1, which is also what an absent extra gives, means Play
                // services reported no error.
                final int intExtra = intent.getIntExtra("gms_error_code", -1);
                int n;
                // Transitions 1, 2 and 4 are kept as they are; any other value is set to -1. For
                // example, 3 becomes -1.
                switch (n = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)) {
                    default: {
                        n = -1;
                        break;
                    }
                    case 1:
                    case 2:
                    case 4: {
                        break;
                    }
                    case -1: {
                        n = -1;
                        break;
                    }
                }
                final ArrayList arrayList = (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
                ArrayList<Object> list2;
                if (arrayList == null) {
                    list2 = null;
                }
                else {
                    // Each geofence arrives as a marshalled parcel
                    final ArrayList<Object> list = new ArrayList<Object>(arrayList.size());
                    for (int i = 0; i < arrayList.size(); ++i) {
                        final byte[] byteArray = (byte[]) arrayList.get(i);
                        // The parcel comes from the platform pool. unmarshall leaves the read
                        // position at the end, so it is reset to 0 before the Geofence is created.
                        // The parcel is recycled afterwards.
                        final Parcel obtain = Parcel.obtain();
                        obtain.unmarshall(byteArray, 0, byteArray.length);
                        obtain.setDataPosition(0);
                        final Geofence geofenceRequest = zzdh.CREATOR.createFromParcel(obtain);
                        obtain.recycle();
                        list.add(geofenceRequest);
                    }
                    list2 = list;
                }
                final Location obj = intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
                // A result is built only when there is a geofence list or an error code. Otherwise
                // intentResult stays null and only the result code is set.
                if (list2 != null || intExtra != -1) {
                    intentResult = new ThemeAttributes2(intExtra, n, list2, obj);
                }
            }
            if (intentResult != null) {
                final int firstResId = intentResult.firstResId;
                // Any firstResId other than -1 takes the error-logging path, and the transition
                // handling below is skipped.
                if (firstResId != -1) {
                    String str;
                    // Codes 1 to 11 get a fixed message, and every other code, 1000 included, gets
                    // "An unknown error occurred".
                    switch (firstResId) {
                        default: {
                            str = "An unknown error occurred";
                            break;
                        }
                        case 11: {
                            str = "The app is not licensed to the user";
                            break;
                        }
                        case 10: {
                            str = "The application is misconfigured";
                            break;
                        }
                        case 9: {
                            str = "The version of Google Play services on this device is not authentic";
                            break;
                        }
                        case 8: {
                            str = "An internal error occurred";
                            break;
                        }
                        case 7: {
                            str = "A network error occurred";
                            break;
                        }
                        case 6: {
                            str = "Additional resolution is required";
                            break;
                        }
                        case 5: {
                            str = "The specified account name is invalid";
                            break;
                        }
                        case 4: {
                            str = "The user is not signed in";
                            break;
                        }
                        case 3: {
                            str = "Google Play services is disabled";
                            break;
                        }
                        case 2: {
                            str = "Google Play services is out of date";
                            break;
                        }
                        case 1: {
                            str = "Google Play services is missing";
                            break;
                        }
                    }
                    // For 1000, the log text is "1000:An unknown error occurred" under
                    // app_lost_net_loc, and 0 is stored under "prf_net_k". Other codes go to
                    // gpls_error.
                    if (firstResId == 1000) {
                        Analytics.getInstance().log(AnalyticsEvent2.app_lost_net_loc, firstResId + ":" + str);
                        AppServices.storageManager.putInt("prf_net_k", 0, false);
                    }
                    else {
                        Analytics.getInstance().log(AnalyticsEvent2.gpls_error, firstResId + ":" + str);
                    }
                }
                else {
                    final int secondResId = intentResult.secondResId;
                    // Only transitions 1 and 2 go on; 4 and -1 end here.
                    if (secondResId == 1 || secondResId == 2) {
                        final DelegatingAdapter callback = new DelegatingAdapter(22, intentResult);
                        Intrinsics.checkNotNullParameter(context, "context");
                        final ValueWrapper holder = new ValueWrapper();
                        final FusedLocationProviderClient client = ClientFactory.createClient(context);
                        AppServices appComponents = AppServices.INSTANCE;
                        // Without location permissions, the last-location request is skipped but
                        // the geofence ids are still handled.
                        if (FileUtil.hasLocationPermissions(AppServices.getAppContext())) {
                            client.getLastLocation().addOnCompleteListener(new MultiCallback2(holder, 20, callback));
                        }
                        final List<Geofence> list3 = (List<Geofence>) intentResult.entries;
                        // A null list skips both the trip start and the broadcast, although the
                        // last-location request may already have been issued.
                        if (list3 != null) {
                            final String[] array = new String[list3.size()];
                            for (int j = 0; j < list3.size(); ++j) {
                                array[j] = list3.get(j).getRequestId();
                            }
                            // The ids are joined with colons, so the ids "home" and "work" become
                            // "home:work".
                            final String join = TextUtils.join(":", (Object[]) array);
                            boolean geofenceEnter = secondResId == 1;

                            // When trip recording is disabled, the event is only logged, for
                            // either transition.
                            if (!ObservableBase.getConfigurator2().isTripRecordingEnabled()) {
                                Analytics.getInstance().logEvent(AnalyticsEvent2.geo_happened_trip_detection_suspended);
                            }
                            else if (geofenceEnter) {
                                final Intent intent3 = new Intent("ge_en_tr");
                                // setPackage limits delivery of the enter broadcast to this app's
                                // own receivers.
                                intent3.setPackage(context.getPackageName());
                                intent3.putExtra("com.privilia.dt.TDGTrTriggeredIds", join);
                                context.sendBroadcast(intent3);
                            }
                            else {
                                // Transition 2 starts the recorder with the GEO state and the
                                // joined ids.
                                SecureStore.getInstance().startTripRecorder(TripState2.GEO, join, context);
                            }
                        }
                    }
                }
            }
        }
        // Every path that gets past the pause check reaches this line, including those where the
        // core gate fails.
        setResultCode(-1);
    }
}
