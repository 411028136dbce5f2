/*
 * Click handler for the report screen whose action code selects going back, submitting, taking a
 * photo with the camera helper, or picking an image; unknown codes submit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class PickerClickListener implements View.OnClickListener {

   public final int action;
   public final ReportFragment host;


   public PickerClickListener(ReportFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         this.host.getActivity().onBackPressed();
         return;
      case 1:
         this.host.holder.handleSubmit();
         return;
      case 2:
         // Cases 2 and 3 take the activity from the fragment held as holder.host, not directly
         // from host.
         CameraPhotoHelper.startImageCapture(((ReportFragment)((ReportWrapper)this.host.holder.host)).getActivity(), false);
         return;
      case 3: {
         Activity activity = ((ReportFragment)((ReportWrapper)this.host.holder.host)).getActivity();
         // The cropper flag is cleared before the chooser opens; the picked image returns to the
         // activity's onActivityResult with request code 12341.
         CameraPhotoHelper.useCropper = false;
         Intent intent = new Intent("android.intent.action.GET_CONTENT");
         intent.setType("image/*");
         activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 12341);
         return;
      }
      default:
         this.host.holder.handleSubmit();
         return;
      }
   }
}
