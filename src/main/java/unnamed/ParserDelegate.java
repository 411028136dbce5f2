/*
 * Passes its kind and receiver unchanged to the DialogHolder constructor.
 */
package unnamed;

public final class ParserDelegate extends DialogHolder {
    public ParserDelegate(int kind, Object receiver) {
        super(kind, receiver);
    }
}
