package unnamed;

import com.targatelematics.targadrive.R;

/**
 * A permission hint that the main screen's PERMISSION_HINT prompt shows: its title, its text and the preview of the
 * system option it points at. The one hint is Android's removal of an unused app's permissions.
 */
public enum PermissionHintInfo {
    REMOVE_PERMISSIONS(R.string.remove_permission_hint_title, R.string.remove_permission_hint_text, R.string.remove_permission_hint_preview);

    private final int titleRes;
    private final int textRes;
    private final int previewRes;

    PermissionHintInfo(int titleRes, int textRes, int previewRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.previewRes = previewRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getPreviewRes() {
        return previewRes;
    }
}
