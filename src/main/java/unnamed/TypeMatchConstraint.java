/*
 * Matcher over two lists of flagged entries, with the behavior picked by the constructor used.
 * Mode 0 looks for an enabled rule flag of one PermissionType2, mode 1 for an enabled rule flag
 * whose type is in a list, and mode 2 returns the flag of the first severity entry with a given
 * DeviceRestrictionType. matchingType holds the target for the mode and is cast back inside
 * matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TypeMatchConstraint extends TypeMatcher {

    /**
     * Set only by the constructors, to 0, 1 or 2; it decides how matchingType is cast and which
     * list is read.
     */
    public final int matchMode;

    public final Object matchingType;

    @Override
    public boolean matches(LinkedList severityRuleFlags, LinkedList ruleFlags) {
        // Example: in mode 0 with target T, ruleFlags [(T,false),(T,true)] returns true at the
        // second entry, while [(T,false)] or an empty list returns false.
        switch (this.matchMode) {
            case 0:
                Iterator it = ruleFlags.iterator();
                while (it.hasNext()) {
                    FlaggedValue flaggedValue = (FlaggedValue) it.next();
                    // The type is compared by reference, and the entry must also be flagged.
                    if (flaggedValue.type == (PermissionType2) this.matchingType && flaggedValue.flag) {
                        return true;
                    }
                }
                return false;
            case 1:
                Iterator it2 = ruleFlags.iterator();
                while (it2.hasNext()) {
                    FlaggedValue next = (FlaggedValue) it2.next();
                    // Membership uses List.contains, so type equality follows equals here, unlike
                    // modes 0 and 2.
                    if (((List) this.matchingType).contains(next.type) && next.flag) {
                        return true;
                    }
                }
                return false;
            default:
                Iterator it3 = severityRuleFlags.iterator();
                while (it3.hasNext()) {
                    // The device states are ValueHolders (the monitor's collectSystemSettingStates).
                    PermissionItem flaggedValue = (PermissionItem) it3.next();
                    // The first entry with the target type decides: its flag is returned, true or
                    // false, and later entries are never looked at; this mode reads
                    // severityRuleFlags, not ruleFlags.
                    if (flaggedValue.type == (DeviceRestrictionType) this.matchingType) {
                        return flaggedValue.flag;
                    }
                }
                return false;
        }
    }

    /**
     * Each constructor passes the property to super, fixes the mode and stores the target; the
     * null checks run after super.
     */
    public TypeMatchConstraint(DeviceProperty type, final PermissionType2 matchingType) {
        super(type);
        this.matchMode = 0;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(matchingType, "matchingType");
        this.matchingType = matchingType;
    }

    public TypeMatchConstraint(final DeviceProperty type, final List matchingType) {
        super(type);
        this.matchMode = 1;
        Intrinsics.checkNotNullParameter(type, "type");
        this.matchingType = matchingType;
    }

    public TypeMatchConstraint(final DeviceProperty type, final DeviceRestrictionType matchingType) {
        super(type);
        this.matchMode = 2;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(matchingType, "matchingType");
        this.matchingType = matchingType;
    }
}
