package unnamed;

import java.security.Provider;

/**
 * Gets a key factory for an algorithm, from the given provider or, when it is null, from the default lookup.
 */
public interface KeyFactoryProvider {
    Object getInstance(String algorithm, Provider provider);
}
