/*
 * Full-size frame hosting a simulation tab. The constructor inflates the tab layout, finds its
 * three buttons and speed-type label, keeps them in a SimulationTabBinding and attaches a
 * ClickListener3 to each. All four listeners share this view and differ only by index: 0 for the
 * management button, 1 for speed-check, 2 for the speed-type label and 3 for window-trip. type
 * starts as GEO and can be changed through setType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.targatelematics.targadrive.R;

public final class SimulationTabView extends FrameLayout {
    public final CommandListener commandListener;

    public final MainTabHelper helper;
    public String type;

    public final SimulationTabBinding binding;

    public final CommandListener getCommandListener() {
        return commandListener;
    }

    public final MainTabHelper getHelper() {
        return helper;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String string) {
        // Null is rejected, so type is never null after construction.
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        type = string;
    }

    public final SimulationTabBinding getBinding() {
        return binding;
    }

    public SimulationTabView(Context context, CommandListener commandListener, MainTabHelper helper) {
        super(context);
        this.commandListener = commandListener;
        this.helper = helper;
        type = "GEO";
        // Inflated without a parent, so the root gets no layout params from it; it is added below
        // with match-parent params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.simulation_tab_layout, (ViewGroup)null);

        // id of the view currently looked up, reported if it is missing
        int i = R.id.simulation_mng_btn;

        Button button1 = (Button) ViewFinder.findView(view, R.id.simulation_mng_btn);

        if(button1 != null) {
            // i moves on before each lookup, so the exception names the first view that was not
            // found.
            i = R.id.spd_type;

            TextView textView1 = (TextView) ViewFinder.findView(view, R.id.spd_type);

            if(textView1 != null) {
                i = R.id.speedcheck_btn;

                Button button2 = (Button) ViewFinder.findView(view, R.id.speedcheck_btn);

                if(button2 != null) {
                    i = R.id.window_trip_btn;

                    Button button3 = (Button) ViewFinder.findView(view, R.id.window_trip_btn);

                    if(button3 != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout1 = (ConstraintLayout)view;

                        this.binding =
                                new SimulationTabBinding(button1, textView1, button2, button3);
                        // -1 is MATCH_PARENT, for both width and height.
                        this.setLayoutParams(new LayoutParams(-1, -1));
                        this.addView(((View)view)
                                , new ViewGroup.LayoutParams(-1, -1));
                        button1.setOnClickListener(new ClickListener3(this, 0));
                        button2.setOnClickListener(new ClickListener3(this, 1));
                        textView1.setOnClickListener(new ClickListener3(this, 2));
                        button3.setOnClickListener(new ClickListener3(this, 3));

                        return;
                    }
                }
            }
        }

        // Reached when any lookup returns null, e.g. the speed-type label's resource name if the
        // management button was found but the label was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
