/*
 * Builder state for a protobuf-lite message: a mutable instance created from the default instance,
 * plus a flag for whether that instance has been frozen. buildPartial freezes the instance and
 * returns it, and build also requires isInitialized. ensureMutable swaps in a fresh mutable copy
 * before further edits. clone makes a new builder from the default instance and merges a frozen
 * snapshot of this builder into it, so cloning also leaves this builder built.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.DatastoreProtobufBridge;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite.MethodToInvoke;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public abstract class GeneratedMessageBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    /**
     * True once instance has been made immutable; any later edit needs ensureMutable first.
     */
    public boolean isBuilt;

    public GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) DatastoreProtobufBridge.dynamicMethod(defaultInstance, MethodToInvoke.NEW_MUTABLE_INSTANCE);
        this.isBuilt = false;
    }

    public static void mergeFrom(GeneratedMessageLite target, GeneratedMessageLite source) {
        DatastoreProtobufBridge.mergeFrom(target, source);
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite buildPartial = buildPartial();
        // Throws UninitializedMessageException when isInitialized() on the partial result is false.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException(buildPartial);
    }

    /**
     * Makes the instance immutable only once, then flags it built. Later calls return the same object
     * without repeating that step.
     */
    public final GeneratedMessageLite buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        GeneratedMessageLite message = this.instance;
        DatastoreProtobufBridge.makeImmutable(message);
        this.isBuilt = true;
        return this.instance;
    }

    public final Object clone() {
        // NEW_BUILDER gives a builder whose instance starts from the default instance, and the
        // merge below fills it from this builder's content.
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) DatastoreProtobufBridge.dynamicMethod(this.defaultInstance, MethodToInvoke.NEW_BUILDER);
        GeneratedMessageLite buildPartial = buildPartial();
        builder.ensureMutable();
        mergeFrom(builder.instance, buildPartial);
        return builder;
    }

    /**
     * Copy-on-write: when the instance is built, a new mutable instance is created and the frozen
     * one's contents are merged into it. The frozen message stays untouched for anyone still
     * holding it, and isBuilt goes back to false.
     */
    public final void ensureMutable() {
        if (this.isBuilt) {
            GeneratedMessageLite copy = (GeneratedMessageLite) DatastoreProtobufBridge.dynamicMethod(this.instance, MethodToInvoke.NEW_MUTABLE_INSTANCE);
            mergeFrom(copy, this.instance);
            this.instance = copy;
            this.isBuilt = false;
        }
    }
}
