/*
 * Single-method contract mapping an object to a ListenableFuture result.
 */
package unnamed;

public interface Converter {
    ListenableFuture apply(Object obj);
}
