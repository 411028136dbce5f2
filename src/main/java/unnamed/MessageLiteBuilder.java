/*
 * Builds a message by copy-on-write over a working instance: the builder keeps the immutable
 * default instance it came from and a working message that starts as a fresh instance obtained
 * from it. Merges, whether from another message or from serialized bytes, go through the schema
 * that SchemaRegistry returns for the message's class. buildPartial freezes the working message in
 * place and hands out that same object. Each merge, and copyOnWriteIfNeeded, first copies a frozen
 * message into a fresh instance before changing anything. build adds an initialization check on
 * top of buildPartial.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ProtobufBridge;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class MessageLiteBuilder implements Cloneable {
    public final GeneratedMessage defaultInstance;
    /**
     * Working message; once buildPartial has frozen it, it may be shared with callers or a clone,
     * so it is copied before any further merge.
     */
    public GeneratedMessage message;

    public MessageLiteBuilder(GeneratedMessage messageLite) {
        this.defaultInstance = messageLite;
        // A mutable default instance is rejected, since every fresh working message and every copy
        // is derived from it.
        if (messageLite.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.message = (GeneratedMessage) messageLite.dynamicMethod(4);
    }

    public final MessageLiteBuilder mergeFrom(GeneratedMessage messageLite) {
        // Merging the default instance itself changes nothing, so this returns early without
        // forcing a copy.
        if (this.defaultInstance.equals(messageLite)) {
            return this;
        }
        // Copy step: a frozen working message is merged into a fresh instance, which then replaces
        // it, so the frozen object held elsewhere stays unchanged.
        if (!this.message.isMutable()) {
            GeneratedMessage messageLite2 = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage messageLite3 = this.message;
            SchemaRegistry schemaRegistry = SchemaRegistry.instance;
            // getClass() here only forces a null check on the registry.
            schemaRegistry.getClass();
            schemaRegistry.getSchema(messageLite2.getClass()).mergeMessages(messageLite2, messageLite3);
            this.message = messageLite2;
        }
        GeneratedMessage messageLite4 = this.message;
        SchemaRegistry schemaRegistry2 = SchemaRegistry.instance;
        schemaRegistry2.getClass();
        schemaRegistry2.getSchema(messageLite4.getClass()).mergeMessages(messageLite4, messageLite);
        return this;
    }

    public final GeneratedMessage build() {
        GeneratedMessage messageLite = buildPartial();
        // A message failing the initialization check is never returned; it is reported through
        // UninitializedMessageException instead.
        boolean booleanValue = GeneratedMessage.isInitialized(messageLite, true);
        if (booleanValue) {
            return messageLite;
        }
        throw new UninitializedMessageException(messageLite);
    }

    @Override // java.lang.Object
    public final Object clone() {
        // The new builder adopts this builder's frozen message, so both share it until either one
        // merges and copies.
        MessageLiteBuilder builder = (MessageLiteBuilder) this.defaultInstance.dynamicMethod(5);
        builder.message = buildPartial();
        return builder;
    }

    public final GeneratedMessage buildPartial() {
        if (!this.message.isMutable()) {
            GeneratedMessage messageLite = this.message;
            return messageLite;
        }
        // Freezing happens in place and the same object is returned, so a second buildPartial call
        // yields the identical instance.
        this.message.makeImmutable();
        return this.message;
    }

    public final void copyOnWriteIfNeeded() {
        if (!this.message.isMutable()) {
            GeneratedMessage messageLite = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage messageLite2 = this.message;
            SchemaRegistry schemaRegistry = SchemaRegistry.instance;
            schemaRegistry.getClass();
            schemaRegistry.getSchema(messageLite.getClass()).mergeMessages(messageLite, messageLite2);
            this.message = messageLite;
        }
    }

    /**
     * Only the first length bytes, starting at offset 0, are parsed and merged into the working
     * message; registry is only checked for null, and fresh ParseOptions are used.
     */
    public final void mergeFromBytes(byte[] bytes, int length, SharedInstanceHolder registry) {
        if (!this.message.isMutable()) {
            GeneratedMessage messageLite = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage messageLite2 = this.message;
            SchemaRegistry schemaRegistry = SchemaRegistry.instance;
            schemaRegistry.getClass();
            schemaRegistry.getSchema(messageLite.getClass()).mergeMessages(messageLite, messageLite2);
            this.message = messageLite;
        }
        try {
            SchemaRegistry schemaRegistry2 = SchemaRegistry.instance;
            GeneratedMessage messageLite3 = this.message;
            schemaRegistry2.getClass();
            registry.getClass();
            schemaRegistry2.getSchema(messageLite3.getClass()).mergeFrom(this.message, bytes, 0, length, new ParseOptions());
        } catch (InvalidProtocolBufferException e) {
            // Parse errors propagate unchecked with their original type.
            throw sneakyThrow(e);
        } catch (IndexOutOfBoundsException e2) {
            // Reading past the end of the array is reported as a truncated-message error.
            throw sneakyThrow(ProtobufBridge.truncatedMessage());
        } catch (IOException e3) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e3);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
