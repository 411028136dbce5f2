/*
 * An Editable factory that builds editables through SpannableBuilder for editableClass once that
 * class is set, and otherwise uses the platform default.
 */
package unnamed;

import androidx.emoji2.text.SpannableBuilder;

import android.text.Editable;

final public class ClassAwareEditableFactory extends Editable.Factory{
    public static Class editableClass;
    public static final Object lock = new Object();
    public static volatile ClassAwareEditableFactory instance = null;



    @Override
    public final Editable newEditable(final CharSequence source) {
        return editableClass != null ? SpannableBuilder.create(ClassAwareEditableFactory.editableClass, source) : super.newEditable(source);
    }
}
