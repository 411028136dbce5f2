package unnamed;

import android.view.View;
import android.widget.Button;

import com.privilia.views.DefaultActionBar;

/**
 * Base binding for a screen with an action bar and two buttons, all handed in by the subclass. The
 * view model is assigned after construction, and the base class receives the count 2.
 */
public abstract class PolicyScreenBinding extends ViewDataBinding {
   public final DefaultActionBar actionBar;
   public final Button primaryButton;
   public final Button secondaryButton;

   public PolicyViewModel viewModel;

   public PolicyScreenBinding(Object bindingComponent, View root,
                            DefaultActionBar actionBar,
                            Button primaryButton, Button secondaryButton) {
      super(bindingComponent, root, 2);
      this.actionBar = actionBar;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }
}
