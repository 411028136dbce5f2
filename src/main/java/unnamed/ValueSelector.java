/*
 * Supplies a ViewModel-related object from the host activity, chosen by kind: its view model
 * store, default factory or default creation extras.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ValueSelector extends AbstractFunction implements Supplier {
    public final int kind;
    public final FragmentActivity host;

    public ValueSelector(FragmentActivity host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object get() {
        // Kinds 3 and 4 repeat 0 and 1. Every kind other than 0 to 4 returns the creation extras,
        // so kind 2 and any unknown value behave the same.
        switch (this.kind) {
            case 0:
                return this.host.getViewModelStore();
            case 1:
                return this.host.getDefaultViewModelProviderFactory();
            case 2:
                return this.host.getDefaultViewModelCreationExtras();
            case 3:
                return this.host.getViewModelStore();
            case 4:
                return this.host.getDefaultViewModelProviderFactory();
            default:
                return this.host.getDefaultViewModelCreationExtras();
        }
    }
}
