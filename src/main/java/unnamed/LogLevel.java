package unnamed;

/**
 * The level of a logged script event. ComponentListener.sendEvent routes by ordinal (debug, error, info, verbose,
 * warning), so the declaration order matters.
 */
public enum LogLevel {
    DEBUG,
    ERROR,
    INFO,
    VERBOSE,
    WARNING
}
