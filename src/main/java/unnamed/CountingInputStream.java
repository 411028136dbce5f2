/*
 * Wraps an InputStream so that reads, skips and close report into a network request metric
 * builder. Running byte totals go to setPayloadBytes, the first activity time fills a missing
 * response-initiated time, and end of stream or close stamps the completion time and builds the
 * metric. The three long fields use -1 as "not yet known", which lets end of stream and close
 * agree on one completion time. Delegate failures are reported through Strings.failRequest or
 * RequestMetricUtils.logError and then rethrown, so the caller still sees the original
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends InputStream {
    public final InputStream delegate;
    public final RequestMetricBuilder metrics;
    public final MemoryState clock;
    /**
     * Running count of bytes read or skipped. It stays -1 until the first read, so close can tell
     * that no payload was seen and skip setPayloadBytes.
     */
    public long bytesRead = -1L;
    public long startTime;
    public long endTime = -1L;

    public CountingInputStream(InputStream inputStream, RequestMetricBuilder networkRequestMetricBuilder, MemoryState timer) {
        clock = timer;
        delegate = inputStream;
        metrics = networkRequestMetricBuilder;
        // Starts from the response-initiated time already held in the builder's message. Only if
        // that value is -1 does the first read or skip overwrite it with the current timer
        // duration.
        startTime = ((RequestMetric) networkRequestMetricBuilder.builder.instance).getResponseInitiatedTime();
    }

    @Override
    public final int available() throws IOException {
        try {
            return delegate.available();
        } catch (IOException exception) {
            // available has no byte count to report, so an error only stamps the completion time
            // and logs the failure.
            long time = clock.getDuration();
            RequestMetricBuilder metrics = this.metrics;
            metrics.setResponseCompletedTime(time);
            RequestMetricUtils.logError(metrics);
            throw exception;
        }
    }

    @Override
    public final void close() throws IOException {
        RequestMetricBuilder networkRequestMetricBuilder = this.metrics;
        MemoryState timer = clock;
        long time = timer.getDuration();
        // Keeps an end time already set by reaching end of stream. close supplies one only when
        // the stream is closed before -1 was seen.
        if (endTime == -1) {
            endTime = time;
        }
        try {
            delegate.close();
            long payloadBytes = bytesRead;
            if (payloadBytes != -1) {
                networkRequestMetricBuilder.setPayloadBytes(payloadBytes);
            }
            long initiatedTime = startTime;
            // Writes the start time back through copyOnWrite so the builder's message holds it,
            // including when a read set it rather than the constructor.
            if (initiatedTime != -1) {
                MessageBuilder trace = networkRequestMetricBuilder.builder;
                {
                    trace.copyOnWrite();
                    RequestMetric.setResponseInitiatedTime((RequestMetric) trace.instance, initiatedTime);
                }
            }
            networkRequestMetricBuilder.setResponseCompletedTime(endTime);
            networkRequestMetricBuilder.build();
        } catch (IOException exception) {
            Strings.failRequest(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
    }

    @Override
    public final void mark(int readLimit) {
        delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public final int read() throws IOException {
        MemoryState timer = clock;
        RequestMetricBuilder networkRequestMetricBuilder = this.metrics;
        try {
            int result = delegate.read();
            long time = timer.getDuration();
            if (startTime == -1) {
                startTime = time;
            }
            // End of stream records completion once; the endTime check stops repeated -1 reads
            // from stamping and building again.
            if (result == -1 && endTime == -1) {
                endTime = time;
                networkRequestMetricBuilder.setResponseCompletedTime(time);
                networkRequestMetricBuilder.build();
            } else {
                // Each single-byte read adds one. The -1 sentinel counts as zero, so the first
                // byte gives a total of 1.
                long total = (bytesRead == -1 ? 0 : bytesRead) + 1;
                bytesRead = total;
                networkRequestMetricBuilder.setPayloadBytes(total);
            }
            return result;
        } catch (IOException exception) {
            Strings.failRequest(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            delegate.reset();
        } catch (IOException exception) {
            long time = clock.getDuration();
            RequestMetricBuilder metrics = this.metrics;
            metrics.setResponseCompletedTime(time);
            RequestMetricUtils.logError(metrics);
            throw exception;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        MemoryState timer = clock;
        RequestMetricBuilder networkRequestMetricBuilder = this.metrics;
        try {
            long skip = delegate.skip(count);
            long time = timer.getDuration();
            if (startTime == -1) {
                startTime = time;
            }
            // A -1 from skip stamps completion but, unlike the read methods, does not build the
            // metric.
            if (skip == -1 && endTime == -1) {
                endTime = time;
                networkRequestMetricBuilder.setResponseCompletedTime(time);
            } else {
                // Skipped bytes count as payload: after 100 bytes are read, skipping 50 gives a
                // total of 150.
                long total = (bytesRead == -1 ? 0 : bytesRead) + skip;
                bytesRead = total;
                networkRequestMetricBuilder.setPayloadBytes(total);
            }
            return skip;
        } catch (IOException exception) {
            Strings.failRequest(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        MemoryState timer = clock;
        RequestMetricBuilder networkRequestMetricBuilder = this.metrics;
        try {
            int read = this.delegate.read(buffer, offset, length);
            long time = timer.getDuration();
            if (startTime == -1) {
                startTime = time;
            }
            if (read == -1 && endTime == -1) {
                endTime = time;
                networkRequestMetricBuilder.setResponseCompletedTime(time);
                networkRequestMetricBuilder.build();
            } else {
                // Example: with bytesRead still -1, a read returning 512 sets it to 512, and a
                // following read of 300 raises it to 812.
                long total = (bytesRead == -1 ? 0 : bytesRead) + read;
                bytesRead = total;
                networkRequestMetricBuilder.setPayloadBytes(total);
            }
            return read;
        } catch (IOException exception) {
            // Reports the failed request, then rethrows the same exception unchanged.
            Strings.failRequest(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        MemoryState timer = clock;
        RequestMetricBuilder networkRequestMetricBuilder = this.metrics;
        try {
            int read = delegate.read(buffer);
            long time = timer.getDuration();
            if (startTime == -1) {
                startTime = time;
            }
            if (read == -1 && endTime == -1) {
                endTime = time;
                networkRequestMetricBuilder.setResponseCompletedTime(time);
                networkRequestMetricBuilder.build();
            } else {
                long total = (bytesRead == -1 ? 0 : bytesRead) + read;
                bytesRead = total;
                networkRequestMetricBuilder.setPayloadBytes(total);
            }
            return read;
        } catch (IOException exception) {
            Strings.failRequest(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
    }
}
