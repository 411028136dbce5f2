package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses a bitmap into a file in the given format and quality. A null bitmap writes nothing.
 */
public final class BitmapSaveTask implements Runnable {
    public final File file;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapSaveTask(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        this.file = file;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void run() {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
