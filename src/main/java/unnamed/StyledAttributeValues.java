/*
 * Reads ConstraintLayout Motion attributes from XML into this object's fields. readAttributes
 * obtains the Motion styleable and walks only the indices present in the set. It translates each
 * index through attributeMap into a case number that picks the reader and target field, then
 * recycles the TypedArray at the end. Most readers pass the field's current value as the default,
 * so an unreadable attribute leaves the field unchanged.
 */
package unnamed;

import androidx.constraintlayout.widget.R;

import androidx.constraintlayout.core.motion.utils.Easing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class StyledAttributeValues {
    // Maps styleable indices to the case handled in readAttributes().
    public static final SparseIntArray attributeMap = new SparseIntArray();
    public int referenceId;
    public int referenceMode;
    public int drawMode;
    public float phase;
    public float rotation;
    public float fraction;
    public int steps;
    public String interpolatorName;
    /**
     * Set only by case 10, either to a resource id or to -1 when no resource resolves.
     */
    public int interpolatorId;

    static {
        // Keys are indices into R.styleable.Motion. An index that is not listed reads as 0
        // and falls to default.
        attributeMap.append(3, 1);
        attributeMap.append(5, 2);
        attributeMap.append(9, 3);
        attributeMap.append(2, 4);
        attributeMap.append(1, 5);
        attributeMap.append(0, 6);
        attributeMap.append(4, 7);
        attributeMap.append(8, 8);
        attributeMap.append(7, 9);
        // For example, index 6 maps to case 10, the interpolator reader, and index 3 maps to case
        // 1, rotation.
        attributeMap.append(6, 10);
    }

    public final void readAttributes(Context context, AttributeSet set) {
        TypedArray array = context.obtainStyledAttributes(set, R.styleable.Motion);
        // getIndexCount counts only the attributes actually set, so attributes that are not set
        // keep their field values.
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            // An index missing from attributeMap returns SparseIntArray's default of 0 and matches
            // no case.
            switch (attributeMap.get(index)) {
                case 1:
                    rotation = array.getFloat(index, rotation);
                    break;
                case 2:
                    drawMode = array.getInt(index, drawMode);
                    break;
                case 3:
                    {
                        // Type 3 is TypedValue.TYPE_STRING; any other type is treated as an index
                        // into Easing.NAMED_EASING.
                        if (array.peekValue(index).type == 3) {
                            array.getString(index);
                            break;
                        }
                        // An integer outside NAMED_EASING's range throws
                        // ArrayIndexOutOfBoundsException.
                        String curveName = Easing.NAMED_EASING[array.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    {
                        array.getInt(index, 0);
                        break;
                    }
                case 5:
                    // Passes the current referenceId to StyleUtils.lookupId as the fallback value.
                    referenceId = StyleUtils.lookupId(array, index, referenceId);
                    break;
                case 6:
                    referenceMode = array.getInteger(index, referenceMode);
                    break;
                case 7:
                    phase = array.getFloat(index, phase);
                    break;
                case 8:
                    steps = array.getInteger(index, steps);
                    break;
                case 9:
                    fraction = array.getFloat(index, fraction);
                    break;
                case 10:
                    {
                        // The value may be a resource reference or a string naming one.
                        int type = array.peekValue(index).type;
                        // Type 1 is TypedValue.TYPE_REFERENCE, a direct resource reference.
                        if (type == 1) {
                            this.interpolatorId = array.getResourceId(index, -1);
                            break;
                        }
                        if (type == 3) {
                            // A slash after the first character marks a resource path such as
                            // "@anim/x", whose slash is at index 5; a plain name sets only
                            // interpolatorName.
                            if ((interpolatorName = array.getString(index)).indexOf("/") > 0) {
                                this.interpolatorId = array.getResourceId(index, -1);
                            }
                            break;
                        }
                        array.getInteger(index, this.interpolatorId);
                        break;
                    }
                default:
                    break;
            }
        }
        // recycle returns the TypedArray to the framework for reuse, so it must not be read after
        // this call.
        array.recycle();
    }
}
