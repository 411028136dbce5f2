package unnamed;

/** The source of a click event (TaskRunnable kind 21 hands it on in a ClickEvent). */
public class ClickListenerHolder {
}
