package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of simulation_tab_layout that SimulationTabView uses.
 */
public final class SimulationTabBinding {
    public final Button simulationButton;
    public final TextView speedTypeText;
    public final Button speedCheckButton;
    public final Button windowTripButton;
    /** The speed type text, which shows the chosen simulation mode. */
    public final TextView modeLabel;

    public SimulationTabBinding(Button simulationButton, TextView speedTypeText, Button speedCheckButton, Button windowTripButton) {
        this.simulationButton = simulationButton;
        this.speedTypeText = speedTypeText;
        this.speedCheckButton = speedCheckButton;
        this.windowTripButton = windowTripButton;
        this.modeLabel = speedTypeText;
    }
}
