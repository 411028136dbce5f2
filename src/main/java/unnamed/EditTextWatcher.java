package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Turns emoji typed into an EditText into EmojiCompat spans while attached (ProxyHolder kind 8
 * installs it; setAttached switches it). Before EmojiCompat has loaded, the edit registers the
 * task, which processes the whole text once loading succeeds.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean attached;
    public WeakViewTask task;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
        this.attached = true;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.editText.isInEditMode() || !this.attached || !EmojiCompat.isConfigured()) {
            return;
        }
        // Only insertions are processed; a deletion cannot create a new emoji.
        if (before <= count && text instanceof Spannable) {
            switch (EmojiCompat.get().getLoadState()) {
                case EmojiCompat.LOAD_STATE_SUCCEEDED:
                    EmojiCompat.get().process((Spannable) text, start, start + count);
                    return;
                case EmojiCompat.LOAD_STATE_LOADING:
                case EmojiCompat.LOAD_STATE_DEFAULT:
                    if (this.task == null) {
                        this.task = new WeakViewTask(this.editText);
                    }
                    EmojiCompat.get().registerInitCallback(this.task);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Processes the whole text of an attached EditText once EmojiCompat has loaded (loadState
     * LOAD_STATE_SUCCEEDED), keeping the selection where it was.
     */
    public static void updateEditTextState(EditText editText, int loadState) {
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(text, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(text, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(text, selectionEnd);
        }
    }
}
