package unnamed;

import java.util.HashMap;

/**
 * The builder of a key registry snapshot: its four tables (key serializers, key parsers, parameters serializers,
 * parameters parsers), empty when it starts. ListenerRegistry copies them; its listeners are the key parsers.
 */
public final class RegistryBuilder {
    public final int kind;
    public final HashMap parent = new HashMap();
    public final HashMap handler = new HashMap();
    public final HashMap values = new HashMap();
    public final HashMap constants = new HashMap();

    public RegistryBuilder(int kind, boolean frozen) {
        this.kind = kind;
    }
}
