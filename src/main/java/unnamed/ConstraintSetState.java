/*
 * Reads the attributes of one Variant element from an XML parser into a layout resource id and
 * four dimension bounds. Every field starts out unset, NaN for the dimensions and -1 for the id,
 * and only attributes present in the element replace those values. A constraints attribute that
 * names a layout resource is also inflated and cloned into a new ConstraintSet.
 */
package unnamed;

import androidx.constraintlayout.widget.R;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintSetState {
    public float elevation;
    public float marginEnd;
    public float marginStart;
    public float marginTop;
    public int layoutId;

    public ConstraintSetState(Context context, XmlResourceParser parser) {
        // NaN marks a bound the element does not give, so an absent bound stays distinguishable
        // from a real 0.
        float f = Float.NaN;
        this.elevation = f;
        this.marginStart = f;
        this.marginEnd = f;
        this.marginTop = f;
        this.layoutId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            // The index is the attribute's position in R.styleable.Variant: constraints is the
            // layout reference and the four region bounds are dimensions.
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.Variant_constraints) {
                this.layoutId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                String resourceTypeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    // The cast needs a ConstraintLayout at the root of that layout; any other root
                    // makes the constructor throw ClassCastException.
                    new ConstraintSet().clone((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == R.styleable.Variant_region_heightLessThan) {
                this.marginTop = obtainStyledAttributes.getDimension(index, this.marginTop);
            } else if (index == R.styleable.Variant_region_heightMoreThan) {
                this.marginStart = obtainStyledAttributes.getDimension(index, this.marginStart);
            } else if (index == R.styleable.Variant_region_widthLessThan) {
                this.marginEnd = obtainStyledAttributes.getDimension(index, this.marginEnd);
            } else if (index == R.styleable.Variant_region_widthMoreThan) {
                this.elevation = obtainStyledAttributes.getDimension(index, this.elevation);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Recycling after the loop hands the TypedArray back, so no attribute may be read from it
        // afterwards.
        obtainStyledAttributes.recycle();
    }
}
