package unnamed;

/**
 * Parser kind type that ExtendedParserKind narrows; nothing calls a member through it.
 */
public interface ParserBase {
}
