/*
 * Serializer for JSON literals. Reading accepts only a literal element from a JSON decoder, and
 * writing picks the narrowest output the literal's text allows. The single INSTANCE and its
 * primitive descriptor are created once, when the class loads.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class JsonLiteralSerializer implements KSerializer {
    public static final JsonLiteralSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        JsonLiteralSerializer literalSerializer = new JsonLiteralSerializer();
        INSTANCE = literalSerializer;

        descriptor = DeviceUtils.createPrimitiveDescriptor("kotlinx.serialization.json.JsonLiteral");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Any other element kind, such as an object or array, is rejected with a decoding
        // exception that names its Kotlin class and includes its text.
        JsonValueResult element = ActionBar2.asJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonLiteralValue) {
            return (JsonLiteralValue) element;
        }

        throw DispatchedTaskUtils.jsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had " + ModuleRegistry.kotlinClass(element.getClass()), element.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Boolean bool;
        JsonLiteralValue literal = (JsonLiteralValue) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(literal, "value");
        ActionBar2.asJsonEncoder(encoder);
        // Quoted literals are always written as strings, and literals carrying an inline
        // descriptor are written as strings through that descriptor's inline encoder; both checks
        // run before any number parsing.
        boolean isString = literal.isString;
        String content = literal.content;
        if (isString) {
            encoder.encodeString(content);
            return;
        }
        SerialDescriptor descriptor = literal.inlineDescriptor;
        if (descriptor != null) {
            encoder.encodeInline(descriptor).encodeString(content);
            return;
        }
        // Unquoted text is tried as a long, then an unsigned long, then a double, then a boolean,
        // and otherwise falls back to a raw string. Trying long first keeps "42" an exact integer
        // rather than 42.0, while "18446744073709551615" fails as a long and is written through
        // the ULong inline descriptor.
        Long parsedLong = NumberParser.parseLongOrNull(content);
        if (parsedLong != null) {
            encoder.encodeLong(parsedLong.longValue());
            return;
        }
        UnsignedLong a = ActionBar2.toULongOrNull(content);
        if (a != null) {
            encoder.encodeInline(ULongSerializer.descriptor).encodeLong(a.value);
            return;
        }
        Double d = null;

        // The text is parsed as a double only if it matches doublePattern; a NumberFormatException
        // leaves d null, so the boolean and string checks still run.
        try {
            CompiledRegex regexPattern = NumberPatterns.doublePattern;
            regexPattern.getClass();
            if (regexPattern.nativePattern.matcher(content).matches()) {
                d = Double.parseDouble(content);
            } else {
                d = null;
            }
        }
        catch (NumberFormatException ignored) {}

        if (d != null) {
            encoder.encodeDouble(d.doubleValue());

            return;
        }

        // Only the exact lowercase words match, so "True" falls through to encodeString.
        if (content.equals("true")) {
            bool = true;
        } else if (content.equals("false")) {
            bool = false;
        } else {
            bool = null;
        }

        if (bool != null) {
            encoder.encodeBoolean(bool);
        } else {
            encoder.encodeString(content);
        }
    }
}
