package com.privilia.core.data.device;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

/**
 * Boot time is unaffected by wall-clock changes but resets on reboot; epoch time survives reboots
 * but follows clock changes.
 */
public class TimeUpdatableObject {
    // Time when object was last updated in milliseconds SINCE BOOT
    @SerializedName("ts_boot")
    private long lastUpdateTimeSinceBoot;

    // Time when object was last updated in milliseconds SINCE EPOCH
    @SerializedName("ts_epoch")
    private long lastUpdateTimeSinceEpoch;

    public final long getLastUpdateTimeSinceBoot() {
        return this.lastUpdateTimeSinceBoot;
    }

    public final long getLastUpdateTimeSinceEpoch() {
        return this.lastUpdateTimeSinceEpoch;
    }

    /**
     * Sets both together so they describe the same moment.
     */
    public final void refreshTimestamps() {
        this.lastUpdateTimeSinceBoot = SystemClock.elapsedRealtime();
        this.lastUpdateTimeSinceEpoch = System.currentTimeMillis();
    }
}
