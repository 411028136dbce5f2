/*
 * An empty interface that only extends BaseSource and declares no members of its own.
 */
package unnamed;

public interface ExchangeSource extends BaseSource {
}
