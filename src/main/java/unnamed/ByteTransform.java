/*
 * One operation that turns a slice of a byte array into a new byte array.
 */
package unnamed;

public interface ByteTransform {

    byte[] transform(byte b[], int off, int len);
}
