package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** A file's name without its last extension. */
public final class FileNames {
    private FileNames() {
    }

    public static String nameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
