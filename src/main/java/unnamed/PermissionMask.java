/*
 * Permission groups whose values are distinct single bits, so several can be OR-ed into one int
 * mask.
 */
package unnamed;

public enum PermissionMask {
    MASK_LOCATION(1),
    MASK_PHONE(2),
    MASK_CAMERA(4),
    MASK_STORAGE(8),
    MASK_BG_LOCATION(16),
    MASK_ACTIVITY_RECOGNITION(32),
    MASK_VOICE_RECORD(64),
    MASK_BLUETOOTH(128),
    MASK_NOTIFICATION(256);

    final int value;

    PermissionMask(int value) {
        this.value = value;
    }
}
