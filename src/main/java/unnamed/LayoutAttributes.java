/*
 * Reads four layout attributes from an XML attribute set into mutable fields. When an attribute is
 * absent, its field keeps its current value, because that value is passed as the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutAttributes {
    public float weight;
    public int alignment;
    public int maxLines;
    public float spacing;

    public final void applyAttributes(Context context, AttributeSet set) {
        // The indexes tested below are positions in StyleableAttrs.LAYOUT_ATTRS. Index 0, 1, 3 and
        // 4 are read, and any other index is skipped.
        TypedArray typedArray = context.obtainStyledAttributes(set, StyleableAttrs.LAYOUT_ATTRS);
        final int indexCount = typedArray.getIndexCount();
        for (int index = 0; index < indexCount; index++) {
            final int attr = typedArray.getIndex(index);
            //noinspection IfCanBeSwitch
            if (attr == 1) {
                weight = typedArray.getFloat(attr, weight);
            } else if (attr == 0) {
                // The raw int is replaced by its VALUE_MAP entry, so the raw value must be a valid
                // index into that table.
                final int intValue = alignment = typedArray.getInt(attr, alignment);
                alignment = ViewStyleTable.VALUE_MAP[intValue];
            } else if (attr == 4) {
                maxLines = typedArray.getInt(attr, maxLines);
            } else if (attr == 3) {
                spacing = typedArray.getFloat(attr, spacing);
            }
        }
        // Recycled once reading is done, because a TypedArray must be returned to the system after
        // use.
        typedArray.recycle();
    }
}
