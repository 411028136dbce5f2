package unnamed;

/**
 * The screen that a tapped notification opens into (MainActivity): NotificationActionReceiver
 * hands it the notification's intent and, for a notification with an action, treats it as the
 * MainActivity that carries the action out.
 */
public interface NotificationTarget {
}
