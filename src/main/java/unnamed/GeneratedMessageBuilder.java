package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;

/**
 * Builder over one instance. Once isBuilt is set, that instance has been handed out and is not
 * changed in place again.
 */
public abstract class GeneratedMessageBuilder implements Cloneable {
    public final androidx.datastore.preferences.protobuf.d defaultInstance;
    public androidx.datastore.preferences.protobuf.d instance;
    public boolean isBuilt;

    public GeneratedMessageBuilder(androidx.datastore.preferences.protobuf.d defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (androidx.datastore.preferences.protobuf.d) defaultInstance.d(QP.NEW_MUTABLE_INSTANCE);
        this.isBuilt = false;
    }

    public static void mergeFrom(androidx.datastore.preferences.protobuf.d target, androidx.datastore.preferences.protobuf.d source) {
        vn0 protobuf = vn0.c;
        protobuf.a(target.getClass()).a(target, source);
    }

    public final androidx.datastore.preferences.protobuf.d build() {
        androidx.datastore.preferences.protobuf.d buildPartial = buildPartial();
        // Throws UninitializedMessageException when g() on the partial result is false.
        if (buildPartial.g()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    /**
     * Runs b() on the instance only once, then flags it built. Later calls return the same object
     * without repeating that step.
     */
    public final androidx.datastore.preferences.protobuf.d buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        androidx.datastore.preferences.protobuf.d message = this.instance;
        vn0 protobuf = vn0.c;
        protobuf.a(message.getClass()).b(message);
        this.isBuilt = true;
        return this.instance;
    }

    public final Object clone() {
        // The new builder starts from the default instance and then merges this one's content.
        // buildPartial marks this builder built, so its next change copies first.
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) this.defaultInstance.d(QP.NEW_BUILDER);
        androidx.datastore.preferences.protobuf.d buildPartial = buildPartial();
        builder.ensureMutable();
        mergeFrom(builder.instance, buildPartial);
        return builder;
    }

    /**
     * Copy-on-write: an instance already returned stays unchanged, because edits go to a fresh
     * merged copy.
     */
    public final void ensureMutable() {
        if (this.isBuilt) {
            androidx.datastore.preferences.protobuf.d copy = (androidx.datastore.preferences.protobuf.d) this.instance.d(QP.NEW_MUTABLE_INSTANCE);
            mergeFrom(copy, this.instance);
            this.instance = copy;
            this.isBuilt = false;
        }
    }
}
