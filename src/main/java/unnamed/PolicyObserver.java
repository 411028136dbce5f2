package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 * PolicyDetailsFragment's observer of one PolicyViewModel value (kind 0 the details, 1 the status, 2 the period,
 * 3 the coverage, 4 the documents): each new value rebinds the policy screen, so the layout shows the view model's
 * current values.
 */
public final class PolicyObserver implements Transformer {
    public final PolicyDetailsFragment fragment;
    public final int kind;

    public PolicyObserver(PolicyDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object transform(Object source) {
        ViewDataBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.invalidateAll();
        }
        return null;
    }
}
