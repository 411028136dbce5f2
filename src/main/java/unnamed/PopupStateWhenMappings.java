package unnamed;

/**
 * Branch numbers of PermissionOnboardingBinding's location choice by PopupState ordinal: 1 full
 * location, 2 background location; the other states take no branch.
 */
public final class PopupStateWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PopupState.values().length];
        mapping[PopupState.LocationFull.ordinal()] = 1;
        mapping[PopupState.LocationBg.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
