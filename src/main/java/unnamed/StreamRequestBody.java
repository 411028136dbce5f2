/*
 * Request body whose behavior depends on kind: 0 holds an in-memory buffer, 1 holds a file, and
 * any other kind delegates to another TimeSource. readTimestamp returns the content length (buffer
 * size, file length or the delegate's), openSession returns the content type, and writeState
 * copies the body into a sink. For kinds 0 and 1, source holds the data. For other kinds, source
 * holds the content type and delegate holds the body.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.logging.Logger;

public final class StreamRequestBody extends TimeSource {

    public final Object source;
    public final int kind;
    public final Object delegate;

    @Override
    public final long readTimestamp() throws FileNotFoundException {
      switch (this.kind) {
        case 0:
          return ((Buffer2) source).size;
        case 1:
          File file = (File) source;
          // File.length() returns 0 for a missing file, while writeState throws
          // FileNotFoundException for the same file.
          return file.length();
        default:
          TimeSource inputRequestBody = (TimeSource) this.delegate;
          return inputRequestBody.readTimestamp();
      }
    }

    @Override
    public final ContentType openSession() {
        switch (this.kind) {
            case 0:
               TimeSource temp = (TimeSource) this.delegate;
               return temp.openSession();
          case 1:
              return (ContentType) this.delegate;
          default:
              return (ContentType) this.source;
        }
    }

    @Override
    public final void writeState(BinarySink sink) throws FileNotFoundException {
        switch (this.kind) {
            case 0: {
              sink.writeByteString(((Buffer2) source).snapshot());
              return;
            }
            case 1: {
                Logger logger = IoLogging.logger;
                File file = (File) source;
                Intrinsics.checkNotNullParameter(file, "<this>");
                // FileInputStream throws FileNotFoundException before any input exists, so in that
                // case nothing needs closing.
                InputSource input = new InputSource(new FileInputStream(file), TimeoutPolicy.NONE);
                try {
                    sink.writeAll(input);
                } catch (Throwable e) {
                    // On failure the error is rethrown and the finally block closes the input with
                    // the cause passed along. On success the input is closed with null.
                    try {
                        throw e;
                    } finally {
                        CloseUtils.closeFinally(input, e);
                    }
                }
                CloseUtils.closeFinally(input, null);
                return;
            }
          default: {
            TimeSource stream = (TimeSource) this.delegate;
            stream.writeState(sink);
              return;
          }
        }
    }

    public StreamRequestBody(Object delegate, int kind, Object source) {
        super();
        this.kind = kind;
        this.delegate = delegate;
        this.source = source;
    }
}
