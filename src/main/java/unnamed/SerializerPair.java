/*
 * Passes its settings and module arguments unchanged to JsonParser's constructor.
 */
package unnamed;

public final class SerializerPair extends JsonParser {
    public SerializerPair(JsonSettings lookupModule, MultiModeHelper module) {
        super(lookupModule, module);
    }
}
