package unnamed

/**
 * Reads the next element from [reader]; token 6 is read through the suspending path.
 */
public suspend fun ElementSink.readValue(reader: JsonTokenReader): JsonValueResult {
    // The cast assumes the reader's lexer is a JsonLexer; any other type throws
    // ClassCastException.
    val lexer = reader.lexer as JsonLexer
    return when (lexer.peekToken().toInt()) {
        1 -> reader.readPrimitive(true)
        0 -> reader.readPrimitive(false)
        6 -> reader.readCompound(this)
        8 -> reader.readCollection()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
