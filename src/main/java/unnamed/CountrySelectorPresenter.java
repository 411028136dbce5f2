/*
 * Drives a country picker for phone-number entry. attachView takes the queue of country items from
 * the shared TaskQueueHolder, fills the view's spinner with them, and preselects the item whose
 * extra matches the SIM country ISO. selectCountry flags one item as selected, stores its key as
 * the dialing code and its extra as the country ISO, and updates the spinner and the code label.
 * getPhoneNumber parses the typed number against the selected item's extra and returns it in E.164
 * form. attachView must run first, because the other methods read view, vehicleRepo and the holder
 * it sets.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.targatelematics.targadrive.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class CountrySelectorPresenter extends AppCoordinator implements CountryPresenterContract {
    public CountrySelectorView view;
    public int selectedIndex;

    public CountrySelectorPresenter(int i) {
        super(i);
    }

    @Override // unnamed.AppCoordinator
    public final void attachView(PresenterView presenterView) {
        this.view = (CountrySelectorView) presenterView;
        super.attachView(presenterView);
        // The holder goes into the inherited field and its queue into vehicleRepo, so both refer
        // to one collection; later index lookups cast it to LinkedList.
        this.onMapReadyAtomicBoolean = (TaskQueueHolder) ServiceLocator.holderLazy.getValue();
        TaskQueueHolder taskQueueHolder = (TaskQueueHolder) this.onMapReadyAtomicBoolean;
        Collection countries = taskQueueHolder.queue;
        this.vehicleRepo = countries;
        CountrySelectorView countrySelectorView = this.view;
        Context context = countrySelectorView.getContextOrNull();
        // With no context the spinner is not set up and the SIM lookup below is skipped.
        if (context != null) {
            // The zero-length array lets toArray allocate one of the right size; it holds the same
            // item objects, so selection flags set later are visible through the adapter.
            ParcelableItem[] items = (ParcelableItem[]) countries.toArray(new ParcelableItem[0]);
            ArrayAdapter adapter = new SpinnerArrayAdapter(context, android.R.layout.simple_spinner_item, items, 1);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            countrySelectorView.countriesListSpinner.setTitle(countrySelectorView.getString(R.string.common_country_selector_title));
            countrySelectorView.countriesListSpinner.setPositiveButton(countrySelectorView.getString(R.string.common_ok_button));
            countrySelectorView.countriesListSpinner.setAdapter(adapter);
            countrySelectorView.countriesListSpinner.setOnItemSelectedListener(new SelectionListener(1, countrySelectorView));
        }
        // "phone" is the telephony system service name; the view must also be an AccidentsScreen,
        // or this cast throws ClassCastException.
        TelephonyManager telephonyManager = context != null ? (TelephonyManager) ((AccidentsScreen) this.view).getContext().getSystemService("phone") : null;
        String simCountryIso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        if (!TextChecks.isEmpty(simCountryIso)) {
            // Linear search for the first item whose extra equals the SIM ISO, ignoring case; with
            // items us, it, de and SIM "IT" it stops at i = 1.
            int i = 0;
            Iterator it = ((TaskQueueHolder) this.onMapReadyAtomicBoolean).queue.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((ParcelableItem) it.next()).extra.equalsIgnoreCase(simCountryIso)) {
                    break;
                } else {
                    i++;
                }
            }
            // With no match the loop ends with i equal to the size (3 in the example), so nothing
            // is preselected.
            if (i < countries.size()) {
                this.selectedIndex = i;
                selectCountry(i);
            }
        }
    }

    @Override // unnamed.CountryPresenterContract
    public final void setButtonEnabled(Boolean bool) {
        // A null Boolean throws NullPointerException on unboxing.
        this.view.actionButton.setEnabled(bool.booleanValue());
    }

    @Override // unnamed.CountryPresenterContract
    public final String getPhoneNumber() {
        String phoneNumber = this.view.getPhoneNumber();
        String normalized = phoneNumber;
        // Numbers entered as "+1" followed by a leading 0 are treated as Israeli numbers
        if (phoneNumber.startsWith("+1(0") || phoneNumber.startsWith("+10")) {
            // Example: "+1(0)52-1234567" loses dashes and brackets to give "+10521234567", then
            // becomes "+972521234567".
            normalized = phoneNumber.replace(" ", "").replace("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replace("+10", "+972");
        }
        try {
            // The selected item's extra is the default region for numbers without a country code,
            // so with region "US" an input of "(202) 555-0123" gives "+12025550123".
            return PhoneNumberUtil.getInstance().format(PhoneNumberUtil.getInstance().parse(normalized, ((ParcelableItem) ((LinkedList) this.vehicleRepo).get(this.selectedIndex)).extra), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            e.printStackTrace();
            // On a parse failure the text is returned as typed, without the normalization above.
            return phoneNumber;
        }
    }

    /**
     * i must be a valid index into the queue, or the get calls below throw
     * IndexOutOfBoundsException.
     */
    public final void selectCountry(int i) {
        this.selectedIndex = i;
        int i2 = 0;
        for (ParcelableItem parcelableItem : (LinkedList<ParcelableItem>) ((TaskQueueHolder) this.onMapReadyAtomicBoolean).queue) {
            // Exactly the item at position i ends up flagged; all the others are cleared.
            parcelableItem.selected = i2 == i;
            i2++;
        }
        // The item's key is shown after a plus sign as the dialing code.
        this.repository = ((ParcelableItem) ((LinkedList) this.vehicleRepo).get(i)).key;
        this.countryIso = ((ParcelableItem) ((LinkedList) this.vehicleRepo).get(i)).extra;
        this.view.countriesListSpinner.setSelection(i);
        CountrySelectorView countrySelectorView = this.view;
        countrySelectorView.countryCodeView.setText("+" + (String) this.repository);
        FragmentActivity hostActivity = countrySelectorView.requireHostActivity();
        View contentView = countrySelectorView.contentView;
        // The runnable is posted to the content view's queue and runs 100 ms later, after this
        // selection has updated the views.
        contentView.postDelayed(new TaskRunnable(contentView, 28, hostActivity), 100L);
    }
}
