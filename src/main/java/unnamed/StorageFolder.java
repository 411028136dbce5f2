/*
 * Six named storage locations; the constants carry no values or behaviour.
 */
package unnamed;

public enum StorageFolder {

    GEN_CONTENT,
    ZIP_CONTENT,
    TEMP_CONTENT,
    INFO_FOLDER,
    TEMP_PING,
    ODOMETER_FOLDER
}
