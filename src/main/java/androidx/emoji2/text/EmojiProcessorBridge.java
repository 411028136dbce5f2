package androidx.emoji2.text;

/**
 * Hands the project's copy of EmojiProcessor (SessionManager2's processEmojiText) the package-private members of
 * emoji2 it calls: the metadata repo's root node, a new state machine (ProcessorSm) over it and a node's emoji data.
 * The types are package-private, so they go as Object.
 */
public final class EmojiProcessorBridge {
    private EmojiProcessorBridge() {
    }

    public static Object getRootNode(MetadataRepo repo) {
        return repo.getRootNode();
    }

    public static Object newProcessorSm(Object rootNode, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        return new EmojiProcessor.ProcessorSm((MetadataRepo.Node) rootNode, useEmojiAsDefaultStyle, emojiAsDefaultStyleExceptions);
    }

    public static TypefaceEmojiRasterizer getData(Object node) {
        return ((MetadataRepo.Node) node).getData();
    }

    /** The config's metadata loader (the package-private mMetadataLoader), for EmojiCompatInitializer's background loader copy. */
    public static EmojiCompat.MetadataRepoLoader getMetadataLoader(EmojiCompat.Config config) {
        return config.mMetadataLoader;
    }
}
