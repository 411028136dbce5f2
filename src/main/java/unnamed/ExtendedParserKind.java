/*
 * Interface extending ParserBase that declares nothing further.
 */
package unnamed;

public interface ExtendedParserKind extends ParserBase
{
}
