package unnamed;

/**
 * What a DelayedAction runs: perform is called once each time the action runs. It is also a
 * DrivewayCardView's click callback (DistractionFragment hands a DelegatingAdapter to the card's
 * info icon): a tap performs the action.
 */
public interface ActionTarget extends CardClickCallback {
    void perform();

    @Override
    default void onAction() {
        perform();
    }
}
