package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Decrypts a segmented ciphertext stream: initSegment reads the stream header (with the
 * associated data), then each segment is decrypted by its number, the last one flagged.
 */
public interface SegmentDecrypter {
    void initSegment(ByteBuffer header, byte[] associatedData) throws GeneralSecurityException;

    void decryptSegment(ByteBuffer ciphertext, int segmentNr, boolean isLastSegment, ByteBuffer plaintext) throws GeneralSecurityException;
}
