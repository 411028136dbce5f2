package unnamed;

/**
 * A file name that starts with no known upload file type.
 */
public final class FileTypeNotFoundException extends Exception {
}
