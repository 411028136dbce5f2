package unnamed;

/**
 * A row of files_meta_data: a file to upload, its checksum and the URL it goes to.
 */
public final class FileMetaDataRecord {
    public final String fileName;
    public final String md5;
    public long timestamp;
    public String uploadUrl = "";
    public int id;
    /** The call timeout of the file's PUT to its URL; not a column of the row, 0 sets none. */
    public long timeoutMillis;

    public FileMetaDataRecord(String fileName, String md5) {
        this.fileName = fileName;
        this.md5 = md5;
    }
}
