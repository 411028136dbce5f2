/*
 * Shows a tab where the user picks one of a fixed set of named commands from a spinner, next to a
 * scrollable text view and run and clean buttons. The constructor inflates the layout and checks
 * that each required child exists. It then fills commandMap with display names mapped to integer
 * codes and hands the names to the spinner. Each selection stores the matching code in
 * selectedCommand, read back through getSelectedCommand.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.targatelematics.targadrive.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class LogInfoTabView extends FrameLayout implements AdapterView.OnItemSelectedListener {
   public final MainTabHelper helper;
   public final CommandListener commandListener;
   public final HashMap commandMap;
   public final LogInfoTabLayoutBinding binding;
   public int selectedCommand;

   /**
    * The position is looked up in values() of the same HashMap whose keySet() built the adapter.
    * An unmodified HashMap iterates both views in the same order, so position n maps to the code
    * of the nth name shown. Changing commandMap after the adapter is built would break that match.
    */
   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      Collection values = this.commandMap.values();
      Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
      this.selectedCommand = ((Number) CollectionsKt.toList((Iterable) values).get(position)).intValue();
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }

   public final MainTabHelper getHelper() {
      return this.helper;
   }

   public final CommandListener getCommandListener() {
      return this.commandListener;
   }

   public final LogInfoTabLayoutBinding getBinding() {
      return this.binding;
   }

   public final int getSelectedCommand() {
      return this.selectedCommand;
   }

   public final void setSelectedCommand(int selectedCommand) {
      this.selectedCommand = selectedCommand;
   }

   public LogInfoTabView(Context context, CommandListener commandListener, MainTabHelper helper) {
      super(context);
      this.commandListener = commandListener;
      this.helper = helper;
      this.commandMap = new HashMap();
      // 9 is the code stored for "Print id", so that command stays selected until the spinner
      // reports a choice.
      this.selectedCommand = 9;
      // Inflated with no parent, so the layout root's own params are dropped; addView below
      // supplies match-parent (-1) sizes instead.
      View root = LayoutInflater.from(context).inflate(R.layout.log_info_tab_layout, null);
      // missingId is set before each lookup, so the exception at the end names the first child
      // that was not found.
      int missingId = R.id.clean_btn;
      Button cleanButton = (Button) ViewBindings.findChildViewById(root, R.id.clean_btn);
      if (cleanButton != null) {
         missingId = R.id.commands_list;
         Spinner commandsList = (Spinner) ViewBindings.findChildViewById(root, R.id.commands_list);
         if (commandsList != null) {
            missingId = R.id.logs_tools;
            TextView logsView = (TextView) ViewBindings.findChildViewById(root, R.id.logs_tools);
            if (logsView != null) {
               missingId = R.id.run_btn;
               Button runButton = (Button) ViewBindings.findChildViewById(root, R.id.run_btn);
               if (runButton != null) {
                  missingId = R.id.spiner_container;
                  // The spinner container is only checked for presence and is not kept in the
                  // binding.
                  if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.spiner_container) != null) {
                     ConstraintLayout rootLayout = (ConstraintLayout) root;
                     this.binding = new LogInfoTabLayoutBinding(cleanButton, commandsList, logsView, runButton);
                     this.setLayoutParams(new LayoutParams(-1, -1));
                     this.addView(root, new ViewGroup.LayoutParams(-1, -1));
                     // The codes are not contiguous (9 to 16, then 27, 28, 42 and 48), and the
                     // spinner lists the names in HashMap iteration order, not in the order put
                     // here.
                     this.commandMap.put("Print id", 9);
                     this.commandMap.put("Print files list", 10);
                     this.commandMap.put("Print bluetooth/wifi info", 11);
                     this.commandMap.put("Print Reg Geofences", 12);
                     this.commandMap.put("Print License Config Hash", 13);
                     this.commandMap.put("Print System Status", 14);
                     this.commandMap.put("Print Compliance State", 15);
                     this.commandMap.put("Show Data Usage Stats", 16);
                     this.commandMap.put("Print FCM Token", 27);
                     this.commandMap.put("Print Trip Stop Reasons", 28);
                     this.commandMap.put("Print Charging State", 42);
                     this.commandMap.put("Print Is ROOTED?", 48);
                     Context viewContext = this.getContext();
                     Set keys = this.commandMap.keySet();
                     Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                     List names = CollectionsKt.toList(keys);
                     ArrayAdapter adapter = new ArrayAdapter(viewContext, R.layout.engineering_spinner_item, names);
                     adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                     commandsList.setAdapter(adapter);
                     commandsList.setOnItemSelectedListener(this);
                     // Both buttons share one listener class, told apart by mode 0 for run and
                     // mode 1 for clean.
                     runButton.setOnClickListener(new LogInfoTabClickListener(this, 0));
                     cleanButton.setOnClickListener(new LogInfoTabClickListener(this, 1));
                     // Lets the log text scroll inside its own view once it outgrows it.
                     logsView.setMovementMethod(new ScrollingMovementMethod());
                     return;
                  }
               }
            }
         }
      }
      // getResourceName turns the id of the first absent child into its resource name for the
      // message.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
