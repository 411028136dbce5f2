package unnamed;

/**
 * Which assistance prompt a PromptEvent asks for. MainActivityPromptHandler dispatches on the ordinal, so the order
 * is the order of its cases; each constant is named after the prompt (or the PromptViewModel holder) that its case
 * shows.
 */
public enum PromptKind {
    LOCATION_PERMISSION,
    WARNING_DIALOG,
    OWNER_DIALOG,
    TAGGED_DIALOG,
    BACKGROUND_DATA_RESTRICTION,
    NOTIFICATIONS,
    FACTORY_DIALOG,
    WIFI_SCAN,
    WIFI,
    SURVEY,
    BLUETOOTH,
    AIRPLANE_MODE,
    OS_VERSION_NOT_SUPPORTED,
    PERMISSION_HINT,
    APP_LOCK,
    CACHE_DIALOG
}
