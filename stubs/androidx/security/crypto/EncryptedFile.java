// Stand-in for androidx.security-crypto's EncryptedFile (published on Google's Maven only, which this build cannot reach).
package androidx.security.crypto;

import android.content.Context;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.streamingaead.StreamingAeadConfig;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Stand-in for androidx.security-crypto's EncryptedFile, which no registry this build reaches serves (it is published on
 * Google's Maven only). Only what the project calls: the file-encryption scheme's Tink key template, the file built over
 * its streaming AEAD (by the project's copy of EncryptedFile.Builder, CarAnimationHeaderBinding, and by this Builder,
 * which TripDataExporter uses), and the file and AEAD that TripDataExporter reads through EncryptedFileBridge. The file's
 * contents are encrypted with Tink's streaming AEAD, the file's name as associated data, as the library does.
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

    /**
     * Builds the file over a Tink streaming-AEAD keyset kept in the library's shared preferences, wrapped by the master
     * key in the Android key store. The project's callers were compiled without checked exceptions, so a
     * GeneralSecurityException passes here undeclared, as it does in their code.
     */
    public static final class Builder {
        private static final Object KEYSET_LOCK = new Object();

        private final File file;
        private final FileEncryptionScheme scheme;
        private final Context context;
        private final String masterKeyAlias;

        public Builder(Context context, File file, MasterKey masterKey, FileEncryptionScheme scheme) {
            this.file = file;
            this.scheme = scheme;
            this.context = context.getApplicationContext();
            this.masterKeyAlias = masterKey.getKeyAlias();
        }

        public EncryptedFile build() throws IOException {
            try {
                StreamingAeadConfig.register();
                AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder()
                        .withKeyTemplate(scheme.getKeyTemplate())
                        .withSharedPref(context, "__androidx_security_crypto_encrypted_file_keyset__",
                                "__androidx_security_crypto_encrypted_file_pref__")
                        .withMasterKeyUri("android-keystore://" + masterKeyAlias);
                AndroidKeysetManager manager;
                synchronized (KEYSET_LOCK) {
                    manager = builder.build();
                }
                KeysetHandle handle = manager.getKeysetHandle();
                return new EncryptedFile(file, handle.getPrimitive(StreamingAead.class));
            } catch (GeneralSecurityException e) {
                throw EncryptedFile.<RuntimeException>undeclared(e);
            }
        }
    }

    /** A FileInputStream over the encrypted file's descriptor that reads the decrypted bytes, as the library's. */
    static final class EncryptedFileInputStream extends FileInputStream {
        private final InputStream decrypted;

        EncryptedFileInputStream(FileDescriptor descriptor, InputStream decrypted) {
            super(descriptor);
            this.decrypted = decrypted;
        }

        @Override
        public int read() throws IOException {
            return decrypted.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return decrypted.read(b, off, len);
        }

        @Override
        public int available() throws IOException {
            return decrypted.available();
        }

        @Override
        public void close() throws IOException {
            decrypted.close();
            super.close();
        }
    }

    final File file;
    final StreamingAead streamingAead;

    public EncryptedFile(File file, StreamingAead streamingAead) {
        this.file = file;
        this.streamingAead = streamingAead;
    }

    /** Writes a new file; like the library, refuses to overwrite one that exists. */
    public OutputStream openFileOutput() throws IOException {
        if (file.exists()) {
            throw new IOException("output file already exists, please use a new file: " + file.getName());
        }
        try {
            return streamingAead.newEncryptingStream(new FileOutputStream(file), associatedData());
        } catch (GeneralSecurityException e) {
            throw EncryptedFile.<RuntimeException>undeclared(e);
        }
    }

    public InputStream openFileInput() throws GeneralSecurityException, IOException {
        if (!file.exists()) {
            throw new IOException("file doesn't exist: " + file.getName());
        }
        return streamingAead.newDecryptingStream(new FileInputStream(file), associatedData());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private byte[] associatedData() {
        return file.getName().getBytes(StandardCharsets.UTF_8);
    }
}
