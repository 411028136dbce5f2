/*
 * Builds an engineering tab for choosing a named network command by its code, and for triggering a
 * run or a forced upload. The constructor inflates the layout and checks that every required view
 * exists. It then fills the spinner with the keys of commandCodes and connects the two buttons.
 * onItemSelected turns a spinner position back into a code by indexing the values of the same
 * HashMap. This works only because, for an unmodified HashMap, keySet() and values() iterate in
 * the same order. selectedCommand holds the current choice, which the listeners can read through
 * getSelectedCommand.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.targatelematics.targadrive.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class NetworkApiTabView extends FrameLayout implements AdapterView.OnItemSelectedListener {
   public final TabViewBinding binding;
   public final CommandListener commandListener;
   public final MainTabHelper helper;
   /**
    * Starts at 9 and holds that value until the spinner reports a selection.
    */
   public int selectedCommand;
   /**
    * Maps each label shown in the spinner to its command code. It is filled once in the
    * constructor and must not change afterwards, or spinner positions and values would drift
    * apart.
    */
   public final HashMap commandCodes;

   public NetworkApiTabView(Context context, CommandListener commandListener, MainTabHelper helper) {
      super(context);
      this.commandListener = commandListener;
      this.helper = helper;
      this.selectedCommand = 9;
      this.commandCodes = new HashMap();
      // The layout is inflated with no parent, and this frame adds it below.
      View root = LayoutInflater.from(context).inflate(R.layout.network_api_tab_layout, (ViewGroup)null);
      // id always names the view being looked up, so the exception thrown at the end reports the
      // first one that is missing.
      int id = R.id.commands_list;
      Spinner spinner = (Spinner)ViewFinder.find(root, R.id.commands_list);
      if (spinner != null) {
         id = R.id.force_upload_btn;
         Button forceUploadButton = (Button)ViewFinder.find(root, R.id.force_upload_btn);
         if (forceUploadButton != null) {
            id = R.id.run_btn;
            Button runButton = (Button)ViewFinder.find(root, R.id.run_btn);
            if (runButton != null) {
               id = R.id.spiner_container;
               // The spinner container is only checked for presence and is not kept.
               if ((LinearLayout)ViewFinder.find(root, R.id.spiner_container) != null) {
                  ConstraintLayout layout = (ConstraintLayout)root;
                  this.binding = new TabViewBinding();
                  // A value of -1 is MATCH_PARENT, so both the frame and the inflated root fill
                  // the available space.
                  this.setLayoutParams(new LayoutParams(-1, -1));
                  this.addView(root, new ViewGroup.LayoutParams(-1, -1));
                  // The ten labels are unique keys, so each one appears once in the spinner. Their
                  // order on screen is the iteration order of the HashMap, not the order written
                  // here.
                  this.commandCodes.put("Push FCM loud notification", 47);
                  this.commandCodes.put("Sync Speed Limits(PSL)", 17);
                  this.commandCodes.put("Sync Trip Types (Pub Transport)", 18);
                  this.commandCodes.put("Sync Apps info", 19);
                  this.commandCodes.put("Sync Endpoint Command", 20);
                  this.commandCodes.put("Request Stats update", 21);
                  this.commandCodes.put("Sync Saved Wifi Points", 22);
                  this.commandCodes.put("Sync saved BT Devices", 23);
                  this.commandCodes.put("Request Survey", 38);
                  this.commandCodes.put("Request Plans API", 46);
                  Context viewContext = this.getContext();
                  Set keys = this.commandCodes.keySet();
                  Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                  // The labels are copied into a list once. The adapter shows this snapshot in its
                  // iteration order.
                  List names = CollectionsKt.toList(keys);
                  ArrayAdapter adapter = new ArrayAdapter(viewContext, R.layout.engineering_spinner_item, names);
                  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                  spinner.setAdapter(adapter);
                  spinner.setOnItemSelectedListener(this);
                  // The run button and the force-upload button share one listener class and are
                  // told apart by their second argument, 0 or 1.
                  runButton.setOnClickListener(new CommandClickListener(this, 0));
                  forceUploadButton.setOnClickListener(new CommandClickListener(this, 1));
                  return;
               }
            }
         }
      }

      // This is reached only when one of the four required views is missing. The exception names
      // that view by its resource name.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final TabViewBinding getBinding() {
      return this.binding;
   }

   public final CommandListener getCommandListener() {
      return this.commandListener;
   }

   public final MainTabHelper getHelper() {
      return this.helper;
   }

   public final int getSelectedCommand() {
      return this.selectedCommand;
   }

   public final void setSelectedCommand(int command) {
      this.selectedCommand = command;
   }

   @Override
   public void onItemSelected(AdapterView parent, View view, int position, long id) {
      Collection values = this.commandCodes.values();
      Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
      // The position is an index into values() taken in the same iteration order as the keys given
      // to the adapter. For example, position 0 selects the code of whichever label the HashMap
      // lists first.
      this.selectedCommand = ((Number)CollectionsKt.toList((Iterable)values).get(position)).intValue();
   }

   @Override
   public void onNothingSelected(AdapterView parent) {
      throw new InitializationError("An operation is not implemented: Not yet implemented");
   }
}
