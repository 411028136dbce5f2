package unnamed;

/**
 * The texts of the auto-reset ("remove permissions if app is unused") prompt, as string resource ids, and the
 * actions that record it as applied.
 */
public interface AutoResetPermissionTexts {
    int getAutoResetTitleRes();

    int getAutoResetDescriptionRes();

    int getAutoResetDescriptionAltRes();

    int getAutoResetPreviewTitleRes();

    int getAutoResetPreviewTextRes();

    void applyAutoReset();

    void applyAutoResetAgain();

    void reset();
}
