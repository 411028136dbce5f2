/*
 * Request body that sends name/value pairs joined in URL-encoded form style. Writing to a sink and
 * measuring the length both go through writeOrCountBytes, so the byte count matches what is
 * written. readTimestamp returns that count, and openSession returns the fixed content type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.regex.Pattern;

public final class FormBody extends RequestPayload {
    public static final ContentType CONTENT_TYPE;
    public final List encodedNames;
    public final List encodedValues;

    static {
        Pattern pattern = ContentType.PATTERN;
        CONTENT_TYPE = FileFilters.parseContentType("application/x-www-form-urlencoded");
    }

    public FormBody(List encodedNames, List encodedValues) {
        super();
        Intrinsics.checkNotNullParameter(encodedNames, "encodedNames");
        Intrinsics.checkNotNullParameter(encodedValues, "encodedValues");
        // Immutable copies mean later changes to the caller's lists do not alter the body.
        this.encodedNames = ListUtil.immutableCopy(encodedNames);
        this.encodedValues = ListUtil.immutableCopy(encodedValues);
    }

    @Override
    public final long readTimestamp() {
        return writeOrCountBytes(null, true);
    }

    @Override
    public final ContentType openSession() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeState(BinarySink sink) {
        writeOrCountBytes(sink, false);
    }

    /**
     * With z true, the pairs are written into a scratch buffer whose size is returned before the
     * buffer is cleared; with z false, they go to the sink's buffer and 0 is returned. Names [a,
     * b] and values [1, 2] produce a=1&b=2, a count of 7. Values are read by name position, so
     * encodedValues needs at least as many entries as encodedNames.
     */
    public final long writeOrCountBytes(BinarySink binarySink, boolean z) {
        Buffer2 buffer2;
        if (z) {
            buffer2 = new Buffer2();
        } else {
            Intrinsics.checkNotNull(binarySink);
            buffer2 = binarySink.buffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // 38 is '&' between pairs and 61 below is '='; names and values are written as
                // given, with no escaping here.
                buffer2.writeByte(38);
            }
            buffer2.writeUtf8((String) list.get(i));
            buffer2.writeByte(61);
            buffer2.writeUtf8((String) this.encodedValues.get(i));
        }
        if (!z) {
            return 0L;
        }
        long j = buffer2.size;
        buffer2.clear();
        return j;
    }
}
