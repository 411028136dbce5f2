package unnamed;

/**
 * Called when one of the clickable parts of a DrivewayCardView is tapped.
 */
public interface CardClickCallback {
    void onAction();
}
