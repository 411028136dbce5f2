package unnamed;

/** A tag's firmware and hardware version numbers, as its version query answers them. */
public final class VersionInfo {
    public final int firmwareVersion;
    public final int hardwareVersion;

    public VersionInfo(int firmwareVersion, int hardwareVersion) {
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
    }
}
