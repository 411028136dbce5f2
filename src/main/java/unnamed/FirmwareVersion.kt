package unnamed

/**
 * The tag firmware versions that BleTagConnection knows a reply parser for, by the firmware string the tag reports
 * (BleDevice.fmVersion): 1 is the BST100 parser's, 2 and 3 the Queclink BST100 parser's.
 */
enum class FirmwareVersion(val value: String) {
    FIRMWARE_VERSION_1("1"),
    FIRMWARE_VERSION_2("2"),
    FIRMWARE_VERSION_3("3")
}
