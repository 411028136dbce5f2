package unnamed;

/**
 * What a ResultSource hands back; its users read no member of it.
 */
public interface SourceResult {
}
