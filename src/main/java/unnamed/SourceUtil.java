/*
 * Helpers over a segmented byte buffer. readUtf8Line reads a line that ends at a known index, and
 * selectBytes walks a flattened trie to pick which of several byte strings the buffer begins with;
 * it only inspects bytes and consumes none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SourceUtil {

    /**
     * Index n holds the lower-case hex digit for n, so index 11 gives b.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Em.a);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    public static final String readUtf8Line(Buffer2 buffer, long limit) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // limit is taken as the index of the line-ending byte. For ab\r\n with limit 3, the byte
        // at 2 is 13, so ab is read and two bytes are skipped. For ab\n with limit 2, ab is read
        // and one byte is skipped.
        if (limit > 0) {
            long lookAheadByte = limit - 1;
            if (buffer.getByte(lookAheadByte) == 13) {
                String utf8String = buffer.readString(lookAheadByte, Em.a);
                buffer.skip(2L);
                return utf8String;
            }
        }
        // A limit of 0 reads an empty string and skips just the terminator.
        String utf8String2 = buffer.readString(limit, Em.a);
        buffer.skip(1L);
        return utf8String2;
    }

    /**
     * Returns the index of the longest option the buffer starts with, or -1 when none matches. It
     * returns -2 when mustReadMore is set and the buffer ran out before the trie could decide; an
     * empty buffer gives -1 or -2 the same way.
     */
    public static final int selectBytes(Buffer2 buffer, SelectOptions options, boolean mustReadMore) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Mv0 segment = buffer.head;
        if (segment == null) {
            return !mustReadMore ? -1 : -2;
        }
        int pos = segment.b;
        int limit = segment.c;
        byte[] data = segment.a;
        Mv0 selectedSegment = segment;
        int selection = -1;
        int trieIndex = 0;
        navigate:
        while (true) {
            // Each trie node starts with a count and the index of the option that ends at this
            // node, or -1 if none. A matched shorter option is remembered, so a later mismatch
            // still returns it.
            int selectionIndex = trieIndex + 1;
            int[] trie = options.trie;
            int scanOrSelect = trie[trieIndex];
            trieIndex += 2;
            int possibleSelection = trie[selectionIndex];
            if (possibleSelection != -1) {
                selection = possibleSelection;
            }
            if (selectedSegment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // scan: every following byte of the trie must match in order
                int scanEnd = scanOrSelect * -1 + trieIndex;
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    int nextTrieIndex = trieIndex + 1;
                    if (b != trie[trieIndex]) {
                        return selection;
                    }
                    boolean atEndOfTrie = nextTrieIndex == scanEnd;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(selectedSegment);
                        selectedSegment = selectedSegment.f;
                        Intrinsics.checkNotNull(selectedSegment);
                        nextPos = selectedSegment.b;
                        limit = selectedSegment.c;
                        data = selectedSegment.a;
                        // Arriving back at the head segment means every buffered byte was read.
                        // Mid-scan that stops the walk; at the scan's end it only marks the buffer
                        // as exhausted.
                        if (selectedSegment == segment) {
                            if (!atEndOfTrie) {
                                break navigate;
                            }
                            selectedSegment = null;
                        }
                    }
                    if (atEndOfTrie) {
                        nextStep = trie[nextTrieIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            } else {
                // select: the current byte must equal one of the listed bytes
                nextPos = pos + 1;
                int c = data[pos] & 0xff;
                // With count 2 at node t, the bytes are at t+2 and t+3 and their next steps are at
                // t+4 and t+5, so a match at t+3 reads trie[t+5].
                int selectionLimit = trieIndex + scanOrSelect;
                while (true) {
                    if (trieIndex == selectionLimit) {
                        return selection;
                    }
                    if (c == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            selectedSegment = selectedSegment.f;
                            Intrinsics.checkNotNull(selectedSegment);
                            nextPos = selectedSegment.b;
                            limit = selectedSegment.c;
                            data = selectedSegment.a;
                            if (selectedSegment == segment) {
                                selectedSegment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            // A non-negative step is a finished option index; a negative step is the trie index of
            // the next node, negated.
            if (nextStep >= 0) {
                return nextStep;
            }
            trieIndex = -nextStep;
            pos = nextPos;
        }
        // Reached when the bytes ran out. With mustReadMore the caller must load more; otherwise
        // the best match so far is returned.
        if (mustReadMore) {
            return -2;
        }
        return selection;
    }
}
