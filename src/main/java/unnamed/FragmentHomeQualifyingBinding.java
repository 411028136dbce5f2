package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;
import com.privilia.views.DrivewayCardView;

/**
 * Fields of the fragment_home_qualifying binding: the card, its explainer and the punch card of qualifying trips.
 */
public abstract class FragmentHomeQualifyingBinding extends ViewDataBinding {
    public final DrivewayCardView card;
    public final TextView explainer;
    public final GridLayout punchcard;

    public FragmentHomeQualifyingBinding(Object bindingComponent, View root, DrivewayCardView card, TextView explainer, GridLayout punchcard) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.explainer = explainer;
        this.punchcard = punchcard;
    }
}
