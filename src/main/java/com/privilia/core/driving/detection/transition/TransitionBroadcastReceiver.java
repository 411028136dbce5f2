/*
 * Receives activity-transition results from Play services and starts or ends trip detection for
 * the in-vehicle activity. After the core gate and a MultiModeHelper notification, a paused state
 * drops the event. Transitions within 5000 ms of BaseObservable.lastRequestTime are decoded and
 * logged as filtered out. Outside that window, and only when the config enables the transition
 * API, an enter event starts the trip recorder with TripState2.TRANSITION and an exit event sends
 * a package-local "ACTIVITY_TRANSITION_EXIT" broadcast.
 */
package com.privilia.core.driving.detection.transition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.Iterator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import unnamed.AppServices;
import unnamed.Analytics;
import unnamed.AppStatusReporter;
import unnamed.BaseObservable;
import unnamed.SecureStore;
import unnamed.EventSource;
import unnamed.MultiModeHelper;
import unnamed.AnalyticsEvent2;
import unnamed.ObservableBase;
import unnamed.FeatureFlags3;
import unnamed.TripState2;

public class TransitionBroadcastReceiver extends BroadcastReceiver
{
    public TransitionBroadcastReceiver()
    {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // Unlike the geofence receiver, this one does no permission-mask refresh.
        if (!FeatureFlags3.isEnabled())
            return;
        // This notification happens before the pause check, so paused events still send it.
        MultiModeHelper.onGeoUpdateRequested(EventSource.TRANSITION);
        if (ObservableBase.getConfigurator2().isBackgroundActivityPaused()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "consumed by trip was killed condition");
            return;
        }
        // Transitions arriving too soon after the last request are only logged
        if ((SystemClock.elapsedRealtime() - BaseObservable.lastRequestTime) < 5000L)
        {
            // The window is measured from BaseObservable.lastRequestTime. A request at 10000 ms
            // suppresses transitions until 15000 ms.
            boolean hasResult;
            // A null intent counts as having no result, so nothing is logged.
            if (intent == null) {
                hasResult = false;
            }
            else {
                hasResult = intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            }
            if (hasResult) {
                if ((intent != null) ? intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT") : false) {
                    final Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
                    final byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                    final ActivityTransitionResult fromByteArray;
                    if (byteArrayExtra == null) {
                        fromByteArray = null;
                    }
                    else {
                        // The byte-array extra is decoded with ActivityTransitionResult.CREATOR.
                        // Missing bytes give null, and then nothing is logged.
                        fromByteArray = SafeParcelableSerializer.deserializeFromBytes(byteArrayExtra, creator);
                    }

                    if (fromByteArray != null) {
                        final Iterator<ActivityTransitionEvent> iterator = fromByteArray.getTransitionEvents().iterator();
                        while (iterator.hasNext()) {
                            final ActivityTransitionEvent activityTransitionEvent = iterator.next();
                            final int activityType = activityTransitionEvent.getActivityType();
                            final int transitionType = activityTransitionEvent.getTransitionType();
                            // Activity type 0 with transition 0 or 1 is what the log text names
                            // IN_VEHICLE enter or exit; events for any other activity are skipped
                            // without logging.
                            if (activityType == 0 && transitionType == 0) {
                                Analytics.getInstance().log(AnalyticsEvent2.transition_api, "act: IN_VEHICLE, type: ENTER - FILTERED OUT - MAX DELAY 5000");
                            }
                            else if (activityType == 0 && transitionType == 1) {
                                Analytics.getInstance().log(AnalyticsEvent2.transition_api, "act: IN_VEHICLE, type: EXIT- FILTERED OUT - MAX DELAY 5000");
                            }
                        }
                    }

                }
            }
            // Inside the window this return is reached whatever the intent holds, so no trip is
            // started and no exit broadcast is sent.
            return;
        }

        // Checked on every broadcast that gets past the window, so a config change takes effect on
        // the next event.
        if (AppServices.configController.getConfig().detection.transitionApi.enabled) {

            boolean hasResult;
            if (intent == null) {
                hasResult = false;
            }
            else {
                hasResult = intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            }
            if (hasResult) {
                ActivityTransitionResult fromByteArray;
                if ((intent != null) ? !intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT") : true) {
                    fromByteArray = null;
                }
                else {
                    final Parcelable.Creator<ActivityTransitionResult> creator2 = ActivityTransitionResult.CREATOR;
                    final byte[] byteArrayExtra2 = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                    final ActivityTransitionResult fromByteArray2;
                    if (byteArrayExtra2 == null) {
                        fromByteArray2 = null;
                    }
                    else {
                        fromByteArray2 = SafeParcelableSerializer.deserializeFromBytes(byteArrayExtra2, creator2);
                    }
                    fromByteArray = fromByteArray2;
                }
                if (fromByteArray != null) {
                    final Iterator<ActivityTransitionEvent> iterator2 = fromByteArray.getTransitionEvents().iterator();
                    // A result with several events is handled in order, so an enter followed by an
                    // exit both act.
                    while (iterator2.hasNext()) {
                        final ActivityTransitionEvent activityTransitionEvent2 = iterator2.next();
                        final int activityType2 = activityTransitionEvent2.getActivityType();
                        final int transitionType2 = activityTransitionEvent2.getTransitionType();
                        if (activityType2 == 0 && transitionType2 == 0) {
                            Analytics.getInstance().log(AnalyticsEvent2.transition_api, "act: IN_VEHICLE, type: ENTER");
                            // Status is reported before the recorder starts, and only when the
                            // SecureStore is inactive.
                            if (!SecureStore.getInstance().isActive()) {
                                AppStatusReporter.reportStatus();
                            }
                            // No geofence ids exist for this source, so null is passed in their
                            // place.
                            SecureStore.getInstance().startTripRecorder(TripState2.TRANSITION, null, context);
                        }
                        else if (activityType2 == 0 && transitionType2 == 1) {
                            Analytics.getInstance().log(AnalyticsEvent2.transition_api, "act: IN_VEHICLE, type: EXIT");

                            // The exit broadcast is sent through the application context and
                            // limited to this app's package.
                            final Intent intent2 = new Intent();
                            intent2.setAction("ACTIVITY_TRANSITION_EXIT");
                            intent2.setPackage(AppServices.appContext.getPackageName());
                            AppServices.appContext.sendBroadcast(intent2);
                        }
                    }
                }

            }
            return;
        }
        else {
            // When disabled in config, the intent is not decoded at all.
            Analytics.getInstance().log(AnalyticsEvent2.debug, "transition received, but disabled in config");
            return;
        }

    }
}
