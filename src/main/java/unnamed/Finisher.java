package unnamed;

/**
 * The end of a locale request (SharedHelper over its LocaleRequest): finish completes it,
 * releaseResources asks the locale manager for the supported locales again.
 */
public interface Finisher {
    void finish();

    void releaseResources();
}
