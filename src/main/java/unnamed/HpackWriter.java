/*
 * HPACK header block encoder that writes into a Buffer2. writeHeaders turns each header into an
 * indexed field, a literal with incremental indexing, or a literal without indexing, using
 * HpackTables and a dynamic table kept here. writeString and encodeInteger produce the string and
 * prefixed-integer encodings. insertEntry and evictEntries keep the dynamic table within
 * headerTableSize bytes. The table fills its array from the end toward index 0, so the newest
 * entry sits at nextSlot + 1 and the oldest at the last index.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackWriter {

    public final boolean useHuffman;
    public final Buffer2 out;
    /**
     * Smallest table size requested since the last size update was written; writeHeaders resets it
     * to Integer.MAX_VALUE once the update is emitted.
     */
    public int maxTableSize;
    public int headerTableSize;
    public HeaderEntry[] dynamicTable;
    public int nextSlot;
    /**
     * Sum of entry sizes now in the dynamic table, kept at or below headerTableSize by eviction.
     */
    public int tableSize;
    public int entryCount;
    public boolean sizeUpdatePending;

    public HpackWriter(Buffer2 buffer2) {
        useHuffman = true;
        out = buffer2;
        maxTableSize = Integer.MAX_VALUE;
        headerTableSize = 4096;
        dynamicTable = new HeaderEntry[8];
        // The first insert goes into the last slot, index 7.
        nextSlot = 7;
    }

    /**
     * Drops the oldest entries from the end of the array until at least goal bytes are freed. It
     * then shifts the survivors toward the end by the number dropped and nulls the vacated slots.
     * Example: with entries in slots 5 to 7 and a goal met by dropping slot 7, slots 5 and 6 move
     * to 6 and 7, and nextSlot rises from 4 to 5.
     */
    public final void evictEntries(int goal) {
        int index;
        int evicted;
        HeaderEntry[] evictedEntries;

        if (goal > 0) {
            index = dynamicTable.length - 1;
            evicted = 0;

            while (index >= nextSlot) {
                if (0 >= goal) {
                    break;
                }
                HeaderEntry entry = dynamicTable[index];
                Intrinsics.checkNotNull(entry);
                goal -= entry.size;
                int tableSizeForEviction = tableSize;
                HeaderEntry evictedEntry = dynamicTable[index];
                Intrinsics.checkNotNull(evictedEntry);
                tableSize = tableSizeForEviction - evictedEntry.size;
                entryCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] table = dynamicTable;
            System.arraycopy(table, nextSlot + 1, table, nextSlot + 1 + evicted, entryCount);
            evictedEntries = dynamicTable;
            int firstSlot = nextSlot + 1;
            Arrays.fill(evictedEntries, firstSlot, firstSlot + evicted, null);
            nextSlot += evicted;
        }
    }

    public final void insertEntry(HeaderEntry entry) {
        int entrySize = entry.size;
        int maxTableSize = headerTableSize;

        // An entry larger than the whole table empties the table and is not stored.
        if (entrySize > maxTableSize) {
            ArrayUtils.fill(dynamicTable, null);
            nextSlot = dynamicTable.length - 1;
            entryCount = 0;
            tableSize = 0;
        } else {
            evictEntries(tableSize + entrySize - maxTableSize);
            int newEntryCount = entryCount + 1;
            HeaderEntry[] table = dynamicTable;
            if (newEntryCount > table.length) {
                // Doubling copies the old entries into the upper half. With 8 full slots, the
                // entries move to 8 through 15 and nextSlot becomes 7, read from the old length
                // before the array is swapped.
                HeaderEntry[] grownTable = new HeaderEntry[table.length * 2];
                System.arraycopy(table, 0, grownTable, table.length, table.length);
                nextSlot = dynamicTable.length - 1;
                dynamicTable = grownTable;
            }
            int targetSlot = nextSlot;
            nextSlot = targetSlot - 1;
            dynamicTable[targetSlot] = entry;
            entryCount++;
            tableSize += entrySize;
        }
    }

    public final void writeString(ByteString3 data) throws EOFException {
        Intrinsics.checkNotNullParameter(data, "data");
        boolean shouldEncodeHuffman = false;
        int inputSize = 0;
        if (useHuffman) {
            int dataSize;
            inputSize = data.size();

            long encodedBitLengthSum = 0;
            for (int byteIndex = 0; byteIndex < inputSize; byteIndex++) {
                byte currentByte = data.getByte(byteIndex);
                byte encodedLength = HuffmanTable.CODE_LENGTHS[currentByte & 0xff];
                encodedBitLengthSum += encodedLength;
            }
            long huffmanEncodedBitLength = encodedBitLengthSum;

            // Rounds the bit total up to whole bytes. Huffman is used only when that is strictly
            // shorter, for example 60 bits become 8 bytes against 10 raw bytes.
            dataSize = (int) ((huffmanEncodedBitLength + 7) >> 3);
            if (dataSize < data.size()) {
                shouldEncodeHuffman = true;
            }
        }
        if (shouldEncodeHuffman) {
            Buffer2 encoded = new Buffer2();

            long encodedBits = 0;
            int bitCount = 0;

            int byteCount = data.size();
            for (int index = 0; index < byteCount; index++) {
                byte currentChar = data.getByte(index);
                int charCode = currentChar & 0xff;
                int code = HuffmanTable.CODES[charCode];
                byte codeLength = HuffmanTable.CODE_LENGTHS[charCode];
                // Appends each code to a bit accumulator and emits every complete byte from its
                // top, leaving fewer than 8 pending bits.
                encodedBits <<= codeLength;
                encodedBits |= code;
                bitCount += codeLength;
                while (bitCount >= 8) {
                    bitCount -= 8;
                    int codeToWrite = (int) (encodedBits >> bitCount);
                    encoded.writeByte(codeToWrite);
                }
            }
            if (bitCount > 0) {
                // pad the last byte with the high bits of the EOS code
                int codeToWrite = (int) (encodedBits << (8 - bitCount) | (0xFF >>> bitCount));
                encoded.writeByte(codeToWrite);
            }

            ByteString3 huffmanEncodedData = encoded.readByteString(encoded.size);
            // The length uses a 7-bit prefix with the high bit 0x80 set as the Huffman flag; the
            // raw branch writes the same prefix with the flag clear.
            encodeInteger(huffmanEncodedData.size(), 0x7f, 0x80);
            out.write(huffmanEncodedData);
        } else {
            encodeInteger(data.size(), 0x7f, 0);
            out.write(data);
        }
    }

    public final void writeHeaders(ArrayList headers) throws EOFException {
        // A pending size update first writes the smallest size seen, if it is below the current
        // size, and then writes the current size. Each is a 5-bit prefixed integer with pattern
        // 001.
        if (sizeUpdatePending) {
            int smallestSize = maxTableSize;
            if (smallestSize < headerTableSize) {
                encodeInteger(smallestSize, 31, 32);
            }
            sizeUpdatePending = false;
            maxTableSize = Integer.MAX_VALUE;
            encodeInteger(headerTableSize, 31, 32);
        }
        int size = headers.size();

        for (int i = 0; i < size; i++) {
            HeaderEntry header = (HeaderEntry) headers.get(i);
            ByteString3 name = header.name.toAsciiLowercase();
            // The lookup gives the 0-based position of the first static entry with this name;
            // adding one gives the 1-based HPACK index.
            Integer staticTableIndex = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(name);
            ByteString3 value = header.value;
            int headerIndex;
            int headerNameIndex;
            if (staticTableIndex != null) {
                int firstIndex = staticTableIndex.intValue();
                headerIndex = firstIndex + 1;
                // Only 1-based indices 2 through 7 try value matches, comparing both that entry
                // and the one after it. A match on the second entry moves the index up by one.
                if (2 <= headerIndex && headerIndex < 8) {
                    HeaderEntry[] staticTable = HpackTables.STATIC_TABLE;
                    if (Intrinsics.areEqual(staticTable[firstIndex].value, value)) {
                        headerNameIndex = headerIndex;
                    } else if (Intrinsics.areEqual(staticTable[headerIndex].value, value)) {
                        firstIndex += 2;
                        headerNameIndex = headerIndex;
                        headerIndex = firstIndex;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            if (headerIndex == -1) {
                int dynamicTableLength = dynamicTable.length;

                // Scans the dynamic table from newest to oldest. A full name and value match wins.
                // Otherwise the first name-only match is kept if the static table gave none. The
                // newest entry gets index STATIC_TABLE.length + 1.
                for (int k = nextSlot + 1; k < dynamicTableLength; k++) {
                    HeaderEntry entry = dynamicTable[k];
                    Intrinsics.checkNotNull(entry);
                    if (Intrinsics.areEqual(entry.name, name)) {
                        HeaderEntry candidate = dynamicTable[k];
                        Intrinsics.checkNotNull(candidate);
                        if (Intrinsics.areEqual(candidate.value, value)) {
                            headerIndex = HpackTables.STATIC_TABLE.length + (k - nextSlot);
                            break;
                        }
                        if (headerNameIndex == -1) {
                            headerNameIndex = k - nextSlot + HpackTables.STATIC_TABLE.length;
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed field: 7-bit prefix with 0x80 set.
                encodeInteger(headerIndex, 0x7f, 0x80);
            } else if (headerNameIndex == -1) {
                // Literal with incremental indexing and a new name: 0x40, then the name and value
                // strings, then the header enters the dynamic table.
                out.writeByte(0x40);
                writeString(name);
                writeString(value);
                insertEntry(header);
            } else {
                ByteString3 prefix = HeaderEntry.PSEUDO_PREFIX;
                name.getClass();
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                boolean startsWithPrefix = name.startsWith(prefix, prefix.size());
                boolean isNotAuthority = !Intrinsics.areEqual(HeaderEntry.TARGET_AUTHORITY, name);
                // Names that pass the startsWith check and differ from TARGET_AUTHORITY are
                // written as literals without indexing under a 4-bit prefix and stay out of the
                // dynamic table. All other name matches use a 6-bit prefix with 0x40 and are
                // inserted.
                if (!startsWithPrefix || !isNotAuthority) {
                    encodeInteger(headerNameIndex, 0x3f, 0x40);
                    writeString(value);
                    insertEntry(header);
                } else {
                    encodeInteger(headerNameIndex, 15, 0);
                    writeString(value);
                }
            }
        }
    }

    public final void encodeInteger(int integer, int prefixMask, int prefix) {
        Buffer2 buffer = out;

        // Values below the mask fit in the first byte. A value equal to the mask takes the
        // continuation path with a remainder of 0.
        if (integer < prefixMask) {
            buffer.writeByte(integer | prefix);
            return;
        }
        buffer.writeByte(prefix | prefixMask);

        // Example: 1337 with mask 31 writes 31, then 154 (0x80 | 26), then 10. Each byte carries
        // seven bits, with the continuation bit set on all but the last.
        int remainder = integer - prefixMask;
        while (remainder >= 0x80) {
            int nextByte = 0x80 | (remainder & 0x7f);
            buffer.writeByte(nextByte);
            remainder >>>= 7;
        }
        buffer.writeByte(remainder);
    }
}
