/*
 * Holds one typed custom-attribute value and builds such values from layout XML. readAttributes
 * reads the CustomAttribute styleable from the parser's current element, keeps the last name and
 * the last value it meets, and stores one AttributeValue under that name. setValue then copies the
 * boxed value into the field its type selects, so only that field is meaningful.
 */
package unnamed;

import androidx.constraintlayout.widget.R;

import androidx.constraintlayout.widget.ConstraintAttribute;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class AttributeValue {
    public boolean booleanValue;
    public int colorValue;
    public float floatValue;
    public int intValue;
    /**
     * Set from the methodName attribute in readAttributes, and false in the copying constructor.
     */
    public boolean hasOverride;
    public String stringValue;
    public ConstraintAttribute.AttributeType type;

    public AttributeValue() {
    }

    /**
     * Copies only the type of attribute, and getClass throws NullPointerException when attribute
     * is null. value must box the type that setValue expects.
     */
    public AttributeValue(AttributeValue attribute, Object value) {
        this.hasOverride = false;
        attribute.getClass();
        this.type = attribute.type;
        setValue(value);
    }

    public static void readAttributes(Context context, XmlResourceParser parser, HashMap map) {
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        int attrCount = array.getIndexCount();
        String attributeName = null;
        Object attributeValue = null;
        ConstraintAttribute.AttributeType attributeType = null;
        boolean isColorAttribute = false;

        for (int i = 0; i < attrCount; ++i) {
            int index = array.getIndex(i);

            // A later name attribute overwrites an earlier one, and a later value attribute does
            // the same. The first letter is upper-cased, so a name of alpha is stored as Alpha.
            if (index == R.styleable.CustomAttribute_attributeName) {
                attributeName = array.getString(index);
                if (attributeName != null && attributeName.length() > 0) {
                    attributeName = Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
                }
            } else if (index == R.styleable.CustomAttribute_methodName) {
                // A methodName is kept as written, without capitalising, and marks the entry
                // through hasOverride.
                attributeName = array.getString(index);
                isColorAttribute = true;
            } else if (index == R.styleable.CustomAttribute_customBoolean) {
                attributeValue = array.getBoolean(index, false);
                attributeType = ConstraintAttribute.AttributeType.BOOLEAN_TYPE;
            } else if (index == R.styleable.CustomAttribute_customColorValue) {
                attributeType = ConstraintAttribute.AttributeType.COLOR_TYPE;
                attributeValue = array.getColor(index, 0);
            } else if (index == R.styleable.CustomAttribute_customColorDrawableValue) {
                attributeType = ConstraintAttribute.AttributeType.COLOR_DRAWABLE_TYPE;
                attributeValue = array.getColor(index, 0);
            } else if (index == R.styleable.CustomAttribute_customPixelDimension) {
                attributeType = ConstraintAttribute.AttributeType.DIMENSION_TYPE;
                // The value getDimension returns is passed through applyDimension as dip, so with
                // a display density of 2.0 a result of 10 becomes 20.
                attributeValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, array.getDimension(index, 0.0f), context.getResources().getDisplayMetrics());
            } else if (index == R.styleable.CustomAttribute_customDimension) {
                attributeType = ConstraintAttribute.AttributeType.DIMENSION_TYPE;
                attributeValue = array.getDimension(index, 0.0f);
            } else if (index == R.styleable.CustomAttribute_customFloatValue) {
                attributeType = ConstraintAttribute.AttributeType.FLOAT_TYPE;
                // An unset float reads as NaN, and an unset integer below reads as -1.
                attributeValue = array.getFloat(index, Float.NaN);
            } else if (index == R.styleable.CustomAttribute_customIntegerValue) {
                attributeType = ConstraintAttribute.AttributeType.INT_TYPE;
                attributeValue = array.getInteger(index, -1);
            } else if (index == R.styleable.CustomAttribute_customStringValue) {
                attributeType = ConstraintAttribute.AttributeType.STRING_TYPE;
                attributeValue = array.getString(index);
            } else if (index == R.styleable.CustomAttribute_customReference) {
                attributeType = ConstraintAttribute.AttributeType.REFERENCE_TYPE;
                // Tries a resource id first and falls back to a plain integer; -1 remains when
                // neither is present.
                int resourceId = array.getResourceId(index, -1);
                if (resourceId == -1) {
                    resourceId = array.getInt(index, -1);
                }
                attributeValue = resourceId;
            }
        }

        // Nothing is added unless both a name and a non-null value were read. For example, a
        // customStringValue that resolves to null adds no entry.
        if (attributeName != null && attributeValue != null) {
            AttributeValue attribute = new AttributeValue();
            attribute.type = attributeType;
            attribute.hasOverride = isColorAttribute;
            attribute.setValue(attributeValue);
            map.put(attributeName, attribute);
        }

        // Recycled only after every read, since a TypedArray cannot be used after recycle.
        array.recycle();
    }

    public final void setValue(Object value) {
        // A null type makes this switch throw NullPointerException. A value of the wrong box type
        // throws ClassCastException, and a null value throws when unboxed, except for strings.
        switch (type) {
            case REFERENCE_TYPE:
            case INT_TYPE:
                intValue = (Integer) value;
                break;
            case BOOLEAN_TYPE:
                booleanValue = (Boolean) value;
                break;
            case STRING_TYPE:
                stringValue = (String) value;
                break;
            case COLOR_TYPE:
            case COLOR_DRAWABLE_TYPE:
                colorValue = (Integer) value;
                break;
            case FLOAT_TYPE:
                floatValue = (Float) value;
                break;
            // Dimensions share floatValue with floats, just as references share intValue with
            // ints.
            case DIMENSION_TYPE:
                floatValue = (Float) value;
                break;
        }
    }
}
