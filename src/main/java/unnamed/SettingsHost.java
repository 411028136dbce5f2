package unnamed;

/** A prompt whose positive button opens a system settings screen (SettingsDialogListener mode 0). */
public interface SettingsHost {
}
