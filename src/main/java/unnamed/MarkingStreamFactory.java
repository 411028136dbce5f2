/*
 * Wraps input streams in a MarkingInputStream that can be rewound to the start and holds its own
 * copy of the key. Output wrapping is handed to the factory held by the shared options.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MarkingStreamFactory implements StreamFactory {

    public CoreRepository options;

    @Override
    public final InputStream wrapInputStream(InputStream stream, byte[] secret) {
        MarkingInputStream ret = new MarkingInputStream();
        ret.closed = false;
        ret.buffer = null;
        ret.options = this.options;
        // A stream without mark support is buffered so that mark and reset still work.
        if (stream.markSupported()) {
            ret.wrapped = stream;
        } else {
            ret.wrapped = new BufferedInputStream(stream);
        }
        // An unlimited read limit keeps the mark valid however far the stream is read.
        ret.wrapped.mark(Integer.MAX_VALUE);
        // A cloned key means later changes to the caller's array do not reach the stream.
        ret.key = secret.clone();
        return ret;
    }

    @Override
    public final OutputStream wrapOutputStream(FileOutputStream stream, byte[] secret) throws IOException {
        // Output streams come from the factory stored in the options' secondary delegate.
        return ((StreamFactory) ((Delegate) this.options.secondary).factory)
                .wrapOutputStream(stream, secret);
    }
}
