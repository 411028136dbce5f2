/*
 * Acts as a font family resource entry backed by an array of font file entries, kept exactly as
 * passed in.
 */
package unnamed;

import androidx.core.content.res.FontResourcesParserCompat;

public final class ItemArray implements FontResourcesParserCompat.FamilyResourceEntry {
    public final FontResourcesParserCompat.FontFileResourceEntry[] items;

    public ItemArray(FontResourcesParserCompat.FontFileResourceEntry[] fontEntryArr) {
        this.items = fontEntryArr;
    }
}
