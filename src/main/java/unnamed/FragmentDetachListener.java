/*
 * When a child screen detaches, removes its tag from the owner's tag set and from its child map.
 * The screen's callbacks are notified with the owner's pending value only if the tag was still in
 * the set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class FragmentDetachListener implements FragmentListener {
    public final ParentFragment owner;

    public FragmentDetachListener(ParentFragment parentFragment) {
        this.owner = parentFragment;
    }

    @Override // unnamed.FragmentListener
    public final void onFragmentDetached(CrashKitNavigation crashKitNavigation, AccidentsScreen accidentsScreen) {
        ParentFragment parentFragment = this.owner;
        Intrinsics.checkNotNullParameter(parentFragment, "this$0");
        Intrinsics.checkNotNullParameter(crashKitNavigation, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(accidentsScreen, "childFragment");
        LinkedHashSet set = parentFragment.childTags;
        String str = accidentsScreen.tag;
        CommonUtils4.asMutableCollection(set);
        // remove returns true only when the tag was present, so a repeated detach of the same tag
        // sends no second notification.
        if (set.remove(str)) {
            accidentsScreen.callbacks.notifyRemoved(parentFragment.pendingValue);
        }
        LinkedHashMap map = parentFragment.childMap;
        String str2 = accidentsScreen.tag;
        // The map entry is removed unconditionally, even when the set no longer held the tag.
        CommonUtils4.asMutableMap(map).remove(str2);
    }
}
