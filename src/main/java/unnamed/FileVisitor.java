package unnamed;

import java.io.File;

/**
 * What AppUtils2.walkFileTree reports while walking a folder tree: each directory on entering and
 * leaving it, and each file in between.
 */
public interface FileVisitor {
    void onDirectoryEnter(File directory);

    void onFileVisit(File file);

    void onDirectoryExit(File directory);
}
