/*
 * Holds an IV, a ciphertext and a MAC as byte arrays. They are either copied from given arrays or
 * parsed from a colon-separated Base64 string in the order iv:ciphertext:mac. toString writes that
 * same order, so a parsed value prints back in the form it was read. Equality and hashing compare
 * array contents, not array identity.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class CipherPayload {
   public final byte[] iv;
   public final byte[] ciphertext;
   public final byte[] mac;

   /**
    * The arguments come in the order mac, iv, ciphertext, which differs from the string order.
    * Each array is copied, so later changes to the caller's arrays do not affect this object.
    */
   public CipherPayload(byte[] mac, byte[] iv, byte[] ciphertext) {
      this.mac = new byte[mac.length];
      System.arraycopy(mac, 0, this.mac, 0, mac.length);
      this.iv = new byte[iv.length];
      System.arraycopy(iv, 0, this.iv, 0, iv.length);
      this.ciphertext = new byte[ciphertext.length];
      System.arraycopy(ciphertext, 0, this.ciphertext, 0, ciphertext.length);
   }

   /**
    * Flag 2 is Base64.NO_WRAP. String.split drops trailing empty parts, so "a:b:" gives two parts
    * and throws, as does "a:b:c:d".
    */
   public CipherPayload(String input) {
      String[] parts = input.split(":");
      if (parts.length != 3) {
         throw new IllegalArgumentException("Cannot parse iv:ciphertext:mac");
      } else {
         this.iv = Base64.decode(parts[0], 2);
         this.ciphertext = Base64.decode(parts[1], 2);
         this.mac = Base64.decode(parts[2], 2);
      }
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (this.getClass() != obj.getClass()) {
         return false;
      } else {
         CipherPayload other = (CipherPayload)obj;
         if (!Arrays.equals(this.mac, other.mac)) {
            return false;
         } else if (!Arrays.equals(this.iv, other.iv)) {
            return false;
         } else {
            return Arrays.equals(this.ciphertext, other.ciphertext);
         }
      }
   }

   public int hashCode() {
      int prime = 31;
      int result = 1;
      result = prime * result + Arrays.hashCode(this.mac);
      result = prime * result + Arrays.hashCode(this.iv);
      return prime * result + Arrays.hashCode(this.ciphertext);
   }

   public String toString() {
      String encodedIv = Base64.encodeToString(this.iv, 2);
      String encodedMac = Base64.encodeToString(this.mac, 2);
      // The order iv, ciphertext, mac matches what the string constructor expects.
      return String.format(encodedIv + ":" + Base64.encodeToString(this.ciphertext, 2) + ":" + encodedMac);
   }
}
