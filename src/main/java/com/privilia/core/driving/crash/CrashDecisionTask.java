/*
 * Runs when the crash decision scheduled on the collector's main handler fires. Under the
 * collector's monitor it marks the decision as no longer running, stamps the pending
 * CrashDecisionTimer with the wall clock and the current sample times, and moves that timer into
 * ReportBuilder's saved list. It then summarizes the speed window. A positive lap time copies the
 * window into decelState and sends it as a deceleration candidate. Otherwise pendingCount is
 * zeroed and a RefreshRunnable is posted to the helper's main handler.
 */
package com.privilia.core.driving.crash;

import java.util.ArrayList;

import unnamed.CommonUtils2;
import unnamed.CrashDataCollector;
import unnamed.RefreshRunnable;
import unnamed.ReportBuilder;

public final class CrashDecisionTask implements Runnable {

    public final CrashDataCollector detectionCore;

    public CrashDecisionTask(CrashDataCollector detectionCore) {
        this.detectionCore = detectionCore;
    }

    @Override
    public final void run() {
        final CrashDataCollector core = detectionCore;
        synchronized (core) {
            // Cleared first so that a later window start in onLocationChanged does not archive a
            // timer again, since this run archives it itself.
            core.running = false;
            // The fire-location stamps both take the sample at readIndex, one from sampleTimes and
            // one from sampleStamps, each shifted by offset and truncated to long.
            if (ReportBuilder.getInstance().holder != null) {
                ((CrashDecisionTimer) ReportBuilder.getInstance().holder).timer_fire_TSD = CommonUtils2.getWallClockMillis();
                ((CrashDecisionTimer) ReportBuilder.getInstance().holder).timer_fire_loc_TSF =
                        (long) (core.speedSampler.sampleTimes[core.speedSampler.readIndex] + core.speedSampler.offset);
                ((CrashDecisionTimer) ReportBuilder.getInstance().holder).timer_fire_loc_TSD =
                        (long) (core.speedSampler.sampleStamps[core.speedSampler.readIndex] + core.speedSampler.offset);
                // muta timer-ul curent in lista de timere salvate
                ReportBuilder reportBuilder = ReportBuilder.getInstance();
                CrashDecisionTimer timer = (CrashDecisionTimer) reportBuilder.holder;
                if (timer != null) {
                    synchronized (reportBuilder.source) {
                        ((ArrayList) reportBuilder.extra).add(timer);
                    }
                }
                // Cleared so that the archived timer is not stamped or archived a second time.
                reportBuilder.holder = null;
            }

            core.speedSampler.computeSummary();

            if (core.speedSampler.lapTimeRaw > 0L) {
                synchronized (core.accelLock) {
                    core.decelState.copyFrom(core.speedSampler);
                    core.sendDecelCandidate();
                }
            } else {
                core.pendingCount.set(0L);
                // Casts listener.value to CrashDetectionHelper, so the cast throws if the value
                // holds anything else.
                CrashDetectionHelper helper = (CrashDetectionHelper) core.listener.value;
                helper.mainHandler.post(new RefreshRunnable(2, helper));
            }
        }
    }
}
