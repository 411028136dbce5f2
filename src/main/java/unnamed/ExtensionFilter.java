package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files whose name ends with one of the given extensions (FileStorage.listFiles).
 * kind 1 is that extension match, the only form built.
 */
public final class ExtensionFilter implements FileFilter {
    public final int kind;
    public final String[] extensions;

    public ExtensionFilter(int kind, String[] extensions) {
        this.kind = kind;
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
