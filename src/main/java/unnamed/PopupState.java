package unnamed;

/**
 * Which permission popup the onboarding permissions screen shows: none, the full-location one, the
 * background-location one or the generic one.
 */
public enum PopupState {
    Hide,
    LocationFull,
    LocationBg,
    Generic;

    /*
     * The same states under the names the screen's observers read (OnboardingObserver kind 4): no popup when every
     * permission is granted, the generic permission hint, the location hint and the background-location one.
     */
    public static final PopupState EVERYTHING_GRANTED = Hide;
    public static final PopupState PERMISSIONS_SCREEN = Generic;
    public static final PopupState LOCATION_COARSE_LOCATION = LocationFull;
    public static final PopupState LOCATION_PERMISSIONS = LocationBg;
}
