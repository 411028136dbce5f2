/*
 * Builds an engineering test tab by inflating a layout that holds a command spinner and a run
 * button. It fills the spinner with command names from a sorted name-to-id map and records the id
 * of the entry the user picks. The constructor must find all three required child views or it
 * throws. On success it registers itself as the spinner's selection listener and gives the run
 * button a ClickHandler4 built with this view. onItemSelected turns a spinner position back into
 * the command id held in selectedCommandId. The listener and helper are stored and exposed through
 * getters.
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
import java.util.Set;
import java.util.TreeMap;

public final class CoreTestTabView extends FrameLayout implements AdapterView.OnItemSelectedListener {
    public final CommandListener commandListener;
    public final MainTabHelper helper;
    /**
     * Command id of the current spinner choice; it stays -1 until onItemSelected first runs.
     */
    public int selectedCommandId;
    /**
     * Maps display name to command id. As a TreeMap it keeps the names sorted, and that order sets
     * the spinner order.
     */
    public final TreeMap commandMap;
    public final CoreTestTabBinding binding;

    public CoreTestTabView(Context context, SessionManager2 commandListener, MainTabHelper helper) {
        super(context);
        this.commandListener = commandListener;
        this.helper = helper;
        this.selectedCommandId = -1;
        // Starts from an empty entry array, so the map holds nothing until the put calls below.
        SerializerEntry[] entries = new SerializerEntry[0];
        TreeMap map = new TreeMap();
        MapUtils.putAll(map, entries);
        this.commandMap = map;
        // Inflates without a parent, and the root is attached to this FrameLayout further down.
        View view = LayoutInflater.from(context).inflate(R.layout.core_test_tab_layout, (ViewGroup) null);
        // missingId always names the view currently being looked up, so the exception below
        // reports the first absent one. For example, a missing run button gives the run button's
        // resource name.
        int missingId = R.id.commands_list;
        Spinner spinner = (Spinner) ViewFinder.findView(view, R.id.commands_list);
        if (spinner != null) {
            missingId = R.id.run_btn;
            Button run_btn = (Button) ViewFinder.findView(view, R.id.run_btn);
            if (run_btn != null) {
                missingId = R.id.spiner_container;
                LinearLayout spiner_container = (LinearLayout) ViewFinder.findView(view, R.id.spiner_container);
                if (spiner_container != null) {
                    // The layout root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    this.binding = new CoreTestTabBinding();
                    // -1 is MATCH_PARENT, so both this view and the inflated root fill the
                    // available space.
                    setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    addView((View) constraintLayout, new ViewGroup.LayoutParams(-1, -1));
                    // The ids are not in name order. The TreeMap sorts by name, so the spinner
                    // lists the Clear entries, then Dump, then the Simulate entries. For example,
                    // position 0 is Clear APP_LOCK state (36) and position 4 is Simulate Close
                    // Driver (29).
                    this.commandMap.put("Simulate Close Driver", 29);
                    this.commandMap.put("Simulate Corrupt Token/Expired Session with Notification", 30);
                    this.commandMap.put("Simulate Multiple Device (Re-login Needed)", 51);
                    this.commandMap.put("Simulate SDK Crash Detected", 31);
                    this.commandMap.put("Dump current BT connected Devices", 32);
                    this.commandMap.put("Clear BT Stored Devices", 33);
                    this.commandMap.put("Clear APP_LOCK state", 36);
                    this.commandMap.put("Clear AutoStart state", 37);
                    Context context2 = getContext();
                    Set<String> keys = this.commandMap.keySet();
                    Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                    // The adapter gets a separate list of the keys, so entries put into the map
                    // after this point would not appear in the spinner.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context2, R.layout.engineering_spinner_item, CollectionsKt.toList((Iterable) keys));
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(arrayAdapter);
                    // With this view registered, each selection updates selectedCommandId through
                    // onItemSelected.
                    spinner.setOnItemSelectedListener(this);
                    run_btn.setOnClickListener(new ClickHandler4(4, this));
                    return;
                }
            }
        }
        // Reached only when one of the three required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final CoreTestTabBinding getBinding() {
        return this.binding;
    }

    public final CommandListener getCommandListener() {
        return this.commandListener;
    }

    public final MainTabHelper getHelper() {
        return this.helper;
    }

    /**
     * A new list of all values is built on each selection, and the position must be below the map
     * size. For example, position 2 is Clear BT Stored Devices and yields 33.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Collection<Integer> values = this.commandMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        // Keys and values of the sorted map share the same order, so the spinner position maps to the command id
        this.selectedCommandId = ((Number) CollectionsKt.toList((Iterable) values).get(position)).intValue();
    }

    /**
     * When nothing is selected, the previous command id stays in place.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
