package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * The photo files of a driver's documents (CacheHolder.onBitmapReady, AddDriverFragment): a new JPEG file in the
 * accident's directory, and the bitmap written into it, as ReportFragment.addPhoto writes the accident's photos.
 */
public final class FileHelpers {
    private FileHelpers() {
    }

    /** A new empty file "PHOTO_<uuid>.jpg" in the directory. */
    public static File createFile(String dir) throws IOException {
        File file = new File(dir, "PHOTO_" + UUID.randomUUID() + ".jpg");
        file.createNewFile();
        return file;
    }

    /** Writes the bitmap into the file as a JPEG of quality 90; a write failure is printed. */
    public static void writeBitmap(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
