/*
 * Segmented cipher contract: initSegment takes a header and bytes, then processSegment handles
 * each numbered segment into output, flagging the last.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface StreamSegmentCipher {
    void processSegment(ByteBuffer input, int segmentNr, boolean isLastSegment, ByteBuffer output) throws GeneralSecurityException;

    void initSegment(ByteBuffer headerBuffer, byte[] data) throws GeneralSecurityException;
}
