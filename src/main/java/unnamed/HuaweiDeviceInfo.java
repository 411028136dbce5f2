/*
 * Supplies EMUI-specific behaviour. It reports the type and version names and derives a version
 * tag and a numeric major version from the build's display string. It reads a stored detection
 * state from the StorageManager given to the constructor. Power-save checks and battery-saver
 * navigation go to system components first and fall back to the PermissionHelper behaviour when
 * those are unavailable.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class HuaweiDeviceInfo extends PermissionHelper {

    public final GapInfo cache = new GapInfo();

    public HuaweiDeviceInfo(StorageManager storage) {
        super(storage);
        Intrinsics.checkNotNullParameter(storage, "storage");
    }

    public static String getDisplayVersion() {
        String displayVersion = "";
        try {
            String display = Build.DISPLAY;
            Intrinsics.checkNotNullExpressionValue(display, "DISPLAY");
            // The version is the text from the first space up to the first '(' of Build.DISPLAY,
            // so 'X 9.1.0(C00)' yields ' 9.1.0' with its leading space. Without a '(' everything
            // from the space onward is taken. Any exception, such as no space giving index -1,
            // leaves the empty string.
            int startIndex = StringUtils.indexOf(display, " ", 0, false);
            int endIndex = StringUtils.indexOf(display, "(", 0, false);
            if (endIndex != -1) {
                displayVersion = display.substring(startIndex, endIndex);
                Intrinsics.checkNotNullExpressionValue(displayVersion, "substring(...)");
            } else {
                displayVersion = display.substring(startIndex);
                Intrinsics.checkNotNullExpressionValue(displayVersion, "substring(...)");
            }
        } catch (Exception e) {

        }
        return displayVersion;
    }

    @Override
    public final GapInfo getDefaultResult() {
        return cache;
    }

    @Override
    public final DetectionState getDetectionState() {
        DetectionStateCompanion companion = DetectionState.Companion;
        int defaultValue = DetectionState.OFF.getVal();
        // A stored -1, 0 or 1 maps to NO_DETECT, OFF or ON. Both -2 and any other value give
        // NOT_APPLICABLE, and a missing key defaults to OFF's value.
        int atsState = ((StorageManager) this.target).getInt("app_pn_ats_state_key", defaultValue);
        companion.getClass();
        DetectionState state;
        switch (atsState) {
            case -1:
                state = DetectionState.NO_DETECT;
                break;
            case 0:
                state = DetectionState.OFF;
                break;
            case 1:
                state = DetectionState.ON;
                break;
            case -2:
                state = DetectionState.NOT_APPLICABLE;
                break;
            default:
                state = DetectionState.NOT_APPLICABLE;
        }

        return state;
    }

    @Override
    public final String getTypeName() {
        return "huawei";
    }

    @Override
    public final String getVersionName() {
        return "emui";
    }

    @Override
    public final String getTag() {
        return getDisplayVersion();
    }

    @Override
    public final int getDefaultValue() {
        String vs = getDisplayVersion();
        int majorVersion = 0;
        // Spaces are stripped and the first dot-separated piece is parsed, so ' 9.1.0' becomes 9.
        // A blank version or an unparsable piece yields 0.
        if (!ViewFinder.isBlank(vs)) {
            List parts = StringUtils.split(StringUtils.contains(vs, " ") ? StringsKt.replace(vs, " ",
                    "", false) : vs, new String[]{"."});
            if (!parts.isEmpty()) {
                majorVersion = ParseUtils.parseIntOrDefault(0, (String) parts.get(0));
            }
        }
        return majorVersion;
    }

    @Override
    public final boolean isPowerSaveMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean powerSaveMode;
        try {
            // A SmartModeStatus value of 4 counts as power saving; when that system setting is
            // absent, the base class decides.
            powerSaveMode = Settings.System.getInt(context.getContentResolver(), "SmartModeStatus") == 4;
        } catch (Settings.SettingNotFoundException e) {
            powerSaveMode = super.isPowerSaveMode(context);
        }

        return powerSaveMode;
    }

    @Override
    public final void openBatterySaverSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean launched = AppUtils.launchAppActivity(context, "com.huawei.systemmanager", new String[]{
                "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"});
        // If the system manager activity can't be launched, the base class's handling is used
        // instead.
        if (!launched) {
            super.openBatterySaverSettings(context);
        }

    }

    @Override
    public final void disableAtsState() {
        saveAtsState(false);
    }
}
