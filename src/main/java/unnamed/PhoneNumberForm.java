package unnamed;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The phone login form as PhoneNumberWatcher edits it: the digits typed so far, the number field, the go-on button
 * and the watcher that keeps the field in its (XXX)XXX-XXXX layout. The login screen (CountrySelectorView) is one.
 */
public class PhoneNumberForm extends BaseFragment2 {
    public String digits = "";
    public EditText phoneInput;
    public ActionButton nextButton;
    public TextWatcher textWatcher;
}
