package unnamed;

import androidx.camera.core.internal.TargetConfig;

/**
 * The keys of a use case's target options, on CameraX's own option ids: its name and its class.
 * The copies of the use-case builders name each key in several ways.
 */
public final class UseCaseName {
    public static final CaptureKey TARGET_NAME = new CaptureKey(TargetConfig.OPTION_TARGET_NAME.getId(),
            TargetConfig.OPTION_TARGET_NAME.getValueClass(), TargetConfig.OPTION_TARGET_NAME.getToken());
    public static final CaptureKey OPTION_TARGET_NAME = TARGET_NAME;
    public static final CaptureKey targetNameOption = TARGET_NAME;

    public static final CaptureKey OPTION_TARGET_CLASS = new CaptureKey(TargetConfig.OPTION_TARGET_CLASS.getId(),
            TargetConfig.OPTION_TARGET_CLASS.getValueClass(), TargetConfig.OPTION_TARGET_CLASS.getToken());
    public static final CaptureKey targetClassOption = OPTION_TARGET_CLASS;

    private UseCaseName() {
    }
}
