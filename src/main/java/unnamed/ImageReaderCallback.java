package unnamed;

/** Takes an ImageReaderWrapper on its executor (DispatchTask5 task 1). */
public interface ImageReaderCallback {
    void handle(ImageReaderWrapper imageReader);
}
