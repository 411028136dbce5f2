/*
 * Keeps a TextView's emoji handling in step with the enabled flag. It wraps or unwraps the
 * transformation method in LocaleTransformationMethod and adds or removes EmojiInputFilter
 * instances from the input filters. setEnabled stores the flag before reapplying both, so the wrap
 * and filter methods read the new value.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends ActionBar2 {
   public final TextView textView;
   public final EmojiInputFilter emojiInputFilter;
   public boolean enabled;

   public EmojiTextViewHelper(TextView textView) {
      this.textView = textView;
      this.enabled = true;
      this.emojiInputFilter = new EmojiInputFilter(textView);
   }

   /**
    * Acts only when caps are turned on, rewrapping the current transformation method. Passing
    * false leaves the method as it is.
    */
   @Override
   public final void setAllCaps(boolean allCaps) {
      if (allCaps) {
         TextView view = this.textView;
         view.setTransformationMethod(this.wrapTransformationMethod(view.getTransformationMethod()));
      }

   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      TextView view = this.textView;
      view.setTransformationMethod(this.wrapTransformationMethod(view.getTransformationMethod()));
      view.setFilters(this.processFilters(view.getFilters()));
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   /**
    * When enabled, the method is wrapped unless it is already a LocaleTransformationMethod or a
    * PasswordTransformationMethod; a null method is wrapped too. When disabled, one wrapper layer
    * is removed and any other method is returned unchanged.
    */
   @Override
   public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      TransformationMethod result;
      if (this.enabled) {
         result = method;
         if (!(method instanceof LocaleTransformationMethod)) {
            result = method;
            if (!(method instanceof PasswordTransformationMethod)) {
               result = new LocaleTransformationMethod(method);
            }
         }
      } else {
         result = method;
         if (method instanceof LocaleTransformationMethod) {
            result = ((LocaleTransformationMethod) method).wrapped;
         }
      }

      return result;
   }

   /**
    * The disabled branch removes every EmojiInputFilter, not only this helper's own, recording
    * their indexes in a SparseArray and copying the rest in order. For example, [A, E, B] yields
    * [A, B]. The same array comes back when none is found.
    */
   @Override
   public final InputFilter[] processFilters(InputFilter[] filters) {
      if (!this.enabled) {
         SparseArray emojiFilters = new SparseArray(1);
         int source = 0;

         int index;
         for (index = 0; index < filters.length; ++index) {
            InputFilter filter = filters[index];
            if (filter instanceof EmojiInputFilter) {
               emojiFilters.put(index, filter);
            }
         }

         InputFilter[] result = filters;
         if (emojiFilters.size() != 0) {
            int length = filters.length;
            InputFilter[] remaining = new InputFilter[filters.length - emojiFilters.size()];
            index = 0;

            while (true) {
               result = remaining;
               if (source >= length) {
                  break;
               }

               if (emojiFilters.indexOfKey(source) < 0) {
                  remaining[index] = filters[source];
                  ++index;
               }

               ++source;
            }
         }

         return result;
      } else {
         // The enabled branch checks by identity. If this helper's own filter is already present,
         // the array is returned unchanged; otherwise it is appended: [A, B] becomes [A, B,
         // emojiInputFilter].
         int length = filters.length;
         int index = 0;

         while (true) {
            if (index < length) {
               if (filters[index] != this.emojiInputFilter) {
                  ++index;
                  continue;
               }
            } else {
               InputFilter[] extended = new InputFilter[filters.length + 1];
               System.arraycopy(filters, 0, extended, 0, length);
               extended[length] = this.emojiInputFilter;
               return extended;
            }

            return filters;
         }
      }
   }
}
