/*
 * Supplies a fresh, empty IssueStore on each get() call and asks the owning ItemRepository to
 * refresh before returning it. Every mode runs the same steps, so the mode value does not change
 * the result. The owner must be non-null, or the parameter check throws before anything is
 * created.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateSupplier implements Supplier {
    public final int mode;
    public final ItemRepository owner;

    public StateSupplier(ItemRepository itemRepository, int n) {
        this.mode = n;
        this.owner = itemRepository;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                ItemRepository owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The store is created before refresh is triggered, and refresh is not given it.
                IssueStore issueStore = new IssueStore();
                owner.refresh();
                return issueStore;
            }
            case 1: {
                ItemRepository owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                IssueStore issueStore = new IssueStore();
                owner.refresh();
                return issueStore;
            }
            default: {
                ItemRepository owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                IssueStore issueStore = new IssueStore();
                owner.refresh();
                return issueStore;
            }
        }
    }
}
