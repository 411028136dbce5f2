/*
 * Forwards a text view's emoji settings to an EmojiTextViewHelper, but only once EmojiCompat is
 * configured. Before that, filters and transformation methods pass through unchanged and the
 * enabled flag is only stored.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelperWrapper extends ActionBar2 {
    public final EmojiTextViewHelper helper;

    public EmojiTextViewHelperWrapper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // A caps change is dropped entirely while EmojiCompat is unconfigured.
        if (!(androidx.emoji2.text.EmojiCompat.isConfigured())) return;
        this.helper.setAllCaps(allCaps);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The flag is written straight into the helper, so isEnabled still reports it before
        // EmojiCompat is configured.
        if (!(androidx.emoji2.text.EmojiCompat.isConfigured())) {
            EmojiTextViewHelper helper = this.helper;
            helper.enabled = enabled;
            return;
        }
        this.helper.setEnabled(enabled);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!(androidx.emoji2.text.EmojiCompat.isConfigured())) {
            return transformationMethod;
        }
        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        if (!(androidx.emoji2.text.EmojiCompat.isConfigured())) {
            return inputFilterArr;
        }
        return this.helper.processFilters(inputFilterArr);
    }
}
