package unnamed;

/**
 * Marks the file-system role (TaskKind code 2, "FileSystem.SYSTEM").
 */
public interface FileSystemOperations {
}
