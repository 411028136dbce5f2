@file:JvmName("PrimitiveTypeRegistry")

package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 * Maps each built-in class and its primitive array class to its serializer. Values are typed Any,
 * so callers cast after lookup. The opt-in is needed for the unsigned array classes. A class not
 * listed here gives null from get.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@JvmField
val builtinSerializers: Map<KClass<*>, Any> = mapOf(
    String::class to BuiltinStringSerializer,
    Char::class to BuiltinCharSerializer,
    CharArray::class to BuiltinCharArraySerializer,
    Double::class to BuiltinDoubleSerializer,
    DoubleArray::class to BuiltinDoubleArraySerializer,
    Float::class to BuiltinFloatSerializer,
    FloatArray::class to BuiltinFloatArraySerializer,
    Long::class to BuiltinLongSerializer,
    LongArray::class to BuiltinLongArraySerializer,
    ULong::class to BuiltinULongSerializer,
    ULongArray::class to BuiltinULongArraySerializer,
    Int::class to BuiltinIntSerializer,
    IntArray::class to BuiltinIntArraySerializer,
    UInt::class to BuiltinUIntSerializer,
    UIntArray::class to BuiltinUIntArraySerializer,
    Short::class to BuiltinShortSerializer,
    ShortArray::class to BuiltinShortArraySerializer,
    UShort::class to BuiltinUShortSerializer,
    UShortArray::class to BuiltinUShortArraySerializer,
    Byte::class to BuiltinByteSerializer,
    ByteArray::class to BuiltinByteArraySerializer,
    UByte::class to BuiltinUByteSerializer,
    UByteArray::class to BuiltinUByteArraySerializer,
    Boolean::class to BuiltinBooleanSerializer,
    BooleanArray::class to BuiltinBooleanArraySerializer,
    Unit::class to BuiltinUnitSerializer,
    Void::class to BuiltinVoidSerializer,
    Duration::class to BuiltinDurationSerializer,
)

/**
 * Title-cases the first character of [value] when it is lower case and keeps the rest unchanged.
 */
fun capitalizeFirstChar(value: String): String =
    value.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
