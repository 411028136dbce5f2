package unnamed;

/**
 * The result of parsing one response of a BLE tag: a SuccessResult with the parsed data, a ParseFailure,
 * or ParseIncomplete while more data is needed.
 */
public abstract class ParseResult {
}
