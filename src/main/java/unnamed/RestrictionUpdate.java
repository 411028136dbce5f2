package unnamed;

import java.util.LinkedList;

/**
 * One compliance change as ComplianceNotifier (type 1) passes it on: the device restrictions and the operational
 * issues, as the compliance monitor reported them.
 */
public final class RestrictionUpdate {
    public final LinkedList restrictions;
    public final LinkedList issues;

    public RestrictionUpdate(LinkedList restrictions, LinkedList issues) {
        this.restrictions = restrictions;
        this.issues = issues;
    }
}
