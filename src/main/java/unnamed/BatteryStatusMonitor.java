/*
 * Turns battery state into BatteryEvent records appended to the events list of the shared
 * DriveSession. recordEvent reads the current status from a BATTERY_CHANGED query. For event type
 * 5 it appends only on changes, using lastStatus and lastLevel as memory between calls; for any
 * other type it appends directly. All of this method's appends are made while holding lock. The
 * monitor also owns a DispatchingReceiver built with itself and an AtomicBoolean that starts
 * false, both returned by getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.privilia.core.data.device.charging.BatteryEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BatteryStatusMonitor {
    public final DriveSession dataSource;
    /**
     * Starts false; nothing in this class changes it, so any setting is left to holders of the
     * getter.
     */
    public final AtomicBoolean initialized;
    /**
     * Last value from BatteryUtils.getChargingState seen by a type-5 call; -1 means none seen yet.
     */
    public int lastLevel;
    /**
     * Last battery status read from the BATTERY_CHANGED result; -1 until first set or when no
     * result came back.
     */
    public int lastStatus;
    /**
     * Guards every add to dataSource.events in this class, since recordEvent can run on several
     * threads.
     */
    public final Object lock;
    public final DispatchingReceiver scheduler;

    public BatteryStatusMonitor(DriveSession dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
        this.initialized = new AtomicBoolean(false);
        this.lock = new Object();
        // Passes this monitor to the receiver, so the receiver is built before lastStatus and
        // lastLevel get their -1 starts.
        this.scheduler = new DispatchingReceiver(25, this);
        this.lastStatus = -1;
        this.lastLevel = -1;
    }

    /** Set while the power connect/disconnect receiver is registered. */
    public final AtomicBoolean getIsRegistered() {
        return initialized;
    }

    public final DispatchingReceiver getPowerReceiver() {
        return scheduler;
    }

    public final void recordEvent(Context context, int eventType) {
        int intExtra;
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the returned Intent is used; a null result makes the status -1 below.
        Intent intent = ViewFinder.registerReceiver(context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        if (intent != null) {
            intExtra = intent.getIntExtra("status", -1);
        } else {
            intExtra = -1;
        }
        BatteryUtils.Companion deviceTripHelper = BatteryUtils.Companion;
        if (eventType == 5) {
            // Adds a type-4 event only on the move into status 5. lastStatus is written here only
            // when it becomes 5, so after a drop away from 5 a new type-4 event needs an
            // intervening call with another event type to reset lastStatus.
            if (intExtra == 5 && this.lastStatus != 5) {
                this.lastStatus = intExtra;
                synchronized (this.lock) {
                    this.dataSource.events.add(new BatteryEvent(4, CommonUtils2.getWallClockMillis(), BatteryUtils.getChargingState(context), BatteryUtils.getNativeBatteryPercent(context)));
                }
            }
            int chargingState = BatteryUtils.getChargingState(context);
            int previousState = this.lastLevel;
            // The first type-5 call only seeds lastLevel. Later an event is added only when the
            // state differs, e.g. lastLevel 1 and now 2 adds an event carrying 2, while 2 then 2
            // adds nothing.
            if (previousState != -1 && previousState != chargingState) {
                DriveSession dataSource = this.dataSource;
                BatteryEvent batteryEvent = new BatteryEvent(eventType, CommonUtils2.getWallClockMillis(), chargingState, BatteryUtils.getNativeBatteryPercent(context));
                synchronized (this.lock) {
                    dataSource.events.add(batteryEvent);
                }
            }
            this.lastLevel = chargingState;
            return;
        }
        // Any other event type is always recorded, and it also refreshes lastStatus for the type-5
        // check above.
        this.lastStatus = intExtra;
        synchronized (this.lock) {
            this.dataSource.events.add(new BatteryEvent(eventType, CommonUtils2.getWallClockMillis(), BatteryUtils.getChargingState(context), BatteryUtils.getNativeBatteryPercent(context)));
        }
    }
}
