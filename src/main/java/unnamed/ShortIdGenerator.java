/*
 * Builds a random 22-character identifier by base64-encoding a random UUID's 16 bytes plus one
 * extra byte, then truncating the result.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIdGenerator {
   public static final byte versionBits = Byte.parseByte("01110000", 2);
   public static final byte lowNibbleMask = Byte.parseByte("00001111", 2);


   public static String randomId() {
      UUID uuid = UUID.randomUUID();
      // The 17th byte holds the relocated first byte.
      ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
      bb.putLong(uuid.getMostSignificantBits());
      bb.putLong(uuid.getLeastSignificantBits());
      byte[] uuidBytes = bb.array();
      // The original first byte moves to the end; the first byte gets fixed high bits.
      uuidBytes[16] = uuidBytes[0];
      uuidBytes[0] = (byte)(uuidBytes[0] & lowNibbleMask | versionBits);
      String encoded = new String(Base64.encode(uuidBytes, 11), Charset.defaultCharset());
      // 17 bytes are 136 bits, but 22 characters of 6 bits carry 132, so the last byte's low
      // nibble is cut; its high nibble survives here and its low nibble stays in byte 0.
      encoded = encoded.substring(0, 22);
      return encoded;
   }
}
