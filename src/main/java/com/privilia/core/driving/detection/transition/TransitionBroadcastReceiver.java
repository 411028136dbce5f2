package com.privilia.core.driving.detection.transition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.Iterator;

import unnamed.ActivityTransitionEvent;
import unnamed.ActivityTransitionResult;
import unnamed.AppComponents;
import unnamed.BatteryStateManager;
import unnamed.ConfigInit;
import unnamed.EventLogger;
import unnamed.EventSource;
import unnamed.LogLevel;
import unnamed.PathParser;
import unnamed.ServiceLocator;
import unnamed.SyncScheduler;
import unnamed.TripState2;
import unnamed.WorkScheduler2;

/**
 * Handles activity transition results. Only vehicle enter (activity 0, transition 0) and exit
 * (activity 0, transition 1) are acted on.
 */
public class TransitionBroadcastReceiver extends BroadcastReceiver
{
    public TransitionBroadcastReceiver()
    {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        if (!ServiceLocator.isInitialized())
            return;
        // Tracked before the killed-trip check, so ignored broadcasts still count.
        AppComponents.eventSourceTracker.track(EventSource.TRANSITION);
        if (PathParser.isTripKilled()) {
            EventLogger.getInstance().log(LogLevel.debug, "consumed by trip was killed condition");
            return;
        }
        // Transitions arriving too soon after the last request are only logged
        if ((SystemClock.elapsedRealtime() - SyncScheduler.lastRequestTime) < 5000L)
        {
            // The window is measured from SyncScheduler.lastRequestTime. A request at 10000 ms
            // suppresses transitions until 15000 ms.
            boolean b;
            if (intent == null) {
                b = false;
            }
            else {
                b = intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            }
            if (b) {
                if ((intent != null) ? intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT") : false) {
                    final Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
                    final byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                    final ActivityTransitionResult fromByteArray;
                    if (byteArrayExtra == null) {
                        fromByteArray = null;
                    }
                    else {
                        // The byte extra is decoded through the result's CREATOR. A missing byte
                        // array leaves nothing to log.
                        fromByteArray = (ActivityTransitionResult)WorkScheduler2.parcelFromBytes(byteArrayExtra, creator);
                    }

                    if (fromByteArray != null) {
                        final Iterator<ActivityTransitionEvent> iterator = fromByteArray.events.iterator();
                        while (iterator.hasNext()) {
                            final ActivityTransitionEvent activityTransitionEvent = iterator.next();
                            final int activityType = activityTransitionEvent.activityType;
                            final int transitionType = activityTransitionEvent.transitionType;
                            if (activityType == 0 && transitionType == 0) {
                                EventLogger.getInstance().log(LogLevel.transition_api, "act: IN_VEHICLE, type: ENTER - FILTERED OUT - MAX DELAY 5000");
                            }
                            else if (activityType == 0 && transitionType == 1) {
                                EventLogger.getInstance().log(LogLevel.transition_api, "act: IN_VEHICLE, type: EXIT- FILTERED OUT - MAX DELAY 5000");
                            }
                        }
                    }

                }
            }
            // Inside the window this returns even without a result, so the config is never
            // consulted.
            return;
        }

        // The config switch is read only for transitions outside the 5000 ms window.
        if (AppComponents.configController.getCurrentConfig().tripConfig.transitionConfig.enabled) {

            boolean b;
            if (intent == null) {
                b = false;
            }
            else {
                b = intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            }
            if (b) {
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
                        fromByteArray2 = (ActivityTransitionResult)WorkScheduler2.parcelFromBytes(byteArrayExtra2, creator2);
                    }
                    fromByteArray = fromByteArray2;
                }
                if (fromByteArray != null) {
                    final Iterator<ActivityTransitionEvent> iterator2 = fromByteArray.events.iterator();
                    // Events are handled in order, so several enter events start the recorder
                    // several times.
                    while (iterator2.hasNext()) {
                        final ActivityTransitionEvent activityTransitionEvent2 = iterator2.next();
                        final int activityType2 = activityTransitionEvent2.activityType;
                        final int transitionType2 = activityTransitionEvent2.transitionType;
                        if (activityType2 == 0 && transitionType2 == 0) {
                            EventLogger.getInstance().log(LogLevel.transition_api, "act: IN_VEHICLE, type: ENTER");
                            // Status is reported before the recorder starts, and only while the
                            // battery manager is inactive.
                            if (!BatteryStateManager.getInstance().isActive()) {
                                ConfigInit.reportStatus();
                            }
                            // null goes where the geo path passes the joined geofence ids.
                            BatteryStateManager.getInstance().startTripRecorder(TripState2.TRANSITION, null, context);
                        }
                        else if (activityType2 == 0 && transitionType2 == 1) {
                            EventLogger.getInstance().log(LogLevel.transition_api, "act: IN_VEHICLE, type: EXIT");

                            // An exit is sent as "ACTIVITY_TRANSITION_EXIT", limited to this app's
                            // package.
                            final Intent intent2 = new Intent();
                            intent2.setAction("ACTIVITY_TRANSITION_EXIT");
                            intent2.setPackage(AppComponents.appContext.getPackageName());
                            AppComponents.appContext.sendBroadcast(intent2);
                        }
                    }
                }

            }
            return;
        }
        else {
            EventLogger.getInstance().log(LogLevel.debug, "transition received, but disabled in config");
            return;
        }

    }
}
