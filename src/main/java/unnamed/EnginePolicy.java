package unnamed;

/**
 * Gets an engine for an algorithm name (Tink EngineFactory's policy). SharedHelper fills it by asking its
 * ProviderFactory2 with no provider named.
 */
public interface EnginePolicy {
    Object getValue(String algorithm);
}
