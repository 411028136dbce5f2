package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji lookup trie (CarAnimationHeaderBinding's metadata repository role): children by codepoint,
 * and the emoji whose codepoint sequence ends here.
 */
public final class GlyphNode {
    public final SparseArray<GlyphNode> children;
    public GlyphMetadata data;

    public GlyphNode(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    /** Adds the emoji under its codepoints start..end (inclusive). */
    public void put(GlyphMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        GlyphNode node = children.get(codepoint);
        if (node == null) {
            node = new GlyphNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
