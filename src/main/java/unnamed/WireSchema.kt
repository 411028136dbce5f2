package unnamed

import com.google.protobuf.MessageLite

/**
 * The schema that TypedHolder's protobuf writer role (type 12) hands nested messages and groups to:
 * it sizes a message and writes its fields back through the writer (the holder over the output),
 * as the library's Schema does for its Writer.
 */
interface WireSchema {
    fun getSerializedSize(message: Any?): Int

    fun writeTo(message: Any?, writer: TypedHolder?)
}

/**
 * A message's size as the given schema writes it: the public form of the library's package-private
 * AbstractMessageLite.getSerializedSize(Schema), which asks the schema in the same way.
 */
fun MessageLite.getSerializedSize(schema: WireSchema): Int = schema.getSerializedSize(this)
