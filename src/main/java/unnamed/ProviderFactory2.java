/*
 * Creates an object for a named algorithm from a given security Provider.
 */
package unnamed;

import java.security.Provider;

public interface ProviderFactory2 {

  public abstract Object getInstance(String algorithm, Provider provider);
}
