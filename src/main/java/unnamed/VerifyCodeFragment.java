/*
 * Shows the SMS code entry screen. It reads the phone number and verification id from the
 * arguments, shows the number in national format, and wires four code fields to one shared text
 * watcher. A state holder built from those arguments is kept while the view exists and released
 * when it is destroyed. Resetting clears all fields and schedules the same delayed task on the
 * first field that view creation uses.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.privilia.utils.UnderlinedText;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

public class VerifyCodeFragment extends BaseFragment2 implements OnboardingView {
   public final MultiTextWatcher codeWatcher = new MultiTextWatcher(0, this);
   public ProgressPopup activeVerifier;
   public DefaultActionBar actionBar;
   public final AppCompatEditText[] codeFields = new AppCompatEditText[4];
   public StateHolder verifier;
   public CountdownTimer countdown;
   public View rootView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // These are set on every call, even when a previously built view is returned.
      this.screenName = "enter_code";
      this.screenCategory = "onboarding";
      BaseBundle args = getArguments();
      // The layout is inflated once and reused on later calls; without arguments nothing is built
      // and null is returned.
      if (this.rootView == null && args != null) {
         this.rootView = inflater.inflate(R.layout.fragment_login_sms, container, false);
         String phoneNumber = args.getString("phone_num");
         String verificationId = args.getString("verification_id");
         this.verifier = new StateHolder(this, verificationId, phoneNumber);
         ((TextView)this.rootView.findViewById(R.id.verify_phone_number)).setText(DeviceUtils.INSTANCE.formatPhoneNumber(phoneNumber, PhoneNumberFormat.NATIONAL));
         ((ImageView)this.rootView.findViewById(R.id.verify_phone_edit)).setOnClickListener(new ClickListener(this, 0));
         ((UnderlinedText)this.rootView.findViewById(R.id.button_resend_code)).setOnClickListener(new ClickListener(this, 1));
         this.codeFields[0] = this.rootView.findViewById(R.id.et_code_n1);
         this.codeFields[1] = this.rootView.findViewById(R.id.et_code_n2);
         this.codeFields[2] = this.rootView.findViewById(R.id.et_code_n3);
         this.codeFields[3] = this.rootView.findViewById(R.id.et_code_n4);
         AppCompatEditText[] fields = this.codeFields;
         int length = fields.length;

         // One watcher is attached to all four fields, so it receives edits from any of them.
         for(int i = 0; i < length; ++i) {
            TextView field = fields[i];
            field.addTextChangedListener(this.codeWatcher);
         }

         this.codeFields[0].requestFocus();
         this.countdown = new CountdownTimer();
      }

      return this.rootView;
   }

   @Override
   public final void onDestroyView() {
      // Any in-flight popup gets launchSync before the view goes away, and the state holder
      // reference is dropped along with the view.
      if (this.activeVerifier != null) {
         this.activeVerifier.launchSync();
      }

      this.verifier = null;
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Reads from rootView, which is the layout returned by onCreateView.
      this.actionBar = (DefaultActionBar)this.rootView.findViewById(R.id.action_bar);
      this.actionBar.setAllowBackBtn(false);
      this.actionBar.setLogo(R.drawable.img_header_logo);
      FragmentActivity host = this.requireActivity();
      View firstField = this.codeFields[0];
      // Runs the task on the first field 100 ms later, the same delayed step that resetCodeFields
      // schedules.
      firstField.postDelayed(new TaskRunnable(firstField, 28, host), 100L);
   }

   public final void resetCodeFields() {
      AppCompatEditText[] fields = this.codeFields;
      int length = fields.length;

      for(int i = 0; i < length; ++i) {
         TextView field = fields[i];
         // Removing before adding keeps a single watcher per field, since addTextChangedListener
         // accepts duplicates; clearing the text afterwards lets the watcher see the clear.
         field.removeTextChangedListener(this.codeWatcher);
         field.addTextChangedListener(this.codeWatcher);
         field.setText("");
      }

      FragmentActivity host = this.requireActivity();
      View firstField = this.codeFields[0];
      firstField.postDelayed(new TaskRunnable(firstField, 28, host), 100L);
   }
}
