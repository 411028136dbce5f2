package unnamed;

import android.view.View;

/**
 * The simulation tab's controls, by index: 0 the management button opens the simulator (debug
 * action 3), 1 the speed check forces a trip start of the shown type (action 5), 2 the type text
 * steps the type GEO, TRANS, BT, SIM and round again, 3 the window trip opens the manual trip
 * screen (action 6).
 */
public final class ClickListener3 implements View.OnClickListener {
    private static final String[] TYPES = {"GEO", "TRANS", "BT", "SIM"};

    public final SimulationTabView tab;
    public final int index;

    public ClickListener3(SimulationTabView tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                tab.getCommandListener().runDebugAction(3, null);
                return;
            case 1:
                tab.getCommandListener().runDebugAction(5, tab.getType());
                return;
            case 2: {
                int next = 0;
                for (int i = 0; i < TYPES.length; i++) {
                    if (TYPES[i].equals(tab.getType())) {
                        next = (i + 1) % TYPES.length;
                    }
                }
                tab.setType(TYPES[next]);
                tab.getBinding().speedTypeText.setText(TYPES[next]);
                return;
            }
            default:
                tab.getCommandListener().runDebugAction(6, null);
        }
    }
}
