package unnamed;

/** The activity that asked the server's engineer check (SettingsDialogListener mode 5): told the server's answer. */
public interface ResultHost {
    void onEngineerCheck(boolean eligible);
}
