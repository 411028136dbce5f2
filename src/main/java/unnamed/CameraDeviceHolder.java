package unnamed;

/** The camera device a capture session opens on, through its compat wrapper (a Camera2DeviceCompatImpl). */
public final class CameraDeviceHolder {
    public final Object deviceCompat;

    public CameraDeviceHolder(Object deviceCompat) {
        this.deviceCompat = deviceCompat;
    }
}
