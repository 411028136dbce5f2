/*
 * Names the two URL parts a value can target: path or query.
 */
package unnamed;

public enum UrlPart {
    PATH,
    QUERY
}
