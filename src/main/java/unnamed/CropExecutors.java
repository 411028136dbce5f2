package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The single background thread that crop requests save their bitmaps on.
 */
public final class CropExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CropExecutors() {
    }
}
