/*
 * Payload entry for one zip member whose text payload joins the member's name, size, compressed
 * size and CRC. Instances sort lexicographically on that string, which after the shared prefix
 * begins with the entry name.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryHash extends PayloadEntry implements Comparable {
   public final ZipEntry entry;
   public final int entryIndex;

   public ZipEntryHash(String fileId, ZipEntry entry, int entryIndex) {
      super(21, fileId,
              "pseudo-zip-hash-1-" + entry.getName() + "-" + entry.getSize() + "-" + entry.getCompressedSize() + "-"
              + entry.getCrc(), false);
      this.entry = entry;
      this.entryIndex = entryIndex;
   }

   @Override
   public final int compareTo(Object other) {
      String otherPayload = (String) ((ZipEntryHash) other).payload;
      return ((String) this.payload).compareTo(otherPayload);
   }
}
