/*
 * Process-wide registry that turns serialized key data into a parsed key. Parsers are looked up in
 * a ListenerRegistry held in an AtomicReference, keyed by the MultiRoleHolder class paired with
 * the key's type id. A type with no registered parser yields a RequestHandler(15) placeholder. The
 * tink overload converts a ProtoKeySerialization into a MultiRoleHolder and delegates to the first
 * overload.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyParserRegistry {
    public static final KeyParserRegistry INSTANCE = new KeyParserRegistry();
    /** The same registry, under the name the keyset reader uses. */
    public static final KeyParserRegistry global = INSTANCE;
    /**
     * Readers take a snapshot with get(). parseKey reads the reference twice, once per lookup.
     */
    public final AtomicReference registryRef;

    public KeyParserRegistry() {
        RegistryBuilder builder = new RegistryBuilder(11, false);
        ListenerRegistry registry = new ListenerRegistry(builder);
        this.registryRef = new AtomicReference<>(registry);
    }

    public final RequestHandler parseKey(MultiRoleHolder keyData) {
        try {
            AtomicReference registryRef = this.registryRef;
            ListenerRegistry registry = (ListenerRegistry) registryRef.get();
            KeyTypeId typeId = (KeyTypeId) keyData.typeId;
            ParserIndex index = new ParserIndex(MultiRoleHolder.class, typeId);
            if (!registry.listeners.containsKey(index)) {
                // Without a registered parser the key is kept as a legacy key
                RequestHandler handler = new RequestHandler(15);
                ((PrefixKind) keyData.prefixKind).ordinal();
                return handler;
            }

            // A fresh read, so the error path consults whatever registry the reference holds now,
            // not the first snapshot.
            ListenerRegistry current = (ListenerRegistry) registryRef.get();
            ParserIndex currentIndex = new ParserIndex(MultiRoleHolder.class, typeId);
            HashMap parsers = current.listeners;
            if (parsers.containsKey(currentIndex)) {
                throw null;
            }

            throw new GeneralSecurityException("No Key Parser for requested key type " + currentIndex + " available");
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so callers receive GeneralSecurityException
            // itself even though the method declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /** The keyset reader's form: tink's serialized key, taken by its type id and its output prefix type. */
    public final RequestHandler parseKey(com.google.crypto.tink.internal.ProtoKeySerialization serialization) {
        MultiRoleHolder keyData = new MultiRoleHolder();
        // The type id is the raw bytes of the object identifier. The prefix type maps to
        // PrefixKind by constant name, and valueOf throws IllegalArgumentException for a name
        // PrefixKind lacks.
        keyData.typeId = new KeyTypeId(serialization.getObjectIdentifier().toByteArray());
        keyData.prefixKind = PrefixKind.valueOf(serialization.getOutputPrefixType().name());
        return parseKey(keyData);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is what gets thrown. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
