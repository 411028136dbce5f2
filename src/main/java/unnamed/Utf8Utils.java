/*
 * Measures, writes and checks UTF-8 for Java strings and byte ranges. encodedUtf8Length counts the
 * bytes a string needs, and encodeUtf8 writes them into a caller's array range and returns the end
 * position. isValidUtf8 scans a byte range and hands any sequence cut off at the end to
 * partialCodePoint. Each scan starts with an ASCII-only loop before switching to per-character
 * work, and a lone surrogate makes the encoders throw and the validator fail.
 */
package unnamed;

public abstract class Utf8Utils {
   public static final Utf8Processor utf8Helper;

   // Packs the trailing bytes of an incomplete sequence, or returns -1 when they are malformed
   public static int partialCodePoint(byte[] bs, int i, int j) {
      // i is the index just past the lead byte and j is the range end, so j - i counts the
      // continuation bytes present, from 0 to 2. As signed bytes, -12 is 0xF4 and -65 is 0xBF. The
      // result is never 0, since its low byte is the lead byte, so the caller treats any truncated
      // tail as invalid.
      byte byte1 = bs[i - 1];
      int difference = j - i;
      if (difference != 0) {
         if (difference != 1) {
            if (difference != 2) {
               throw new AssertionError();
            }
            byte byte2 = bs[i];
            byte byte3 = bs[i + 1];
            if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
               return byte3 << 16 ^ (byte2 << 8 ^ byte1);
            }
            return -1;
         }
         byte byte2 = bs[i];
         if (byte1 <= -12 && byte2 <= -65) {
            return byte2 << 8 ^ byte1;
         }
         return -1;
      }
      if (byte1 > -12) {
         return -1;
      }
      return byte1;
   }

   /**
    * Starts from one byte per char, then adds one for each char from U+0080 and two for each from
    * U+0800; a surrogate pair adds two over its two chars, four in all. For example, "aé€" is 3 +
    * 1 + 2 = 6 bytes.
    */
   public static int encodedUtf8Length(String string) {
      int length = string.length();
      int extraLength = 0;

      int startIndex;
      for (startIndex = 0; startIndex < length && string.charAt(startIndex) < 128; ++startIndex) {
      }

      int utf8Length = length;
      while (startIndex < length) {
         char ch = string.charAt(startIndex);
         if (ch < 2048) {
            // adds one for every char from 128 on
            utf8Length += 127 - ch >>> 31;
            ++startIndex;
            continue;
         }

         // From the first char at or above U+0800, this inner loop counts the rest of the string
         // and checks surrogates; it always reaches the end, so the outer loop exits through the
         // break.
         int totalLength = string.length();
         for (; startIndex < totalLength; ++startIndex) {
            char current = string.charAt(startIndex);
            if (current < 2048) {
               extraLength += 127 - current >>> 31;
            } else {
               extraLength += 2;
               if ('\ud800' <= current && current <= '\udfff') {
                  int codePoint = Character.codePointAt(string, startIndex);
                  if (codePoint < 65536) {
                     throw new UnpairedSurrogateException(startIndex, totalLength);
                  }

                  ++startIndex;
               }
            }
         }

         utf8Length += extraLength;
         break;
      }

      // The sum is an int, so a result below the char count means it wrapped; adding 2^32 recovers
      // the true count for the message.
      if (utf8Length >= length) {
         return utf8Length;
      } else {
         StringBuilder stringBuilder = new StringBuilder("UTF-8 length does not fit in int: ");
         long pow32 = (utf8Length + (1L << 32));
         stringBuilder.append(pow32);
         throw new IllegalArgumentException(stringBuilder.toString());
      }
   }

   /**
    * Writes from bytes[offset] up to, but not including, offset + byteCount. A char that does not
    * fit in the room left throws ArrayIndexOutOfBoundsException naming it and the position; for
    * example, "€" with byteCount 2 fails because it needs 3 bytes.
    */
   public static int encodeUtf8(int offset, int byteCount, String string, byte[] bytes) {
      utf8Helper.getClass();
      int charCount = string.length();
      int limit = byteCount + offset;

      int charIndex;
      // Copies bytes directly while both room and chars remain, stopping at the first non-ASCII
      // char.
      for (charIndex = 0; charIndex < charCount; ++charIndex) {
         int byteIndex = charIndex + offset;
         if (byteIndex >= limit) {
            break;
         }

         char ch = string.charAt(charIndex);
         if (ch >= 128) {
            break;
         }

         bytes[byteIndex] = (byte) ch;
      }

      int position;
      if (charIndex == charCount) {
         position = offset + charCount;
      } else {
         position = offset + charIndex;
         for (; charIndex < charCount; ++charIndex) {
            char ch = string.charAt(charIndex);
            if (ch < 128 && position < limit) {
               bytes[position] = (byte) ch;
               ++position;
            } else if (ch < 2048 && position <= limit - 2) {
               int next = position + 1;
               // The byte cast drops the constant's high bits, leaving the 0xC0 lead prefix, just
               // as 480 leaves 0xE0 for the three-byte form below.
               bytes[position] = (byte) (ch >>> 6 | 960);
               position += 2;
               bytes[next] = (byte) (ch & 63 | 128);
            } else {
               // Entered for a surrogate, or for a three-byte char when fewer than three bytes
               // remain. Only a valid surrogate pair with four bytes of room gets written; every
               // other case ends in an exception.
               if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3) {
                  if (position <= limit - 4) {
                     int nextIndex = charIndex + 1;
                     if (nextIndex != string.length()) {
                        char nextChar = string.charAt(nextIndex);
                        if (Character.isSurrogatePair(ch, nextChar)) {
                           int codePoint = Character.toCodePoint(ch, nextChar);
                           bytes[position] = (byte) (codePoint >>> 18 | 240);
                           bytes[position + 1] = (byte) (codePoint >>> 12 & 63 | 128);
                           bytes[position + 2] = (byte) (codePoint >>> 6 & 63 | 128);
                           bytes[position + 3] = (byte) (codePoint & 63 | 128);
                           position += 4;
                           charIndex = nextIndex;
                           continue;
                        }
                        charIndex = nextIndex;
                     }
                     throw new UnpairedSurrogateException(--charIndex, charCount);
                  }

                  if ('\ud800' <= ch && ch <= '\udfff') {
                     int nextIndex = charIndex + 1;
                     if (nextIndex == string.length() || !Character.isSurrogatePair(ch, string.charAt(nextIndex))) {
                        throw new UnpairedSurrogateException(charIndex, charCount);
                     }
                  }

                  StringBuilder stringBuilder = new StringBuilder("Failed writing ");
                  stringBuilder.append(ch);
                  stringBuilder.append(" at index ");
                  stringBuilder.append(position);
                  throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
               }

               bytes[position] = (byte) (ch >>> 12 | 480);
               bytes[position + 1] = (byte) (ch >>> 6 & 63 | 128);
               bytes[position + 2] = (byte) (ch & 63 | 128);
               position += 3;
            }
         }
      }

      return position;
   }

   /**
    * Returns true only for a well-formed range. It rejects stray continuation bytes, C0 and C1
    * leads, E0 followed by less than A0, ED followed by A0 or more, and sequences cut off at j. i2
    * carries the verdict out of the labelled block, where 0 means valid.
    */
   public static boolean isValidUtf8(byte[] bs, int i, int j) {
      utf8Helper.getClass();

      for (; i < j && bs[i] >= 0; ++i) {
      }

      int i2;
      check: {
         if (i < j) {
            while (i < j) {
               int i3 = i + 1;
               i2 = bs[i];
               if (i2 < 0) {
                  if (i2 < -32) {
                     if (i3 >= j) {
                        break check;
                     }

                     if (i2 >= -62) {
                        i += 2;
                        if (bs[i3] <= -65) {
                           continue;
                        }
                     }
                  } else if (i2 < -16) {
                     if (i3 >= j - 1) {
                        // With fewer than three bytes left, partialCodePoint returns a nonzero
                        // value, so the range is reported invalid.
                        i2 = partialCodePoint(bs, i3, j);
                        break check;
                     }

                     int i4 = i + 2;
                     byte second = bs[i3];
                     if (second <= -65 && (i2 != -32 || second >= -96) && (i2 != -19 || second < -96)) {
                        i += 3;
                        if (bs[i4] <= -65) {
                           continue;
                        }
                     }
                  } else {
                     if (i3 >= j - 2) {
                        i2 = partialCodePoint(bs, i3, j);
                        break check;
                     }

                     int i4 = i + 2;
                     int second = bs[i3];
                     if (second <= -65) {
                        second += 112;
                        // rejects code points above U+10FFFF
                        if (second + (i2 << 28) >> 30 == 0) {
                           int i5 = i + 3;
                           if (bs[i4] <= -65) {
                              i += 4;
                              if (bs[i5] <= -65) {
                                 continue;
                              }
                           }
                        }
                     }
                  }

                  i2 = -1;
                  break check;
               }

               i = i3;
            }
         }

         i2 = 0;
      }

      return i2 == 0;
   }

   static {
      if (UnsafeSupport.arrayOperations) {
         boolean bufferOperations = UnsafeSupport.bufferOperations;
      }

      utf8Helper = new Utf8Processor(5);
   }
}
