/*
 * Contract for any item that can report a name through getName3.
 */
package unnamed;

public interface NamedItem {
    public String getName3();
}
