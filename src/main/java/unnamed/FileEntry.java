package unnamed;

import java.io.File;

/** A file to put into a zip archive and the name its entry gets there. */
public final class FileEntry {
    public File file;
    public String name;

    /** The name of the file's entry in the archive. */
    public final String getEntryName() {
        return name;
    }
}
