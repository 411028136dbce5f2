/*
 * Reads bytes ahead from an upstream buffered source without consuming them. Each read asks
 * upstream to buffer at least offset+1 bytes, then copies from the shared buffer, starting at
 * offset, into the sink. At creation it records the buffer's head segment and position, and it
 * refuses to read once upstream has consumed or moved them. Closing only marks this peek closed
 * and leaves upstream open.
 */
package unnamed;

import okio.Timeout;

import kotlin.jvm.internal.Intrinsics;

public final class PeekSource implements ReadableSource2
{
    public boolean closed;

    public Segment segment;

    public int segmentPos;

    public long offset;
    public final Buffer2 buffer;

    public final BufferSource upstream;

    public PeekSource(BufferSource upstream)
    {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        this.upstream = upstream;
        this.buffer = upstream.buffer();

        this.segment = this.buffer.head;
        Segment head = this.segment;
        // -1 marks a buffer that was empty at creation; segment then stays null until data
        // arrives.
        this.segmentPos = (head != null) ? head.pos : -1;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount)
    {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (!!this.closed)
        {
            throw new IllegalStateException("closed".toString());
        } else
        {
            Segment current = this.segment;
            Segment head = this.buffer.head;
            // The peek stays valid only while the upstream head segment and its position are unchanged.
            boolean valid;
            // A null segment means nothing was buffered when the peek began, so any head is
            // accepted.
            if (current == null)
            {
                valid = true;
            } else if (current == head)
            {
                int expectedPos = this.segmentPos;
                Intrinsics.checkNotNull(head);
                valid = expectedPos == head.pos;
            } else
            {
                valid = false;
            }
            if (valid)
            {
                // Requesting offset+1 bytes makes upstream buffer at least one byte past what was
                // already peeked. A false result means the stream ended, which is reported as -1.
                long count = this.offset + 1L;
                if (!this.upstream.request(count))
                {
                    return -1L;
                } else
                {
                    // Records the first head segment once data exists, so later reads can detect
                    // upstream use.
                    if (this.segment == null)
                    {
                        Segment newHead = this.buffer.head;
                        if (newHead != null)
                        {
                            this.segment = newHead;
                            this.segmentPos = newHead.pos;
                        }
                    }

                    // At most byteCount bytes per call, e.g. buffer size 10000, offset 8192 and
                    // byteCount 8192 copy 1808 bytes.
                    count = Math.min(byteCount, this.buffer.size - this.offset);
                    this.buffer.copyTo(sink, this.offset, count);
                    // Advancing offset makes the next read continue where this one stopped, while
                    // the upstream buffer itself is left untouched.
                    this.offset += count;
                    return count;
                }
            } else
            {
                throw new IllegalStateException("Peek source is invalid because upstream source was used".toString());
            }
        }
    }

    @Override
    public final void close()
    {
        this.closed = true;
    }

    @Override
    public final Timeout timeout()
    {
        return this.upstream.timeout();
    }
}
