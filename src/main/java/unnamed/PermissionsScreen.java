package unnamed;

/**
 * What the onboarding permissions screen shows: every permission granted, the permission list,
 * or the location explanation (approximate location or the full location request).
 */
public enum PermissionsScreen {
    EVERYTHING_GRANTED,
    PERMISSIONS_SCREEN,
    LOCATION_COARSE_LOCATION,
    LOCATION_PERMISSIONS
}
