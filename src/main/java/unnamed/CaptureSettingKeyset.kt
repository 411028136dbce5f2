package unnamed

import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.KeysetManager
import com.google.crypto.tink.proto.Keyset

/*
 * CaptureSetting kind 23 is the keyset manager ComponentRuntime.createKeyset fills: its target is the keyset builder.
 * add makes a key from a template as tink's KeysetManager does. The handle it hands out is the served tink's KeysetHandle of the keyset built so far (as tink's KeysetManager does).
 */
val CaptureSetting.builder: Any?
    get() = target

fun CaptureSetting.getHandle(): KeysetHandle = CleartextKeysetHandle.fromKeyset((target as Keyset.Builder).build())

/** Adds a new key made from the template to the keyset builder, through the served tink's KeysetManager. */
fun CaptureSetting.add(template: KeyTemplate) {
    val builder = target as Keyset.Builder
    val manager = if (builder.keyCount == 0) {
        KeysetManager.withEmptyKeyset()
    } else {
        KeysetManager.withKeysetHandle(CleartextKeysetHandle.fromKeyset(builder.build()))
    }
    manager.add(template)
    builder.clear().mergeFrom(CleartextKeysetHandle.getKeyset(manager.keysetHandle))
}
