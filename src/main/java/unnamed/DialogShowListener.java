/*
 * When the dialog is shown, copies the text collected in the owner's LogDialog into its log
 * TextView. It then posts a DispatchTask (kind 17) onto the scroll view's queue, so that task runs
 * later on the UI thread. Each step is skipped when the LogDialog or its view is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final TextBuilderHolder owner;

   public DialogShowListener(TextBuilderHolder owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      TextBuilderHolder holder = this.owner;
      // Throws at once if the listener was built with a null owner.
      Intrinsics.checkNotNullParameter(holder, "this$0");
      LogDialog logDialog = holder.callback;
      if (logDialog != null) {
         TextView textView = logDialog.logView;
         if (textView != null) {
            textView.setText(logDialog.logBuilder.toString());
         }

         View rootView = logDialog.scrollView;
         if (rootView != null) {
            rootView.post(new DispatchTask(17, logDialog));
         }
      }

   }
}
