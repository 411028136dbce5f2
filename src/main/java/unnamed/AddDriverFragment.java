/*
 * Shows a form for one accident participant looked up as the driver: text fields for name, phone,
 * license number and address, country and state spinners, and four photo slots for the front and
 * back of the license, insurance and license plate. onViewCreated binds every view, fetches the
 * driver record through ServiceLocator when none was set, and, when isEditMode is true, copies its
 * values and photo paths into the form. The four path fields drive the photo views through the
 * update methods. pickImage opens the photo source dialog, and crop results come back through
 * onActivityResult to CameraPhotoHelper. When isFieldsEditable is false the whole form is shown
 * read-only.
 */
package unnamed;

import android.net.Uri;

import android.text.TextUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddDriverFragment extends BaseFragment implements ReportWrapper {
   /**
    * Photo paths are URI strings, and null or empty means no photo. In edit mode onViewCreated
    * copies a path from the driver only while it is still empty, so a path set before the view is
    * created takes precedence.
    */
   public String frontLicensePath;
   public String backLicensePath;
   public String insurancePath;
   public String licensePlatePath;
   public EditText firstNameField;
   public EditText lastNameField;
   public EditText phoneField;
   public EditText licenseNumberField;
   public EditText address1Field;
   public EditText address2Field;
   public EditText cityField;
   public EditText zipField;
   public AppCompatSpinner countrySpinner;
   public AppCompatSpinner stateSpinner;
   public EditText stateField;
   public CountrySpinnerAdapter countryAdapter;
   public StateAdapter stateAdapter;
   public String[] stateNames;
   public RelativeLayout frontLicenseLayout;
   public RelativeLayout backLicenseLayout;
   public RelativeLayout insuranceLayout;
   public RelativeLayout licensePlateLayout;
   public LinearLayout frontLicenseContainer;
   public LinearLayout backLicenseContainer;
   public LinearLayout insuranceContainer;
   public LinearLayout licensePlateContainer;
   public ImageView frontLicenseImage;
   public ImageView backLicenseImage;
   public ImageView insuranceImage;
   public ImageView licensePlateImage;
   public ImageView frontIndicator;
   public ImageView backIndicator;
   public ImageView insuranceIndicator;
   public ImageView plateIndicator;
   public TextView deleteText;
   public Button nextButton;
   /**
    * Decides whether onViewCreated fills the form from driver, whether the delete text is shown,
    * and whether the update methods show the indicator for a missing photo.
    */
   public boolean isEditMode;
   /**
    * Holds the last imageType passed to pickImage, and is -1 until pickImage is first called.
    */
   public int requestCode = -1;
   /**
    * When this is still null at onViewCreated it is fetched from the recorder. Edit mode reads its
    * fields directly, so it must be non-null by then.
    */
   public AccidentItem driver = null;
   /**
    * When false, onViewCreated hides the next and delete views and disables every input and photo
    * layout.
    */
   public boolean isFieldsEditable = true;
   public boolean isValidationEnabled = true;
   /**
    * Its host points at this fragment only from onViewCreated until onDetach.
    */
   public final CrashFlowPresenter listener = new CrashFlowPresenter(0);

   public AddDriverFragment() {
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_add_driver;
   }

   @Override
   public final void setupActionBar() {
      ((CrashKitActivity)this.getActivity()).setActionBarLayout(R.layout.action_bar_add_driver);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The request and result codes go to CameraPhotoHelper together with a CacheHolder of kind 3
      // that wraps this fragment.
      CameraPhotoHelper.handleCropResult(this.getActivity(), requestCode, resultCode, data, new CacheHolder(3, this));
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
   }

   @Override
   public final void onPreCreate() {
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Attaches the presenter to this fragment. onDetach pairs with this by clearing the host.
      this.listener.host = this;
      if (this.driver == null) {
         // Looks the record up by the accident key of the host activity with Involvement.DRIVER,
         // so the host activity must be a CrashKitActivity.
         this.driver = ((AddressUtils)ServiceLocator.getEventRecorder().target).getParticipant(((CrashKitActivity)this.getActivity()).accident.key, Involvement.DRIVER);
      }

      this.firstNameField = (EditText)view.findViewById(R.id.et_first_name);
      this.lastNameField = (EditText)view.findViewById(R.id.et_last_name);
      this.phoneField = (EditText)view.findViewById(R.id.et_phone);
      this.licenseNumberField = (EditText)view.findViewById(R.id.et_license_number);
      this.address1Field = (EditText)view.findViewById(R.id.et_address_1);
      this.address2Field = (EditText)view.findViewById(R.id.et_address_2);
      this.cityField = (EditText)view.findViewById(R.id.et_city);
      this.zipField = (EditText)view.findViewById(R.id.et_zip);
      this.countrySpinner = (AppCompatSpinner)view.findViewById(R.id.sp_country);
      this.stateSpinner = (AppCompatSpinner)view.findViewById(R.id.sp_state);
      this.stateField = (EditText)view.findViewById(R.id.et_state);
      // Each text field gets its own MultiTextWatcher of kind 2, bound to that same field.
      this.firstNameField.addTextChangedListener(new MultiTextWatcher(2, this.firstNameField));
      this.lastNameField.addTextChangedListener(new MultiTextWatcher(2, this.lastNameField));
      this.phoneField.addTextChangedListener(new MultiTextWatcher(2, this.phoneField));
      this.licenseNumberField.addTextChangedListener(new MultiTextWatcher(2, this.licenseNumberField));
      this.address1Field.addTextChangedListener(new MultiTextWatcher(2, this.address1Field));
      this.address2Field.addTextChangedListener(new MultiTextWatcher(2, this.address2Field));
      this.cityField.addTextChangedListener(new MultiTextWatcher(2, this.cityField));
      this.zipField.addTextChangedListener(new MultiTextWatcher(2, this.zipField));
      this.frontLicenseLayout = (RelativeLayout)view.findViewById(R.id.rl_front_license);
      this.backLicenseLayout = (RelativeLayout)view.findViewById(R.id.rl_back_license);
      this.insuranceLayout = (RelativeLayout)view.findViewById(R.id.rl_insurance);
      this.licensePlateLayout = (RelativeLayout)view.findViewById(R.id.rl_license_plate);
      this.frontLicenseContainer = (LinearLayout)view.findViewById(R.id.ll_front_license);
      this.backLicenseContainer = (LinearLayout)view.findViewById(R.id.ll_back_license);
      this.insuranceContainer = (LinearLayout)view.findViewById(R.id.ll_insurance);
      this.licensePlateContainer = (LinearLayout)view.findViewById(R.id.ll_license_plate);
      this.frontLicenseImage = (ImageView)view.findViewById(R.id.iv_front_license);
      this.backLicenseImage = (ImageView)view.findViewById(R.id.iv_back_license);
      this.insuranceImage = (ImageView)view.findViewById(R.id.iv_insurance);
      this.licensePlateImage = (ImageView)view.findViewById(R.id.iv_license_plate);
      this.frontIndicator = (ImageView)view.findViewById(R.id.iv_front_indicator);
      this.backIndicator = (ImageView)view.findViewById(R.id.iv_back_indicator);
      this.insuranceIndicator = (ImageView)view.findViewById(R.id.iv_insurance_indicator);
      this.plateIndicator = (ImageView)view.findViewById(R.id.iv_plate_indicator);
      this.deleteText = (TextView)view.findViewById(R.id.deleteText);
      this.nextButton = (Button)view.findViewById(R.id.crash_kit_next_button_label);
      // Copies the resource array into an ArrayList that backs the country adapter. Edit mode
      // later searches the adapter's items to restore the saved country.
      ArrayList<String> countries = new ArrayList(Arrays.asList(this.getResources().getStringArray(R.array.countries)));
      this.countryAdapter = new CountrySpinnerAdapter(this.getContext(), countries);
      this.countryAdapter.setDropDownViewResource(R.layout.item_country);
      this.countrySpinner.setAdapter(this.countryAdapter);
      // Kept as a field so that edit mode can find the position of the saved state.
      this.stateNames = this.getResources().getStringArray(R.array.states);
      this.stateAdapter = new StateAdapter(this.getContext(), R.layout.item_country_spinner_view, this.stateNames, 2);
      this.stateAdapter.setDropDownViewResource(R.layout.item_state_view);
      this.stateSpinner.setAdapter(this.stateAdapter);
      this.countrySpinner.setOnItemSelectedListener(new SelectionListener(0, this));
      // Each clickable view gets a FragmentClickListener with its own index: 0 for the back arrow,
      // 1 for next, 2 to 5 for the four photo layouts and 6 for delete.
      view.findViewById(R.id.arrowBack).setOnClickListener(new FragmentClickListener(this, 0));
      view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new FragmentClickListener(this, 1));
      view.findViewById(R.id.rl_front_license).setOnClickListener(new FragmentClickListener(this, 2));
      view.findViewById(R.id.rl_back_license).setOnClickListener(new FragmentClickListener(this, 3));
      view.findViewById(R.id.rl_insurance).setOnClickListener(new FragmentClickListener(this, 4));
      view.findViewById(R.id.rl_license_plate).setOnClickListener(new FragmentClickListener(this, 5));
      view.findViewById(R.id.deleteText).setOnClickListener(new FragmentClickListener(this, 6));
      if (this.isEditMode) {
         // Each value is set only when it is non-null, so an absent value leaves its field empty.
         if (this.driver.firstName != null) {
            this.firstNameField.setText(this.driver.firstName);
         }

         if (this.driver.lastName != null) {
            this.lastNameField.setText(this.driver.lastName);
         }

         if (this.driver.phone != null) {
            this.phoneField.setText(this.driver.phone);
         }

         if (this.driver.licenseNumber != null) {
            this.licenseNumberField.setText(this.driver.licenseNumber);
         }

         if (this.driver.address != null) {
            this.address1Field.setText((String)this.driver.address.address1);
            this.address2Field.setText((String)this.driver.address.address2);
            this.cityField.setText((String)this.driver.address.city);
            this.zipField.setText((String)this.driver.address.zip);
            // The saved state is written into the free-text field and is also used to select the
            // matching item in the state spinner.
            this.stateField.setText((String)this.driver.address.state);
            // A null item list becomes an empty list, so findItemPosition falls back to position
            // 0.
            List countryNames = this.countryAdapter.items;
            if (countryNames == null) {
               countryNames = new ArrayList<>();
            }
            // A saved country that is not in the list selects position 0. For example, a country
            // missing from the resource array shows the first entry.
            this.countrySpinner.setSelection(this.findItemPosition((String)this.driver.address.country, countryNames));
            this.stateSpinner.setSelection(this.findItemPosition((String)this.driver.address.state, new ArrayList(Arrays.asList(this.stateNames))));
         }

         // Keeps any path that is already set, such as a photo taken earlier, and falls back to
         // the driver's path only when it is empty.
         if (TextUtils.isEmpty(this.frontLicensePath)) {
            this.frontLicensePath = this.driver.frontLicensePath;
         }

         if (TextUtils.isEmpty(this.backLicensePath)) {
            this.backLicensePath = this.driver.backLicensePath;
         }

         if (TextUtils.isEmpty(this.insurancePath)) {
            this.insurancePath = this.driver.insurancePath;
         }

         if (TextUtils.isEmpty(this.licensePlatePath)) {
            this.licensePlatePath = this.driver.licensePlatePath;
         }

         // Both branches refresh all four photo views, but only edit mode shows the delete text.
         this.updateFrontImage();
         this.updateBackImage();
         this.updateInsuranceImage();
         this.updateLicensePlateImage();
         this.deleteText.setVisibility(View.VISIBLE);
      } else {
         this.updateFrontImage();
         this.updateBackImage();
         this.updateInsuranceImage();
         this.updateLicensePlateImage();
      }

      // Runs after the values are filled in, so a read-only form still shows the loaded data but
      // cannot change it.
      if (!this.isFieldsEditable) {
         // 8 is the value of View.GONE.
         this.nextButton.setVisibility(8);
         this.deleteText.setVisibility(8);
         this.firstNameField.setEnabled(false);
         this.lastNameField.setEnabled(false);
         this.phoneField.setEnabled(false);
         this.licenseNumberField.setEnabled(false);
         this.address1Field.setEnabled(false);
         this.address2Field.setEnabled(false);
         this.cityField.setEnabled(false);
         this.zipField.setEnabled(false);
         this.countrySpinner.setEnabled(false);
         this.stateSpinner.setEnabled(false);
         this.stateField.setEnabled(false);
         this.frontLicenseLayout.setEnabled(false);
         this.backLicenseLayout.setEnabled(false);
         this.insuranceLayout.setEnabled(false);
         this.licensePlateLayout.setEnabled(false);
      }

   }

   @Override
   public final void onPostCreate() {
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      // Drops the presenter's reference to the fragment once the fragment is detached.
      this.listener.host = null;
   }

   /**
    * With a path, shows the image parsed as a URI and hides the placeholder container and the
    * indicator. Without one, clears the image and shows the container, and shows the indicator
    * only in edit mode. Outside edit mode the indicator keeps its previous visibility.
    */
   public final void updateFrontImage() {
      if (!TextUtils.isEmpty(this.frontLicensePath)) {
         this.frontLicenseImage.setImageURI(Uri.parse(this.frontLicensePath));
         this.frontLicenseContainer.setVisibility(View.GONE);
         this.frontIndicator.setVisibility(View.GONE);
      } else {
         this.frontLicenseImage.setImageURI(null);
         this.frontLicenseContainer.setVisibility(View.VISIBLE);
         if (this.isEditMode) {
            this.frontIndicator.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Same logic as updateFrontImage, applied to the back-of-license path and views.
    */
   public final void updateBackImage() {
      if (!TextUtils.isEmpty(this.backLicensePath)) {
         this.backLicenseImage.setImageURI(Uri.parse(this.backLicensePath));
         this.backLicenseContainer.setVisibility(View.GONE);
         this.backIndicator.setVisibility(View.GONE);
      } else {
         this.backLicenseImage.setImageURI(null);
         this.backLicenseContainer.setVisibility(View.VISIBLE);
         if (this.isEditMode) {
            this.backIndicator.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Same logic as updateFrontImage, applied to the insurance path and views.
    */
   public final void updateInsuranceImage() {
      if (!TextUtils.isEmpty(this.insurancePath)) {
         this.insuranceImage.setImageURI(Uri.parse(this.insurancePath));
         this.insuranceContainer.setVisibility(View.GONE);
         this.insuranceIndicator.setVisibility(View.GONE);
      } else {
         this.insuranceImage.setImageURI(null);
         this.insuranceContainer.setVisibility(View.VISIBLE);
         if (this.isEditMode) {
            this.insuranceIndicator.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Same logic as updateFrontImage, applied to the license plate path and views.
    */
   public final void updateLicensePlateImage() {
      if (!TextUtils.isEmpty(this.licensePlatePath)) {
         this.licensePlateImage.setImageURI(Uri.parse(this.licensePlatePath));
         this.licensePlateContainer.setVisibility(View.GONE);
         this.plateIndicator.setVisibility(View.GONE);
      } else {
         this.licensePlateImage.setImageURI(null);
         this.licensePlateContainer.setVisibility(View.VISIBLE);
         if (this.isEditMode) {
            this.plateIndicator.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Records imageType as requestCode and then decides whether the dialog gets a DialogBuilder
    * callback. For 1002 with an empty back path and a set insurance path, the chain breaks at
    * 1003, so the dialog gets a callback. For 1003 with the insurance and plate paths both empty,
    * the dialog gets null. Codes other than 1001 to 1004 always get null.
    */
   public final void pickImage(int imageType) {
      this.requestCode = imageType;
      // The cases fall through: a non-empty path in the chain selects the handler below.
      switch (imageType) {
         case 1001:
            if (!TextUtils.isEmpty(this.frontLicensePath)) {
               break;
            }
         case 1002:
            if (!TextUtils.isEmpty(this.backLicensePath)) {
               break;
            }
         case 1003:
            if (!TextUtils.isEmpty(this.insurancePath)) {
               break;
            }
         case 1004:
            if (TextUtils.isEmpty(this.licensePlatePath)) {
               CameraPhotoHelper.showPhotoSourceDialog(this.getActivity(), this.getActivity().getSupportFragmentManager(), null, true);
               return;
            }
            break;
         default:
            CameraPhotoHelper.showPhotoSourceDialog(this.getActivity(), this.getActivity().getSupportFragmentManager(), null, true);
            return;
      }
      // The callback carries the requested imageType and is built only when the chain found a
      // non-empty path.
      DialogBuilder callback = new DialogBuilder(imageType, 0, this);
      CameraPhotoHelper.showPhotoSourceDialog(this.getActivity(), this.getActivity().getSupportFragmentManager(), callback, true);
   }

   /**
    * Scans the list in order and returns the index of the first item equal to key. It returns 0
    * both when nothing matches and when the list is empty, so a miss looks the same as a match at
    * the first item.
    */
   private int findItemPosition(String key, List<String> items) {
      int position = 0;

      for(int i = 0; i < items.size(); ++i) {
         if (((String)items.get(i)).equals(key)) {
            position = i;
            break;
         }
      }

      return position;
   }
}
