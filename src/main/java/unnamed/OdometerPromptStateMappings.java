package unnamed;

/**
 * Branch numbers of OdometerUiCallback by OdometerPromptState ordinal: 1 the periodic reminder,
 * 2 the first-reading request; HIDE has none and hides the card.
 */
public final class OdometerPromptStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] state = new int[OdometerPromptState.values().length];
        state[OdometerPromptState.PERIODIC_ODOMETER_UPDATE.ordinal()] = 1;
        state[OdometerPromptState.FIRST_LOGIN_UPDATE.ordinal()] = 2;
        $EnumSwitchMapping$0 = state;
    }
}
