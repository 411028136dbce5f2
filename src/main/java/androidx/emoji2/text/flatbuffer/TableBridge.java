package androidx.emoji2.text.flatbuffer;

/**
 * Hands the project's copy of EmojiProcessor's glyph test (SessionManager2.shouldSkipEmoji) the protected members of
 * emoji2's flatbuffer Table it reads: a field's offset in the table (__offset) and the table's position (bb_pos).
 */
public final class TableBridge {
    private TableBridge() {
    }

    public static int offset(Table table, int vtableOffset) {
        return table.__offset(vtableOffset);
    }

    public static int position(Table table) {
        return table.bb_pos;
    }
}
