/*
 * Represents one byte string whose bytes lie in several arrays. Each piece is read from a start
 * index for a length taken from cumulative end offsets. The superclass gets empty data, so the
 * overrides below work from segments and segmentEnds rather than from inherited bytes. Reads,
 * comparisons and write use CameraPhotoHelper.binarySearchOffset to get the segment index for a
 * position and then walk forward piece by piece. digest, hashCode and copyBytes walk all pieces in
 * order. base64, toString and toAsciiLowercase first copy the bytes into one array and delegate to
 * a plain ByteString3.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString3 {

    /**
     * segments[i] holds piece i, and its used bytes may be only a sub-range of that array.
     */
    public final transient byte[][] segments;

    // First half: cumulative end offsets of the segments; second half: start position inside each segment array
    public final transient int[] segmentEnds;

    /**
     * Both arrays are stored as given, and segmentEnds needs twice as many entries as segments.
     */
    public SegmentedByteString(byte[][] segments, int[] segmentEnds) {
        super(ByteString3.EMPTY.data);
        this.segments = segments;
        this.segmentEnds = segmentEnds;
    }

    @Override
    public final ByteString3 digest(String algorithm) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        int length = this.segments.length;
        int index = 0;
        int previousEnd = 0;
        while (index < length) {
            // Each piece's length is its cumulative end minus the previous one. For example, ends
            // [3, 7] with starts [2, 0] feed 3 bytes of piece 0 from index 2, then 4 bytes of
            // piece 1 from index 0.
            int start = this.segmentEnds[length + index];
            int end = this.segmentEnds[index];
            messageDigest.update(this.segments[index], start, end - previousEnd);
            index++;
            previousEnd = end;
        }
        byte[] digest = messageDigest.digest();
        Intrinsics.checkNotNull(digest);
        return new ByteString3(digest);
    }

    @Override
    public final int size() {
        // The last cumulative end is the total length, and an empty segments array would index -1
        // and throw.
        return this.segmentEnds[this.segments.length - 1];
    }

    @Override
    public final byte getByte(int pos) {
        // Throws for a position outside the size before any piece is read.
        CommonUtils3.checkOffsetAndCount(this.segmentEnds[this.segments.length - 1], pos, 1L);
        int segmentIndex = CameraPhotoHelper.binarySearchOffset(this, pos);
        // The array index is the position minus the segment's cumulative start, plus its start
        // index. With segmentEnds [3, 7, 2, 0], pos 5 reads segments[1][2] and pos 1 reads
        // segments[0][3].
        return this.segments[segmentIndex][(pos - (segmentIndex == 0 ? 0 : this.segmentEnds[segmentIndex - 1])) + this.segmentEnds[this.segments.length + segmentIndex]];
    }

    @Override
    public final boolean rangeEquals(ByteString3 other, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares the first byteCount bytes of this with the first byteCount bytes of other, and
        // returns false when byteCount exceeds size.
        if (size() - byteCount < 0) {
            return false;
        }
        int segmentIndex = CameraPhotoHelper.binarySearchOffset(this, 0);
        int offset = 0;
        int otherOffset = 0;
        while (offset < byteCount) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.segmentEnds[segmentIndex - 1];
            int segmentSize = this.segmentEnds[segmentIndex] - segmentOffset;
            int segmentStart = this.segmentEnds[this.segments.length + segmentIndex];
            // Takes the rest of the current piece, capped at byteCount. With ends [3, 7] and a
            // byteCount of 5, the loop compares 3 bytes and then 2.
            int count = Math.min(byteCount, segmentSize + segmentOffset) - offset;
            if (!other.rangeEquals(otherOffset, this.segments[segmentIndex], (offset - segmentOffset) + segmentStart, count)) {
                return false;
            }
            otherOffset += count;
            offset += count;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Out-of-range offsets or counts return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endOffset = byteCount + offset;
        int segmentIndex = CameraPhotoHelper.binarySearchOffset(this, offset);
        while (offset < endOffset) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.segmentEnds[segmentIndex - 1];
            int segmentSize = this.segmentEnds[segmentIndex] - segmentOffset;
            int segmentStart = this.segmentEnds[this.segments.length + segmentIndex];
            // count is the part of the current piece inside the range, so each pass ends at a
            // piece boundary or at endOffset.
            int count = Math.min(endOffset, segmentOffset + segmentSize) - offset;
            if (!CommonUtils3.regionMatches((offset - segmentOffset) + segmentStart, otherOffset, count, this.segments[segmentIndex], other)) {
                return false;
            }
            otherOffset += count;
            offset += count;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ByteString3) {
            ByteString3 byteString = (ByteString3) other;
            // Sizes are checked first, so rangeEquals then compares every byte.
            if (byteString.size() == size() && rangeEquals(byteString, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        // 0 means not yet computed, so content whose hash is 0 is hashed again on every call.
        if (hash != 0) {
            return hash;
        }
        int length = this.segments.length;
        int result = 1;
        int index = 0;
        int previousEnd = 0;
        while (index < length) {
            int pos = this.segmentEnds[length + index];
            int end = this.segmentEnds[index];
            byte[] data = this.segments[index];
            int limit = (end - previousEnd) + pos;
            while (pos < limit) {
                // Uses the same formula as Arrays.hashCode over the joined bytes, so equal
                // contents hash alike however they are split.
                result = (result * 31) + data[pos];
                pos++;
            }
            index++;
            previousEnd = end;
        }
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final String base64() {
        return new ByteString3(copyBytes()).base64();
    }

    @Override
    public final String base64Url() {
        throw null;
    }

    @Override
    public final ByteString3 toAsciiLowercase() {
        return new ByteString3(copyBytes()).toAsciiLowercase();
    }

    @Override
    public final byte[] toByteArray() {
        return copyBytes();
    }

    /**
     * Joins the pieces in segment order into a new array of size() bytes.
     */
    public final byte[] copyBytes() {
        byte[] result = new byte[size()];
        int length = this.segments.length;
        int index = 0;
        int resultOffset = 0;
        int previousEnd = 0;
        while (index < length) {
            int start = this.segmentEnds[length + index];
            int end = this.segmentEnds[index];
            byte[] source = this.segments[index];
            int count = end - previousEnd;
            // resultOffset advances by each piece's length, so the pieces land back to back.
            ArrayAccess.copyInto(resultOffset, start, start + count, source, result);
            resultOffset += count;
            index++;
            previousEnd = end;
        }
        return result;
    }

    @Override
    public final String toString() {
        return new ByteString3(copyBytes()).toString();
    }

    @Override
    public final void write(Buffer2 buffer, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Writes the first byteCount bytes, starting from the segment that holds offset 0.
        int segmentIndex = CameraPhotoHelper.binarySearchOffset(this, 0);
        int offset = 0;
        while (offset < byteCount) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.segmentEnds[segmentIndex - 1];
            int segmentSize = this.segmentEnds[segmentIndex] - segmentOffset;
            int segmentStart = this.segmentEnds[this.segments.length + segmentIndex];
            int count = Math.min(byteCount, segmentOffset + segmentSize) - offset;
            int start = (offset - segmentOffset) + segmentStart;
            byte[] data = this.segments[segmentIndex];
            // Each Segment covers only the part of a piece that falls inside the range.
            Segment segment = new Segment(data, start, start + count, true);
            Segment head = buffer.head;
            // An empty buffer gets this segment as a one-element circular list. Otherwise the
            // segment is pushed after the tail, which is head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = head.prev;
                Intrinsics.checkNotNull(tail);
                tail.push(segment);
            }
            offset += count;
            segmentIndex++;
        }
        // The size grows once by the full count after all segments are linked.
        buffer.size += (long) byteCount;
    }
}
