package androidx.security.crypto;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.StreamingAead;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Stand-in for androidx.security-crypto's EncryptedFile, which no registry this build reaches serves (it is published on
 * Google's Maven only). Only what the project's copy of EncryptedFile.Builder (CarAnimationHeaderBinding) calls: the
 * file-encryption scheme's Tink key template and the file built over its streaming AEAD. The file's contents are
 * encrypted with Tink's streaming AEAD, the file's name as associated data, as the library does.
 */
public final class EncryptedFile {

    /** The library's one scheme: AES-256 GCM with HKDF, in 4 KB segments. */
    public enum FileEncryptionScheme {
        AES256_GCM_HKDF_4KB("AES256_GCM_HKDF_4KB");

        private final String keyTemplateName;

        FileEncryptionScheme(String keyTemplateName) {
            this.keyTemplateName = keyTemplateName;
        }

        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get(keyTemplateName);
        }
    }

    private final File file;
    private final StreamingAead streamingAead;

    public EncryptedFile(File file, StreamingAead streamingAead) {
        this.file = file;
        this.streamingAead = streamingAead;
    }

    /** Writes a new file; like the library, refuses to overwrite one that exists. */
    public OutputStream openFileOutput() throws GeneralSecurityException, IOException {
        if (file.exists()) {
            throw new IOException("output file already exists, please use a new file: " + file.getName());
        }
        return streamingAead.newEncryptingStream(new FileOutputStream(file), associatedData());
    }

    public InputStream openFileInput() throws GeneralSecurityException, IOException {
        if (!file.exists()) {
            throw new IOException("file doesn't exist: " + file.getName());
        }
        return streamingAead.newDecryptingStream(new FileInputStream(file), associatedData());
    }

    private byte[] associatedData() {
        return file.getName().getBytes(StandardCharsets.UTF_8);
    }
}
