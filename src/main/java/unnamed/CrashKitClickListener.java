package unnamed;

import android.view.View;
import android.widget.EditText;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.UUID;

/**
 * The buttons of the "other person" step (AddOtherFragment): 0 goes back, 1 goes on to the
 * person's story once first name, last name and phone are filled in, 2 deletes the person. An
 * empty field gets an error (cleared again by its MultiTextWatcher when text is typed) and the
 * step stays.
 */
public final class CrashKitClickListener implements View.OnClickListener {
    public final AddOtherFragment fragment;
    public final int action;

    public CrashKitClickListener(AddOtherFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CrashKitActivity activity = (CrashKitActivity) fragment.getActivity();
        switch (this.action) {
            case 1: {
                boolean missing = false;
                for (EditText field : new EditText[]{fragment.firstNameInput, fragment.lastNameInput, fragment.phoneInput}) {
                    if (field.getText().toString().trim().isEmpty()) {
                        field.setError(fragment.getString(R.string.crash_kit_required_field_error));
                        missing = true;
                    }
                }
                if (missing) {
                    return;
                }
                boolean editing = fragment.contact != null;
                AccidentItem contact = editing ? fragment.contact
                        : new AccidentItem(UUID.randomUUID().toString(), activity.accident.key, Involvement.OTHER);
                contact.firstName = fragment.firstNameInput.getText().toString().trim();
                contact.lastName = fragment.lastNameInput.getText().toString().trim();
                // The name the story step and the review show.
                contact.name = contact.firstName + " " + contact.lastName;
                contact.phone = fragment.phoneInput.getText().toString().trim();
                fragment.contact = contact;
                ServiceLocator.getEventRecorder().save(contact);
                RecordStoryFragment story = new RecordStoryFragment();
                story.accidentItem = contact;
                story.isBusy = editing;
                activity.pushFragment(story, RecordStoryFragment.class.getSimpleName());
                return;
            }
            case 2:
                if (fragment.contact != null) {
                    ((AddressUtils) ServiceLocator.getEventRecorder().target).removeParty(fragment.contact.id);
                }
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
