/*
 * The scanner screen shown inside a CrashKitActivity. It inflates fragment_scanner, sets the
 * activity's scanner action bar, and wires the skip, next and back views to NavClickListener kinds
 * 0, 1 and 2. While its view exists, from onViewCreated until onDestroyView, the fragment is the
 * host of a CrashFlowPresenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

public class ScannerFragment extends BaseFragment implements ReportWrapper {
   public final CrashFlowPresenter helper;

   public ScannerFragment() {
      // The presenter is created with kind 7 and kept for the fragment's whole lifetime; only its
      // host reference follows the view lifecycle.
      this.helper = new CrashFlowPresenter(7);
   }

   @Override
   public final void onDestroyView() {
      // Drops the presenter's host reference, so the presenter does not keep this fragment after
      // its view is gone.
      super.onDestroyView();
      this.helper.host = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      this.helper.host = this;
      setupActionBar();
      view.findViewById(R.id.skipText).setOnClickListener(new NavClickListener(this, 0));
      view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new NavClickListener(this, 1));
      view.findViewById(R.id.arrowBack).setOnClickListener(new NavClickListener(this, 2));
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_scanner;
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final void onStop() {
      super.onStop();
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
   }

   @Override
   public final void setupActionBar() {
      ((CrashKitActivity) getHostActivity()).setActionBarLayout(R.layout.action_bar_scanner);
   }

}
