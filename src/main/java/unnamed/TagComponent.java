package unnamed;

/**
 * The BLE tag screen's parts, one per app start (per AppServices.bleDeviceRepo): the tag manager that scans for tags
 * and associates them.
 */
public final class TagComponent {
    private static TagComponent instance;
    public final TagManager tagManager = new TagManager();

    public static synchronized TagComponent getInstance() {
        if (instance == null || instance.tagManager.repository != AppServices.bleDeviceRepo) {
            instance = new TagComponent();
        }
        return instance;
    }
}
