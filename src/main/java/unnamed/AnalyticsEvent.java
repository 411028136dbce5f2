package unnamed;

/**
 * Analytics event types of the app's screens: a screen shown, a user's action, an app action, and
 * the battery and debug events; the name is the event name sent.
 */
public enum AnalyticsEvent {
    screen_view,
    user_action,
    app_action,
    bat_optimize,
    app_battery_low,
    app_battery_normal,
    debug
}
