/*
 * Text watcher that formats up to ten digits as (XXX)XXX-XXXX, 13 characters, padding unfilled
 * digits with '_'. beforeTextChanged records the cursor position. onTextChanged detaches the
 * watcher, rebuilds the text and reattaches it. afterTextChanged then places the cursor after the
 * last real digit and enables the next button when the field is not empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class PhoneNumberWatcher implements TextWatcher {
    public final PhoneNumberForm editor;

    public int previousCursor = 0;
    public String previousText = "";
    /**
     * Digit count after the previous edit; a larger value than the current count marks a deletion.
     */
    public int previousLength;

    public PhoneNumberWatcher(PhoneNumberForm areaCodeSelector) {
        this.editor = areaCodeSelector;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PhoneNumberForm form = this.editor;
        int length = form.digits.length();
        int selection;
        if (length == 0) {
            selection = 0;
        } else {
            // Formatting characters that precede the last digit
            int separators = form.digits.length() >= 3 ? 2 : 1;
            separators = form.digits.length() >= 6 ? 3 : separators;
            selection = form.digits.length() + separators;
            if (this.previousLength > form.digits.length() && this.previousCursor > 0) {
                selection = this.previousCursor - 1;
            } else {
                int cursor = this.previousCursor;
                int gap = selection - cursor;
                // A jump of three or more means the edit was mid-number, so the cursor moves one
                // past its old spot. For example, an old cursor of 2 with 7 digits gives gap
                // 10-2=8, so the selection becomes 3.
                if (gap >= 3 || gap == 2 && selection == 13) {
                    selection = cursor + 1;
                    // Skips over a separator: positions 5 and 9 sit right after ')' and '-'.
                    if (selection == 9 || selection == 5) {
                        selection = cursor + 2;
                    }
                }
            }

            if (selection == 9 || selection == 5) {
                --selection;
            }
        }

        form.phoneInput.setSelection(selection);
        this.previousLength = form.digits.length();
        form.nextButton.setActive(editable.length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Captured before the edit, because the formatting in onTextChanged moves the real cursor.
        this.previousCursor = this.editor.phoneInput.getSelectionStart();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        PhoneNumberForm form = this.editor;
        // Detached so that setText below does not re-enter this watcher.
        form.phoneInput.removeTextChangedListener(form.textWatcher);
        String text = s.toString();
        // A deleted separator also removes the digit in front of it
        if (before == 1 && count == 0 && this.previousText.contains("-") && !text.contains("-")) {
            // Uses the pre-edit text so the separator and the digit before it both go. For
            // example, (123)456-7___ loses '-' and '6'.
            int index = this.previousText.indexOf(45);
            text = new StringBuilder(this.previousText).deleteCharAt(index).deleteCharAt(index - 1).toString();
            --this.previousCursor;
        }

        if (before == 1 && count == 0 && this.previousText.contains(")") && !text.contains(")")) {
            // Same handling for ')': (123)4__-____ loses ')' and '3'.
            int index = this.previousText.indexOf(41);
            text = new StringBuilder(this.previousText).deleteCharAt(index).deleteCharAt(index - 1).toString();
            --this.previousCursor;
        }

        String formatted = "";
        String digits = text.replace("(", "").replace(")", "").replace("-", "").replace("_", "");
        // At most ten digits are kept; an eleventh and beyond are cut off.
        form.digits = digits.length() >= 11 ? digits.substring(0, 10) : digits;
        TextView view = form.phoneInput;
        String current = form.digits;
        // Renders the digits as (XXX)XXX-XXXX, padding missing ones with '_'
        if (current.length() != 0) {
            String areaCode = current.concat("___").substring(0, 3);
            String prefix = current.concat("______").substring(3, 6);
            // For example, digits 12345 give (123)45_-____. No digits leave the field empty.
            String lineNumber = current.concat("__________").substring(6, 10);
            formatted = StringConcat.builderOf("(", areaCode, ")", prefix, "-").append(lineNumber).toString();
        }

        view.setText(formatted);
        form.phoneInput.addTextChangedListener(form.textWatcher);
        if (form.phoneInput.getText() != null) {
            this.previousText = form.phoneInput.getText().toString();
        }
    }
}
