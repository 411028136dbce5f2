/*
 * Click handler for the location review screen whose action code, fixed at construction, picks one
 * of four behaviours: open a date picker, open a time picker, go back, or save the chosen map
 * position into the accident report and move on. Actions 0 and 1 build their dialog against the
 * fragment held as holder.target, not necessarily the host itself.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.Date;

public final class DialogClickListener2 implements View.OnClickListener {

   public final int action;
   public final LocationReviewFragment host;


   public DialogClickListener2(LocationReviewFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      // Opens the date picker seeded with the accident timestamp, or the current time when none is
      // set, with the target fragment registered under request code 7.
      case 0: {
         LocationReviewFragment fragment = this.host;
         ComponentBase holder = fragment.holder;
         Date selected = ((CrashKitActivity) fragment.getActivity()).accident.timestamp;
         BaseFragment target = (LocationReviewFragment) (ReportWrapper) holder.target;
         Date date = selected == null ? new Date() : selected;
         target.getClass();
         Bundle bundle = new Bundle();
         bundle.putSerializable("ARG_DATE", date);
         DatePickerDialogFragment dialog = new DatePickerDialogFragment();
         dialog.setArguments(bundle);
         dialog.setTargetFragment(target, 7);
         dialog.show(target.getNavigationManager(), "DialogDate");
         return;
      }
      // Same as action 0 but for the time, passed under the key "date" with request code 777 and
      // tag DialogTime.
      case 1: {
         LocationReviewFragment fragment = this.host;
         ComponentBase holder = fragment.holder;
         Date selected = ((CrashKitActivity) fragment.getActivity()).accident.timestamp;
         BaseFragment target = (LocationReviewFragment) (ReportWrapper) holder.target;
         Date date = selected == null ? new Date() : selected;
         target.getClass();
         Bundle bundle = new Bundle();
         bundle.putSerializable("date", date);
         TimePickerDialogFragment dialog = new TimePickerDialogFragment();
         dialog.setArguments(bundle);
         dialog.setTargetFragment(target, 777);
         dialog.show(target.getNavigationManager(), "DialogTime");
         return;
      }
      case 2:
         this.host.getActivity().onBackPressed();
         return;
      // Any code other than 0, 1 or 2 lands here: the fragment's camera position and location are
      // written into the activity's accident report before leaving, either back when canFinish is
      // set or forward to a fresh YourCarFragment marked not completed.
      default: {
         LocationReviewFragment fragment = (LocationReviewFragment)((ReportWrapper)this.host.holder.target);
         CameraPosition position = fragment.cameraPosition;
         Location location = fragment.location;
         MapMarkerData report = ((CrashKitActivity) fragment.getActivity()).accident;
         fragment.holder.getClass();
         report.location = location;
         report.cameraPosition = position;
         if(fragment.canFinish) {
            fragment.getActivity().onBackPressed();
         } else {
            CrashKitActivity activity = (CrashKitActivity) fragment.getActivity();
            YourCarFragment next = new YourCarFragment();
            next.completed = false;
            activity.pushFragment(next, YourCarFragment.class.getSimpleName());
         }
         return;
      }
      }
   }
}
