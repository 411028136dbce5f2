package unnamed;

/** An in-memory capture result (TaskRunnable kinds 13 and 14). */
public interface ProcessedImage extends HolderOwner {
}
