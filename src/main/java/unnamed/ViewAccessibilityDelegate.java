/*
 * Serves accessibility for several widget kinds, with type choosing the kind and target holding
 * the widget or its host. Type 0 adds and handles a dismiss action for a dismissible bar, types 1
 * and 4 report checkable state, type 2 reports a toggle button's position among its visible
 * siblings, and type 3 sets a hint on a calendar picker. Type 5 makes a ViewPager scrollable by
 * page; onInitializeAccessibilityNodeInfo also treats every type outside 0 to 4 as a pager. The
 * other two callbacks fall back to the base behaviour for types they do not handle.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.targatelematics.targadrive.R;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * The widget or host for this type, cast in each callback to the class that type expects.
     */
    public final Object target;
    // selects which kind of view this delegate serves
    public final int type;

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        int type = this.type;
        boolean handled = false;
        if (type == 0) {
            // 1048576 is AccessibilityNodeInfo's ACTION_DISMISS; other actions go to the base
            // delegate, and type 0 reports the dismiss as handled.
            if (action != 1048576) {
                return super.performAccessibilityAction(view, action, arguments);
            }
            ((DismissibleBar) (BaseSnackbar) this.target).dismiss(3);
            return true;
        } else if (type != 5) {
            return super.performAccessibilityAction(view, action, arguments);
        } else {
            ViewPager pager = (ViewPager) this.target;
            // The base delegate gets the first chance; the pager scrolls only if the base does not
            // handle the action.
            if (super.performAccessibilityAction(view, action, arguments)) {
                return true;
            }
            // Forward (4096) moves to the next page and backward (8192) to the previous one, each
            // only when the pager can move that way; e.g. on the last page, forward returns false.
            if (action != 4096) {
                if (action == 8192) {
                    if (pager.canScrollHorizontally(-1)) {
                        pager.setCurrentItem(pager.mCurItem - 1);
                        handled = true;
                    }
                    return handled;
                }
            } else if (pager.canScrollHorizontally(1)) {
                pager.setCurrentItem(pager.mCurItem + 1);
                handled = true;
            }
            return handled;
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        int type = this.type;
        boolean scrollable = true;
        if (type == 1) {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            accessibilityEvent.setChecked(((CheckableImageButton) this.target).checked);
        } else if (type != 5) {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            accessibilityEvent.setClassName(ViewPager.class.getName());
            ViewPager pager = (ViewPager) this.target;
            PageAdapter adapter = pager.mAdapter;
            // A pager with no adapter or only one page is reported as not scrollable; e.g. two
            // pages make it scrollable.
            if (adapter == null || adapter.getCount() <= 1) {
                scrollable = false;
            }
            accessibilityEvent.setScrollable(scrollable);
            // 4096 is TYPE_VIEW_SCROLLED; such events also carry the page count, with from and to
            // both set to the current page.
            if (accessibilityEvent.getEventType() == 4096) {
                PageAdapter currentAdapter = pager.mAdapter;
                if (currentAdapter != null) {
                    accessibilityEvent.setItemCount(currentAdapter.getCount());
                    accessibilityEvent.setFromIndex(pager.mCurItem);
                    accessibilityEvent.setToIndex(pager.mCurItem);
                }
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        String hint;
        int type = this.type;
        boolean scrollable = true;
        if (type == 0) {
            // Advertises the dismiss action that performAccessibilityAction handles for type 0.
            this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
            nodeInfo.addAction(1048576);
            nodeInfo.info.setDismissable(true);
        } else if (type != 1) {
            // Stays -1 when the view is not a MaterialButton or is not among the group's children.
            int visibleIndex = -1;
            if (type == 2) {
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                materialButtonToggleGroup.getClass();
                if (view instanceof MaterialButton) {
                    // position of the button among the visible buttons
                    int childIndex = 0;
                    int visibleCount = 0;
                    while (true) {
                        if (childIndex >= materialButtonToggleGroup.getChildCount()) {
                            break;
                        } else if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            visibleIndex = visibleCount;
                            break;
                        } else {
                            // Only visible MaterialButton children before this view are counted,
                            // so hidden buttons do not shift positions; e.g. buttons A, hidden B
                            // and C give C the index 1.
                            if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.isChildVisible(childIndex)) {
                                visibleCount++;
                            }
                            childIndex++;
                        }
                    }
                }
                nodeInfo.setCollectionItemInfo(ItemInfo.obtain(((MaterialButton) view).checked, 0, 1, visibleIndex, 1));
            } else if (type != 3) {
                View.AccessibilityDelegate delegate = this.platformDelegate;
                if (type != 4) {
                    ViewPager pager = (ViewPager) this.target;
                    delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                    nodeInfo.setClassName(ViewPager.class.getName());
                    PageAdapter adapter = pager.mAdapter;
                    if (adapter == null || adapter.getCount() <= 1) {
                        scrollable = false;
                    }
                    nodeInfo.setScrollable(scrollable);
                    // Scroll actions are offered only in directions the pager can move, which
                    // matches what performAccessibilityAction accepts.
                    if (pager.canScrollHorizontally(1)) {
                        nodeInfo.addAction(4096);
                    }
                    if (pager.canScrollHorizontally(-1)) {
                        nodeInfo.addAction(8192);
                    }
                } else {
                    AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
                    delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                    accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) this.target).checkable);
                }
            } else {
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                CalendarPickerFragment calendar = (CalendarPickerFragment) this.target;
                // 0 is View.VISIBLE; the hint string depends on whether the year selector frame is
                // showing.
                if (calendar.yearSelectorFrame.getVisibility() == 0) {
                    hint = calendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
                } else {
                    hint = calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
                }
                nodeInfo.setHintText(hint);
            }
        } else {
            AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
            this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            CheckableImageButton button = (CheckableImageButton) this.target;
            // Type 1 copies both the checkable and the checked state from the button.
            accessibilityNodeInfo.setCheckable(button.checkable);
            accessibilityNodeInfo.setChecked(button.checked);
        }
    }

    public ViewAccessibilityDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
