package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

/**
 * The country and number part of the phone-entry login screen, as its presenter (CountrySelectorPresenter) sees it:
 * the country spinner, the dialing code beside it, the number field and the button that goes on. The screen that
 * the onboarding flow shows is ViewController, which adds the sign-in and debug parts.
 */
public class CountrySelectorView extends PhoneNumberForm implements PresenterHost {
    public final CountrySelectorPresenter presenter = new CountrySelectorPresenter(2);
    public View contentView;
    public SearchableSpinner countriesListSpinner;
    public TextView countryCodeView;
    public EditText phoneField;
    public ActionButton actionButton;
    /** Whether a sign-in tap starts a request: cleared while one runs, set again when its answer came. */
    public boolean signInEnabled = true;
    /** The progress shown while the request runs. */
    public LoadingDialog loadingState;
    /** The "no internet connection" popup, shown when the number can't be sent. */
    public final CountdownTimer noConnectionDialog = new CountdownTimer();

    /** The activity the screen is in, null while detached. */
    public android.app.Activity hostActivity() {
        return getActivity();
    }

    public Context getContextOrNull() {
        return getContext();
    }

    /** The number as typed, after the selected country's dialing code. */
    public String getPhoneNumber() {
        return countryCodeView.getText().toString() + phoneInput();
    }

    @Override // unnamed.PresenterHost
    public String phoneInput() {
        return phoneField.getText().toString();
    }
}
