package unnamed;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * The input filter that EmojiTextViewHelper adds to its TextView: typed text goes through
 * EmojiCompat once it has loaded; while it loads, the text is processed again when loading ends.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiCompat.InitCallback initCallback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        if (this.textView.isInEditMode()) {
            return source;
        }
        switch (EmojiCompat.get().getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Setting the whole text again (the text view's own text as source) is not processed twice.
                boolean process = !(destEnd == 0 && destStart == 0 && dest.length() == 0 && source == this.textView.getText());
                if (process && source != null) {
                    CharSequence text = (sourceStart == 0 && sourceEnd == source.length()) ? source : source.subSequence(sourceStart, sourceEnd);
                    return EmojiCompat.get().process(text, 0, text.length());
                }
                return source;
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                if (this.initCallback == null) {
                    this.initCallback = new EmojiCompat.InitCallback() {
                        @Override
                        public void onInitialized() {
                            CharSequence text = textView.getText();
                            if (textView.isAttachedToWindow() && textView.getFilters() != null && text instanceof Spannable) {
                                EmojiCompat.get().process(text);
                            }
                        }
                    };
                }
                EmojiCompat.get().registerInitCallback(this.initCallback);
                return source;
            default:
                return source;
        }
    }
}
