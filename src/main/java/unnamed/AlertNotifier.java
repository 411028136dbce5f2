package unnamed;

import android.content.Context;

/**
 * The application's side of the core's application API, built in DriverApplication.onCreate from
 * the application context and handed to the core (AppServices.applicationApi) and the container
 * (AppContainer.notifier): the core's notifications and log lines go through it, and the feedback
 * and crash reports take the driver record from it.
 */
public final class AlertNotifier extends BatteryTracker {
    public final Context context;

    public AlertNotifier(Context context) {
        this.context = context;
    }
}
