package unnamed;

/**
 * The prompts of the main screen that compete for the user. Declaration order is precedence: an
 * active component of an earlier type holds back the later ones (ComponentListener.canProceed).
 */
public enum ComponentType {
    CriticalDialogs,
    CarAwareness,
    RateUs
}
