package unnamed;

/**
 * Which permission popup the onboarding permissions screen shows: none, the full-location one, the
 * background-location one or the generic one.
 */
public enum PopupState {
    Hide,
    LocationFull,
    LocationBg,
    Generic
}
