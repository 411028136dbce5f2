/*
 * Wires one shared event log into four monitors: Bluetooth, wired headset, phone state, and a
 * speaker poll. start() logs a lifecycle event, registers the broadcast receivers, adds snapshot
 * events for a headset or call already active, and begins polling the speaker. stop() logs a
 * second lifecycle event, unregisters the receivers and cancels the poll. The started flag is
 * checked first, so a repeated start() or stop() does nothing.
 */
package com.privilia.core.driving.analysis.dd;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppComponent;
import unnamed.DispatchingReceiver;
import unnamed.FilterConfig;
import unnamed.LifecycleEvent;
import unnamed.OverlayState;
import unnamed.ReportBuilder;
import unnamed.ServiceHolder2;
import unnamed.SessionManager2;
import unnamed.StartDevicesListener;
import unnamed.SystemUtils;
import unnamed.ViewFinder;

public final class DriveEventMonitor {
    public final ReportBuilder bluetoothMonitor;
    public final SessionManager2 session;
    public final ServiceHolder2 phoneMonitor;
    public final AtomicBoolean started = new AtomicBoolean();
    public final FilterConfig eventLog;
    public final OverlayState speakerMonitor;

    public DriveEventMonitor(final Context context) {
        // All monitors share this one instance, so their events land in a single list in arrival
        // order. That list is the shape collectCallEvents walks.
        FilterConfig dDEventsLog = new FilterConfig();
        dDEventsLog.events = new ArrayList<>();
        this.eventLog = dDEventsLog;
        SessionManager2 sessionManager2 = new SessionManager2();
        // The headset receiver holds the session, and through it the log, so its onReceive appends
        // to the same list.
        sessionManager2.primaryField = new HeadsetPlugReceiver(sessionManager2);
        sessionManager2.tertiaryField = context;
        sessionManager2.secondaryField = dDEventsLog;
        this.session = sessionManager2;
        this.bluetoothMonitor = new ReportBuilder(context, dDEventsLog);
        this.phoneMonitor = new ServiceHolder2(context, dDEventsLog);
        OverlayState overlayState = new OverlayState();
        // Because speakerOn starts false, the first poll logs an event only if the speaker is
        // already on.
        overlayState.speakerOn = false;
        overlayState.speakerChecker = new SpeakerStateChecker(overlayState);
        overlayState.config = dDEventsLog;
        overlayState.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.speakerMonitor = overlayState;
    }

    public final void start() {
        if (!this.started.get()) {
            this.started.set(true);
            // The start marker goes in before any snapshot event below, so the snapshots follow it
            // in the log.
            this.eventLog.addEvent(new LifecycleEvent(0));
            final ReportBuilder reportBuilder = this.bluetoothMonitor;
            SystemUtils.requestBluetoothDevices((Context) reportBuilder.source, 0L, new StartDevicesListener(7, reportBuilder));
            DispatchingReceiver dispatchingReceiver = (DispatchingReceiver) reportBuilder.extra;
            // Receivers are registered only when present, for adapter state changes and for ACL
            // connect and disconnect.
            if (dispatchingReceiver != null) {
                IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                Context context2 = (Context) reportBuilder.source;
                ViewFinder.registerReceiver(context2, dispatchingReceiver, intentFilter, 2);
            }
            SessionManager2 sessionManager2 = this.session;
            HeadsetPlugReceiver headsetPlugReceiver = (HeadsetPlugReceiver) sessionManager2.primaryField;
            if (headsetPlugReceiver != null) {
                IntentFilter intentFilter2 = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                Context context3 = (Context) sessionManager2.tertiaryField;
                ViewFinder.registerReceiver(context3, headsetPlugReceiver, intentFilter2, 2);
                // A headset already plugged in gets a trigger 1 event, so collectCallEvents sees
                // wiredMicOn from the start.
                if (((AudioManager) context3.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn()) {
                    AudioEventsLog$AudioDDEvent audioDDEvent = new AudioEventsLog$AudioDDEvent();
                    audioDDEvent.triggerId = 1;
                    ((FilterConfig) sessionManager2.secondaryField).addEvent(audioDDEvent);
                }
            }
            final ServiceHolder2 serviceHolder2 = this.phoneMonitor;
            DispatchingReceiver dispatchingReceiver2 = (DispatchingReceiver) serviceHolder2.source;
            Context context4 = (Context) serviceHolder2.store;
            if (dispatchingReceiver2 != null) {
                IntentFilter intentFilter3 = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                ViewFinder.registerReceiver(context4, dispatchingReceiver2, intentFilter3, 2);
            }
            // A mode of 2 is AudioManager.MODE_IN_CALL. A synthetic OFFHOOK with inCallMode set
            // makes a call already under way become a type 2 call, unless the ringing flag is set.
            if (((AudioManager) context4.getSystemService(Context.AUDIO_SERVICE)).getMode() == 2) {
                CallEventsLog$CallDDEvent callDDEvent = new CallEventsLog$CallDDEvent(TelephonyManager.EXTRA_STATE_OFFHOOK);
                callDDEvent.inCallMode = true;
                ((FilterConfig) serviceHolder2.cache).addEvent(callDDEvent);
            }
            OverlayState overlayState = this.speakerMonitor;
            synchronized (overlayState) {
                // The main-looper Handler is created once and reused across later start() calls.
                if (overlayState.handler == null) {
                    overlayState.handler = new Handler(Looper.getMainLooper());
                }
                synchronized (overlayState) {
                    // Any pending checker is removed before posting, so a restart cannot run two
                    // poll chains. The first check runs 1500 ms later.
                    Handler handler = (Handler) overlayState.handler;
                    if (handler != null) {
                        Runnable runnable = (Runnable) overlayState.speakerChecker;
                        handler.removeCallbacks(runnable);
                    }
                }
                Handler handler2 = (Handler) overlayState.handler;
                Runnable runnable2 = (Runnable) overlayState.speakerChecker;
                handler2.postDelayed(runnable2, 1500L);
            }
        }
    }

    public final void stop() {
        if (this.started.get()) {
            LifecycleEvent lifecycleEvent = new LifecycleEvent(1);
            this.eventLog.addEvent(lifecycleEvent);
            ReportBuilder reportBuilder = this.bluetoothMonitor;
            DispatchingReceiver dispatchingReceiver = (DispatchingReceiver) reportBuilder.extra;
            if (dispatchingReceiver != null) {
                // Each unregister failure is printed or swallowed, so one failure still lets
                // stop() release the remaining receivers and the poll.
                try {
                    ((Context) reportBuilder.source).unregisterReceiver(dispatchingReceiver);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // extra stays set, so a later start() registers the same Bluetooth receiver again.
            }
            SessionManager2 sessionManager2 = this.session;
            HeadsetPlugReceiver headsetPlugReceiver = (HeadsetPlugReceiver) sessionManager2.primaryField;
            if (headsetPlugReceiver != null) {
                try {
                    ((Context) sessionManager2.tertiaryField).unregisterReceiver(headsetPlugReceiver);
                } catch (Exception e) {
                }
            }
            ServiceHolder2 phoneMonitor = this.phoneMonitor;
            DispatchingReceiver dispatchingReceiver2 = (DispatchingReceiver) phoneMonitor.source;
            if (dispatchingReceiver2 != null) {
                try {
                    ((Context) phoneMonitor.store).unregisterReceiver(dispatchingReceiver2);
                } catch (Exception ignored) {
                }
            }

            OverlayState overlayState = this.speakerMonitor;
            // Removing the callback breaks SpeakerStateChecker's self-reposting loop.
            synchronized(overlayState) {
               Handler handler = (Handler) overlayState.handler;
               if (handler != null) {
                  Runnable runnable = (Runnable) overlayState.speakerChecker;
                  handler.removeCallbacks(runnable);
               }
            }
            // The flag is cleared last, so start() can run again only after everything above has
            // been released.
            this.started.set(false);
        }
    }

    /** start() under the name CrashManager begins the crash's call monitoring by. */
    public final void startMonitoring() {
        start();
    }

    /** stop() under the name CrashManager ends the crash's call monitoring by. */
    public final void stopMonitoring() {
        stop();
    }
}
