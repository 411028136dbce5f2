package androidx.camera.core.impl;

import java.util.Map;

/** Hands the project's camera code the protected members of CameraX's core impl package. */
public final class CameraImplBridge {
    private CameraImplBridge() {
    }

    public static void putOption(OptionsBundle bundle, Config.Option<?> option, Map<Config.OptionPriority, Object> values) {
        bundle.mOptions.put(option, values);
    }

    public static void setActive(UseCaseAttachState.UseCaseAttachInfo info, boolean active) {
        info.setActive(active);
    }

    public static boolean attached(UseCaseAttachState.UseCaseAttachInfo info) {
        return info.getAttached();
    }
}
