/*
 * Builds an ordered list of eight tab views, each created with the same context, session tracker
 * and helper. The log-info view is also kept in its own field for direct access.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ServiceModules {
    public final LogInfoTabView trackingModule;

    /**
     * The log-info view sits at index 3, after the main, simulation and driving views.
     */
    public final ArrayList modules = new ArrayList();

    public ServiceModules(Context context, SessionManager2 sessionTracker, MainTabHelper helper) {
        MainTabView mainModule = new MainTabView(context, sessionTracker, helper);
        this.trackingModule = new LogInfoTabView(context, sessionTracker, helper);
        modules.add(mainModule);
        modules.add(new SimulationTabView(context, sessionTracker, helper));
        modules.add(new DrivingTabView(context, sessionTracker, helper));
        modules.add(this.trackingModule);
        modules.add(new CoreTestTabView(context, sessionTracker, helper));
        modules.add(new NetworkApiTabView(context, sessionTracker, helper));
        modules.add(new ConfigTabView(context, sessionTracker, helper));
        modules.add(new PhotoSourceOwner(context, sessionTracker, helper));
    }
}
