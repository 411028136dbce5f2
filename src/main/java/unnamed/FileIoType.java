package unnamed;

/** How a file is read and written; AppUtils.restrictDatabasePermissions handles the database as a raw file. */
public enum FileIoType {
    RAW_FILE_IO_TYPE
}
