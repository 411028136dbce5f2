// Part of the androidx.security-crypto stand-in (see EncryptedFile): hands the stand-in's package-private members on.
package androidx.security.crypto;

import com.google.crypto.tink.StreamingAead;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;

/** Hands the package-private members of EncryptedFile to TripDataExporter's copy of openFileInput. */
public final class EncryptedFileBridge {
    private EncryptedFileBridge() {}

    public static File getFile(EncryptedFile encryptedFile) {
        return encryptedFile.file;
    }

    public static StreamingAead getStreamingAead(EncryptedFile encryptedFile) {
        return encryptedFile.streamingAead;
    }

    public static FileInputStream newEncryptedFileInputStream(FileDescriptor descriptor, InputStream decrypted) {
        return new EncryptedFile.EncryptedFileInputStream(descriptor, decrypted);
    }
}
