package unnamed;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * One primitive of a key set group (ServiceHolder2.addPrimitive): the full primitive, the primitive
 * the wrappers call (factory), the output prefix of its key, and the key's status, prefix type, id,
 * type url and parsed key.
 */
public final class Delegate {
    public final Object fullPrimitive;
    public final Object factory;
    public final byte[] outputPrefix;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;
    public final int keyId;
    public final String keyType;
    public final Object key;

    public Delegate(Object fullPrimitive, Object primitive, byte[] outputPrefix, KeyStatusType status,
                    OutputPrefixType outputPrefixType, int keyId, String keyType, Object key) {
        this.fullPrimitive = fullPrimitive;
        this.factory = primitive;
        this.outputPrefix = outputPrefix;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
        this.keyType = keyType;
        this.key = key;
    }
}
