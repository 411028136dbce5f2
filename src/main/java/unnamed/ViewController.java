package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

/**
 * The phone-entry login screen of the onboarding flow: the country and number (CountrySelectorView, filled by its
 * presenter), the sign-in button, and the debug parts: five taps with the password typed open the password dialog,
 * and the API menu picks the server type shown in typeText.
 */
public final class ViewController extends CountrySelectorView {
    public final TapTracker debugTapTracker = new TapTracker();
    public final SignInController signInController = new SignInController(presenter);
    public EditText passwordField;
    public View menuAnchor;
    public TextView typeText;
    /** The screen's root view; contentView is the number field (the presenter focuses it). */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.screenName = "enter_phone";
        this.screenCategory = "onboarding";
        // The view is inflated once and reused on later calls.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_login_phone, container, false);
            this.countriesListSpinner = this.rootView.findViewById(R.id.login_country_spinner);
            this.countryCodeView = this.rootView.findViewById(R.id.login_country_code);
            this.phoneField = this.rootView.findViewById(R.id.login_phone_number);
            this.contentView = this.phoneField;
            this.actionButton = this.rootView.findViewById(R.id.login_sign_in);
            // The same field and button under the form's names (PhoneNumberForm).
            this.phoneInput = this.phoneField;
            this.nextButton = this.actionButton;
            this.passwordField = this.rootView.findViewById(R.id.login_debug_password);
            this.menuAnchor = this.rootView.findViewById(R.id.login_api_menu);
            this.typeText = this.rootView.findViewById(R.id.login_api_type);
            this.loadingState = new LoadingDialog(inflater.getContext());
            this.phoneField.addTextChangedListener(new MultiTextWatcher(3, this));
            this.rootView.findViewById(R.id.login_debug_unlock).setOnClickListener(new SettingsClickListener(this, 0));
            this.menuAnchor.setOnClickListener(new SettingsClickListener(this, 1));
            this.actionButton.setOnClickListener(new SettingsClickListener(this, 2));
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter.attachView(this);
    }
}
