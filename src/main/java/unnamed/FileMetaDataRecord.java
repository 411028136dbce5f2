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
    /** False when the server answered that it does not want this file; not a column of the row. */
    public boolean upload = true;

    public FileMetaDataRecord(String fileName, String md5) {
        this.fileName = fileName;
        this.md5 = md5;
    }

    /** True while the row holds an upload URL whose expiry (timestamp, in epoch seconds) is ahead. */
    public boolean hasValidUrl() {
        return uploadUrl != null && !uploadUrl.isEmpty() && timestamp * 1000L > System.currentTimeMillis();
    }
}
