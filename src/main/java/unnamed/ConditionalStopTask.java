/*
 * Scheduled task tied to a trip controller. On start, it restarts the controller's monitor only
 * when location services are enabled. On execute, it stops the controller only when cancelOnExit
 * was set.
 */
package unnamed;

public final class ConditionalStopTask extends ScheduledTask {
    public final TripController controller;
    public final boolean cancelOnExit;

    public ConditionalStopTask(TripController controller, boolean cancelOnExit) {
        this.controller = controller;
        this.cancelOnExit = cancelOnExit;
    }

    @Override
    public final void execute() {
        if (this.cancelOnExit) {
            this.controller.stop();
        }

    }

    @Override
    public final void onStart() {
        TripController controller = this.controller;
        // The controller's locationServices must be a LocationServicesController, otherwise this
        // cast throws ClassCastException.
        LocationServicesController locationServicesController = (LocationServicesController) controller.locationServices;
        if (!locationServicesController.isEnabled()) {
            return;
        }

        controller.monitor.restart();
    }

}
