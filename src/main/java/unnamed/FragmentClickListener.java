package unnamed;

import android.view.View;
import android.widget.EditText;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.UUID;

/**
 * The buttons of the other driver's step (AddDriverFragment): 0 goes back; 1 stores the driver
 * and goes on to the driver's story once the name, phone, licence number and address fields are
 * filled in (an empty one gets an error and the step stays); 2 to 5 pick the photo of the licence
 * front, licence back, insurance card and licence plate; 6 (delete, shown in edit mode) removes the
 * driver from the accident's parties and goes back.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final AddDriverFragment fragment;
    public final int action;

    public FragmentClickListener(AddDriverFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CrashKitActivity activity = (CrashKitActivity) fragment.getActivity();
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                EditText[] required = {fragment.firstNameField, fragment.lastNameField, fragment.phoneField,
                        fragment.licenseNumberField, fragment.address1Field, fragment.cityField, fragment.zipField};
                boolean missing = false;
                for (EditText field : required) {
                    if (text(field).isEmpty()) {
                        field.setError(fragment.getString(R.string.crash_kit_required_field_error));
                        missing = true;
                    }
                }
                if (missing) {
                    return;
                }
                AccidentItem driver = fragment.driver != null ? fragment.driver
                        : new AccidentItem(UUID.randomUUID().toString(), activity.accident.key, Involvement.DRIVER);
                driver.firstName = text(fragment.firstNameField);
                driver.lastName = text(fragment.lastNameField);
                // The name the story step and the review show.
                driver.name = driver.firstName + " " + driver.lastName;
                driver.phone = text(fragment.phoneField);
                driver.licenseNumber = text(fragment.licenseNumberField);
                AccidentItem.Address address = new AccidentItem.Address();
                address.address1 = text(fragment.address1Field);
                address.address2 = text(fragment.address2Field);
                address.city = text(fragment.cityField);
                address.zip = text(fragment.zipField);
                address.country = (String) fragment.countrySpinner.getSelectedItem();
                // A United States address takes its state from the spinner, any other the typed one.
                address.state = fragment.isValidationEnabled ? (String) fragment.stateSpinner.getSelectedItem() : text(fragment.stateField);
                driver.address = address;
                driver.frontLicensePath = fragment.frontLicensePath;
                driver.backLicensePath = fragment.backLicensePath;
                driver.insurancePath = fragment.insurancePath;
                driver.licensePlatePath = fragment.licensePlatePath;
                fragment.driver = driver;
                ServiceLocator.getEventRecorder().save(driver);
                RecordStoryFragment story = new RecordStoryFragment();
                story.accidentItem = driver;
                story.isBusy = fragment.isEditMode;
                activity.pushFragment(story, RecordStoryFragment.class.getSimpleName());
                return;
            }
            case 6:
                ((AddressUtils) ServiceLocator.getEventRecorder().target).removeParty(fragment.driver.id);
                activity.onBackPressed();
                return;
            default:
                // 2..5 are the four photos, picked as image types 1001..1004.
                fragment.pickImage(999 + this.action);
                return;
        }
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
