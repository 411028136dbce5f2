@file:JvmName("PrimitiveTypeRegistry")

package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.*

/**
 * Maps each built-in class and its primitive array class to its serializer. Values are typed Any,
 * so callers cast after lookup. The opt-in is needed for the unsigned array classes. A class not
 * listed here gives null from get.
 */
@OptIn(ExperimentalUnsignedTypes::class, ExperimentalSerializationApi::class)
@JvmField
val builtinSerializers: Map<KClass<*>, Any> = mapOf(
    String::class to String.serializer(),
    Char::class to Char.serializer(),
    CharArray::class to CharArraySerializer(),
    Double::class to Double.serializer(),
    DoubleArray::class to DoubleArraySerializer(),
    Float::class to Float.serializer(),
    FloatArray::class to FloatArraySerializer(),
    Long::class to Long.serializer(),
    LongArray::class to LongArraySerializer(),
    ULong::class to ULong.serializer(),
    ULongArray::class to ULongArraySerializer(),
    Int::class to Int.serializer(),
    IntArray::class to IntArraySerializer(),
    UInt::class to UInt.serializer(),
    UIntArray::class to UIntArraySerializer(),
    Short::class to Short.serializer(),
    ShortArray::class to ShortArraySerializer(),
    UShort::class to UShort.serializer(),
    UShortArray::class to UShortArraySerializer(),
    Byte::class to Byte.serializer(),
    ByteArray::class to ByteArraySerializer(),
    UByte::class to UByte.serializer(),
    UByteArray::class to UByteArraySerializer(),
    Boolean::class to Boolean.serializer(),
    BooleanArray::class to BooleanArraySerializer(),
    Unit::class to Unit.serializer(),
    Void::class to NothingSerializer(),
    Duration::class to Duration.serializer(),
)

/**
 * Title-cases the first character of [value] when it is lower case and keeps the rest unchanged.
 */
fun capitalizeFirstChar(value: String): String =
    value.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
