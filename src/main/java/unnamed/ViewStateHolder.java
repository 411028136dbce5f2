package unnamed;

/**
 * The contact-us card's five buttons (FragmentPolicyContactUsLayoutBinding): for each, whether it is shown and the contact it opens
 * (a link, a phone number or a mail address, as PolicyContactUsCallback reads it).
 */
public final class ViewStateHolder {
    public final Button visibilityState;
    public final Button showPaystation;
    public final Button showStartValue;
    public final Button showStopValue;
    public final Button showPopup;

    public ViewStateHolder(Button visibilityState, Button showPaystation, Button showStartValue, Button showStopValue, Button showPopup) {
        this.visibilityState = visibilityState;
        this.showPaystation = showPaystation;
        this.showStartValue = showStartValue;
        this.showStopValue = showStopValue;
        this.showPopup = showPopup;
    }

    /** One button: shown or not, and its contact. */
    public static final class Button {
        public final boolean displayValue;
        public final String content;

        public Button(boolean displayValue, String content) {
            this.displayValue = displayValue;
            this.content = content;
        }
    }
}
