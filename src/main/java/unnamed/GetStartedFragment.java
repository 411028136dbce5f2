/*
 * Welcome screen that tags itself with a screen name and category, inflates its layout, and wires
 * the get-started button and the learn-more area to the same click listener type.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.targatelematics.targadrive.R;

public class GetStartedFragment extends BaseFragment2 {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.screenName = "welcome";
        this.screenCategory = "onboarding";
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_get_started, viewGroup, false);
        // The second argument selects the action: 1 for this button and 0 for learn more.
        viewInflate.findViewById(R.id.button_get_started).setOnClickListener(new StartScreenClickListener(this, 1));
        viewInflate.findViewById(R.id.layout_learn_more).setOnClickListener(new StartScreenClickListener(this, 0));
        // binds the inflated view to its generated binding
        FragmentGetStartedBinding binding = (FragmentGetStartedBinding) ViewBindingInflater.getDataBinder(viewInflate, R.layout.fragment_get_started);
        return viewInflate;
    }
}
