/*
 * Callback taking two untyped values that may throw RemoteException.
 */
package unnamed;

public interface PairConsumer {

    void accept(Object firstValue, Object secondValue) throws android.os.RemoteException;
}
