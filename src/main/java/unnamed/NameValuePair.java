/*
 * Immutable pair of a name string and a value string; neither is checked for null.
 */
package unnamed;

public final class NameValuePair {

    public final String name;

    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
