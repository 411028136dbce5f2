/*
 * Tracks app visibility and how many activities are alive. As activity lifecycle callbacks it
 * counts activities created but not destroyed, and registers the JsonReader2 singleton with the
 * app context while that count is above zero. As a lifecycle observer, its ON_START and ON_STOP
 * handlers set isForeground, log the change and broadcast "fg" or "bg". ON_START also reports
 * status, enqueues work and stores an entry time. Both registrations are needed for both halves to
 * run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    /**
     * Written only by the ON_START and ON_STOP handlers, so it stays false until the first start
     * event arrives.
     */
    public boolean isForeground = false;

    public int activityCount = 0; // activities created and not yet destroyed

    /**
     * setPackage limits delivery to receivers in this app's own package. The extras carry the
     * wall-clock send time and the state string, such as "bg" from onBackground.
     */
    public static void sendBackgroundState(String state) {
        Intent intent = new Intent("background_state");
        intent.setPackage(AppServices.appContext.getPackageName());
        intent.putExtra("extra_background_event_time", System.currentTimeMillis());
        intent.putExtra("extra_background_event_state", state);
        AppServices.appContext.sendBroadcast(intent);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Checked before the increment, so only the first creation from a count of zero registers.
        // Later creations only raise the count.
        if (activityCount == 0) {
            JsonReader2.getInstance().register(AppServices.appContext);
        }
        ++activityCount;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                             Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Decremented before the test. With two activities alive, the first destroy leaves 1 and
        // keeps the registration, and the second leaves 0 and unregisters.
        --activityCount;
        if (activityCount == 0) {
            JsonReader2.getInstance().unregister(AppServices.appContext);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onBackground() {
        isForeground = false;
        String state = "bg";
        Analytics.getInstance().log(AnalyticsEvent2.foreground_state_change,state);
        sendBackgroundState(state);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onForeground() {
        isForeground = true;
        String state = "fg";
        Analytics.getInstance().log(AnalyticsEvent2.foreground_state_change,state);
        sendBackgroundState(state);
        AppStatusReporter.reportStatus();
        AppUtils3.enqueueWithStatus(ReplaceMode.SOFT_REPLACE, 0);
        // The entry time is stored only when the device is unlocked. Otherwise any earlier stored
        // value is left as it was.
        if(BatteryUtils.isDeviceUnlocked(AppServices.appContext)) {
            // update the foreground time
            long milli = System.currentTimeMillis();
            StorageManager storageManager = AppServices.storageManager;
            storageManager.putLong("pref_fg_entr_tm", milli, false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume(){
        // Logged as "on" at ON_RESUME, and paired with "off" at ON_PAUSE below.
        Analytics.getInstance().log(AnalyticsEvent2.screen_state,"on");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause(){
        Analytics.getInstance().log(AnalyticsEvent2.screen_state,"off");
    }
}
