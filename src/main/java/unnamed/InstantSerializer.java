/*
 * kotlinx.serialization serializer that stores a kotlinx.datetime Instant as a single string.
 * serialize writes the instant's ISO-8601 toString form, and deserialize reads a string back with
 * the ISO date-time-with-offset format, which accepts that form. The shared INSTANCE and
 * DESCRIPTOR are created once when the class loads.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.Instant;
import kotlinx.datetime.format.DateTimeComponents;
import kotlinx.datetime.format.DateTimeFormat;

public final class InstantSerializer implements KSerializer {

    public static final InstantSerializer INSTANCE = new InstantSerializer();

    /**
     * Named after the Instant type, built once, and returned unchanged by every getDescriptor
     * call.
     */
    public static final SerialDescriptor DESCRIPTOR = DeviceUtils.INSTANCE.createPrimitiveDescriptor("kotlinx.datetime.Instant");

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String string = decoder.decodeString();
        DateTimeFormat format = DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET();
        Intrinsics.checkNotNullParameter(string, "input");
        Intrinsics.checkNotNullParameter(format, "format");
        // An IllegalArgumentException from parsing is rethrown as DateTimeFormatException. The new
        // exception quotes the input and keeps the original as its cause.
        try {
            return Instant.Companion.parse(string, format);
        } catch (IllegalArgumentException e) {
            throw new DateTimeFormatException("Failed to parse an instant from '" + string + '\'', e);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Instant instant = (Instant) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(instant, "value");
        // Only the textual form is written, so any precision beyond what toString prints would not
        // survive a round trip.
        encoder.encodeString(instant.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
