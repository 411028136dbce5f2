/*
 * Serves MediaDataSource reads from a seekable stream. It tracks the stream offset so that
 * sequential reads need no seek, and it reports the size as unknown.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

final public class StreamMediaDataSource extends MediaDataSource {
    public final SeekableDataInputStream stream;
    /**
     * Offset the stream is at, or -1 after a failed or end-of-stream read, which forces a seek on
     * the next call.
     */
    public long position;

    public StreamMediaDataSource(SeekableDataInputStream stream){
        this.stream = stream;
    }

    public final int readAt(long pos,byte[] buffer,int offset,int size){
        int read = 0;
        int result = -1;
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long current = this.position;
            SeekableDataInputStream input = this.stream;
            if(current != pos) {
                // With a known position, a target at or past position + available counts as end of
                // data, e.g. position 100 with 50 bytes available returns -1 for pos 150 but seeks
                // for pos 120.
                if(current >= 0 && pos >= current + ((long)input.in.available())) {
                    return -1;
                }
              input.seek(pos);
              this.position = pos;
            }

            // The read is capped at the bytes the stream reports as available.
            if (size > input.in.available()) {
                size = input.in.available();
            }
            read = input.read(buffer,offset,size);
            if (read >= 0) {
                this.position += (long)read;
            } else {
                this.position = -1;
            }
            result = read;
        } catch (IOException ignored){
            this.position = -1;
            result = -1;
        }
        return result;
    }

    public final void close(){
    }

    /**
     * -1 tells MediaDataSource callers that the size is unknown.
     */
    public final long getSize(){
        return -1;
    }
}
