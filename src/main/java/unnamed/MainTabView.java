/*
 * Inflates the main tab layout into this frame, checks that every required child view is present,
 * and wires the five buttons to StepClickListener with codes 0 to 4. The CommandListener and
 * MainTabHelper passed in are only stored and returned by the getters.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.targatelematics.targadrive.R;

public final class MainTabView extends FrameLayout {
    public final CommandListener commandListener;
    public final MainTabHelper helper;

    public MainTabView(Context ctx, CommandListener cmd, MainTabHelper helper) {
        super(ctx);
        this.commandListener = cmd;
        this.helper = helper;
        // Inflated without a parent, so the layout's own root params are ignored; full-size params
        // are applied when it is added below.
        View root = LayoutInflater.from(ctx).inflate(R.layout.main_tab_layout, null);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.config_manager_btn;
        Button config = (Button) ViewBindings.findChildViewById(root, R.id.config_manager_btn);
        // Each step stores the next id before looking it up, so a null lookup falls through to the
        // throw with missingId naming that view. If dev_test2 is absent, for example, the message
        // names dev_test2.
        if (config != null) {
            missingId = R.id.dev_test;
            Button test1 = (Button) ViewBindings.findChildViewById(root, R.id.dev_test);
            if (test1 != null) {
                missingId = R.id.dev_test2;
                Button test2 = (Button) ViewBindings.findChildViewById(root, R.id.dev_test2);
                if (test2 != null) {
                    missingId = R.id.dev_test3;
                    Button test3 = (Button) ViewBindings.findChildViewById(root, R.id.dev_test3);
                    if (test3 != null) {
                        missingId = R.id.flush_ping_btn;
                        Button flush = (Button) ViewBindings.findChildViewById(root, R.id.flush_ping_btn);
                        if (flush != null) {
                            missingId = R.id.linearLayoutCompat;
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.linearLayoutCompat) != null) {
                                missingId = R.id.scroll;
                                if ((HorizontalScrollView) ViewBindings.findChildViewById(root, R.id.scroll) != null) {
                                    // The inflated root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    // -1 is MATCH_PARENT, so this frame and the inflated root both
                                    // fill their parent.
                                    setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    addView(root, new ViewGroup.LayoutParams(-1, -1));
                                    // Codes run 0 for flush, 1 for config, then 2 to 4 for the
                                    // three test buttons; StepClickListener receives this view
                                    // together with each code.
                                    flush.setOnClickListener(new StepClickListener(this, 0));
                                    config.setOnClickListener(new StepClickListener(this, 1));
                                    test1.setOnClickListener(new StepClickListener(this, 2));
                                    test2.setOnClickListener(new StepClickListener(this, 3));
                                    test3.setOnClickListener(new StepClickListener(this, 4));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup failed; the NullPointerException carries the missing view's
        // resource name, and no listeners are set.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final CommandListener getCommandListener() {
        return commandListener;
    }

    public final MainTabHelper getHelper() {
        return helper;
    }
}
