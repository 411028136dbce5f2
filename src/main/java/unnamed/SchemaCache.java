/*
 * Keeps one ValueCodec per message class in a shared singleton. schemaFor checks the cache first;
 * on a miss it validates the class, looks up its CodecMessageInfo through the factory and picks a
 * codec by three tests: flag bit 2, whether the class is assignable to
 * com.google.crypto.tink.shaded.protobuf.d, and the declared syntax. The codec is published with
 * putIfAbsent, so threads racing on the same class end up returning the first codec stored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {

  public static final SchemaCache instance = new SchemaCache();

  /**
   * Maps message classes to their codecs; this class adds entries and removes none.
   */
  public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
  public final CodecFactory factory = new CodecFactory(1);

  /**
   * Returns a {@link ValueCodec} suitable for use with the specified message type.
   * It could return either a runtime-backed schema or a lite-runtime backed schema.
   */
  public ValueCodec schemaFor(Class messageType) {
    NullChecks.checkNotNull(messageType, "messageType");
    ConcurrentHashMap cache = this.cache;
    ValueCodec schema = (ValueCodec) cache.get(messageType);
    if (schema == null) {
      CodecFactory factory = this.factory;
      factory.getClass();
      Class generatedClass = com.google.crypto.tink.shaded.protobuf.h.a;
      // A class assignable to d passes directly; any other class is rejected only when h.a is
      // non-null and the class is not assignable to it.
      if (!com.google.crypto.tink.shaded.protobuf.d.class.isAssignableFrom(messageType)) {
        Class requiredBase = com.google.crypto.tink.shaded.protobuf.h.a;
        if (requiredBase != null && !requiredBase.isAssignableFrom(messageType)) {
          throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
        }
      }
      CodecMessageInfo info = ((MessageInfoLookup) factory.infoLookup).lookup(messageType);
      // Flag bit 2 selects the three-part codec built from the default instance
      if ((info.flags & 2) == 2) {
        boolean assignableFrom = com.google.crypto.tink.shaded.protobuf.d.class.isAssignableFrom(messageType);
        ProtoMessage defaultInstance = info.defaultInstance;
        // Assignable classes pair h.d with ExtensionCodecs.lite; the rest pair h.b with
        // ExtensionCodecs.full, which must be non-null.
        if (assignableFrom) {
          com.google.crypto.tink.shaded.protobuf.k unknownFields = com.google.crypto.tink.shaded.protobuf.h.d;
          ExtensionCodec extensions = ExtensionCodecs.lite;
          schema = new com.google.crypto.tink.shaded.protobuf.g(unknownFields, extensions, defaultInstance);
        } else {
          com.google.crypto.tink.shaded.protobuf.i unknownFields = com.google.crypto.tink.shaded.protobuf.h.b;
          ExtensionCodec extensions = ExtensionCodecs.full;
          if (extensions == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema = new com.google.crypto.tink.shaded.protobuf.g(unknownFields, extensions, defaultInstance);
        }
      } else if (com.google.crypto.tink.shaded.protobuf.d.class.isAssignableFrom(messageType)) {
        // PROTO2 gets ExtensionCodecs.lite; any other syntax passes null extensions.
        if (info.syntax() == SyntaxVersion.PROTO2) {
          schema = com.google.crypto.tink.shaded.protobuf.f.D(info, InstanceFactories.lite, ListCodecs.lite,
              com.google.crypto.tink.shaded.protobuf.h.d, ExtensionCodecs.lite, MapCodecs.lite);
        } else {
          schema = com.google.crypto.tink.shaded.protobuf.f.D(info, InstanceFactories.lite, ListCodecs.lite,
              com.google.crypto.tink.shaded.protobuf.h.d, null, MapCodecs.lite);
        }
      } else if (info.syntax() == SyntaxVersion.PROTO2) {
        InstanceFactory instanceFactory = InstanceFactories.full;
        ListCodec listCodec = ListCodecs.full;
        com.google.crypto.tink.shaded.protobuf.i unknownFields = com.google.crypto.tink.shaded.protobuf.h.b;
        ExtensionCodec extensions = ExtensionCodecs.full;
        if (extensions == null) {
          throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        schema = com.google.crypto.tink.shaded.protobuf.f.D(info, instanceFactory, listCodec, unknownFields, extensions, MapCodecs.full);
      } else {
        schema = com.google.crypto.tink.shaded.protobuf.f.D(info, InstanceFactories.full, ListCodecs.full,
            com.google.crypto.tink.shaded.protobuf.h.c, null, MapCodecs.full);
      }
      // If another thread stored a codec first, that one is returned and the one just built is
      // dropped, so callers share one codec per class.
      ValueCodec previous = (ValueCodec) cache.putIfAbsent(messageType, schema);
      if (previous != null) {
        schema = previous;
      }
    }
    return schema;
  }

}
