package unnamed;

/**
 * The constants that StateSwitchMap switches on; declaration order fixes ordinal().
 */
public enum ActivationState {
    INACTIVE,
    ACTIVE
}
