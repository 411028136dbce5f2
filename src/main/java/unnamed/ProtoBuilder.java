package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.UninitializedMessageException;

public abstract class ProtoBuilder implements ByteStringSource, Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite messageBuilder;

    /**
     * Constructs a new builder.
     *
     * @param defaultInstance The default instance that messages built here are based on.
     */
    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.p()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        messageBuilder = defaultInstance.t();
    }

    /**
     * Merges the fields of msg2 into msg1, using the schema looked up for msg1's class.
     */
    public static void mergeFields(Object msg1, Object msg2) {
        SchemaCache schema = SchemaCache.instance;
        schema.schemaFor(msg1.getClass()).mergeFrom(msg1, msg2);
    }

    /**
     * Builds the message and throws if it is not initialized.
     */
    public final GeneratedMessageLite build() {
        final GeneratedMessageLite mBuilder = this.getBuiltMessage();
        GeneratedMessageLite unmodifiableMessage = mBuilder;
        if (!GeneratedMessageLite.o(unmodifiableMessage, true)) {
            throw new UninitializedMessageException();
        }
        return unmodifiableMessage;
    }

    /**
     * Builds the message without checking that it is initialized.
     */
    public GeneratedMessageLite buildPartial() {
        return this.getBuiltMessage();
    }


    /**
     * Gets the message being built, making it immutable first if it is still mutable.
     */
    public final GeneratedMessageLite getBuiltMessage() {
        if (!messageBuilder.p()) {
            return messageBuilder;
        }

        messageBuilder.q();
        return messageBuilder;
    }

    /**
     * Both builders then hold the same message object. ensureMutable replaces only the reference
     * of the builder doing the copy, so the other builder is unaffected.
     */
    public final ProtoBuilder cloneBuilder() {
        ProtoBuilder newBuilder = defaultInstance.s();
        newBuilder.messageBuilder = getBuiltMessage();
        return newBuilder;
    }

    /**
     * Replaces an immutable message with a mutable copy of it.
     */
    public final void ensureMutable() {
        if (!messageBuilder.p()) {
            GeneratedMessageLite oldBuilder = messageBuilder;
            messageBuilder = defaultInstance.t();
            mergeFields(messageBuilder, oldBuilder);
        }
    }

    public final void mergeFrom(GeneratedMessageLite other) {
        // Merging something equal to the default instance returns early without calling
        // ensureMutable, so the current message is left as it is.
        if (defaultInstance.equals(other)) {
            return;
        }
        // This must run before mergeFields so that the merge writes into this builder's own
        // message.
        ensureMutable();
        mergeFields(messageBuilder, other);
    }
}
