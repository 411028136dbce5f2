/*
 * Lets a Toolbar swap its normal contents for a menu item's action view and swap them back.
 * Expanding moves the collapse button and the item's action view into the toolbar. It then moves
 * every other child except the menu view into the toolbar's hidden list and marks the item
 * expanded; collapsing reverses this and restores the hidden views. expandedItem is the shared
 * state: initForMenu and updateMenuView collapse it when the menu changes or no longer holds it.
 * Saved state, action flags and submenus are not handled.
 */
package unnamed;

import androidx.appcompat.view.menu.SubMenuBuilder;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    /**
     * Non-null only between a call to expandItemActionView and the next call to
     * collapseItemActionView.
     */
    public MenuItemImpl expandedItem;
    public MenuWrapper menuBuilder;
    public final Toolbar toolbar;

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void initForMenu(Context context, MenuWrapper menuBuilder) {
        MenuItemImpl menuItemImpl;
        MenuWrapper menuBuilder2 = this.menuBuilder;
        // Switching to another menu first collapses any item expanded in the old one, so its
        // action view does not stay in the toolbar.
        if (menuBuilder2 != null && (menuItemImpl = this.expandedItem) != null) {
            menuBuilder2.collapseItem(menuItemImpl);
        }
        this.menuBuilder = menuBuilder;
    }

    @Override
    public final void updateMenuView(boolean z) {
        // An expanded item that is no longer among the menu's items, or that has no menu at all,
        // gets collapsed.
        if (this.expandedItem != null) {
            MenuWrapper menuBuilder = this.menuBuilder;
            boolean z2 = false;
            if (menuBuilder != null) {
                int size = menuBuilder.items.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (this.menuBuilder.getItem(i) == this.expandedItem) {
                        z2 = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (!z2) {
                collapseItemActionView(this.expandedItem);
            }
        }
    }

    @Override
    public final void onCloseMenu(MenuWrapper menuBuilder, boolean z) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        // Creates the collapse button if needed, then moves it into the toolbar when it sits
        // elsewhere, since a view can have only one parent.
        toolbar.ensureCollapseButtonView();
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        if (parent != toolbar) {
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        View actionView = menuItemImpl.getActionView();
        // The action view must be non-null, because getParent is called on it directly.
        toolbar.mExpandedActionView = actionView;
        this.expandedItem = menuItemImpl;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
            if (viewGroup2 != null) {
                viewGroup2.removeView(toolbar.mExpandedActionView);
            }
            ToolbarLayoutParams layoutParams = Toolbar.generateDefaultLayoutParams();
            // Keeps only the vertical bits of the button gravity (112 is
            // Gravity.VERTICAL_GRAVITY_MASK) and adds start alignment (8388611 is Gravity.START).
            layoutParams.gravity = (toolbar.mButtonGravity & 112) | 8388611;
            // viewType 2 marks the views that stay while expanded; the loop below removes every
            // child without it except the menu view.
            layoutParams.viewType = 2;
            toolbar.mExpandedActionView.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // Walks the children from the end, so removing one does not shift the indices still to
        // visit.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(childCount);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.mIsActionViewExpanded = true;
        menuItemImpl.mMenu.setUpdating(false);
        View view = toolbar.mExpandedActionView;
        // An action view that implements ToolbarController is started here once it is in place,
        // and stopped first thing on collapse.
        if (view instanceof ToolbarController) {
            ((ToolbarController) view).start();
        }
        toolbar.updateBackInvokedCallbackState();
        return true;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        // The argument is used only to clear its expanded flag; the view that is stopped and
        // removed is the toolbar's current expanded view.
        View view = toolbar.mExpandedActionView;
        if (view instanceof ToolbarController) {
            ((ToolbarController) view).stop();
        }
        // The collapse button is removed as well, while the menu view stays because it was never
        // hidden.
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList arrayList = toolbar.mHiddenViews;
        // Hidden views were stored last child first, so re-adding from the end of the list
        // restores their order. For example, children A, B, C are hidden as [C, B, A] and re-added
        // as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        // Clearing expandedItem stops updateMenuView and initForMenu from collapsing again.
        this.expandedItem = null;
        toolbar.requestLayout();
        menuItemImpl.mIsActionViewExpanded = false;
        menuItemImpl.mMenu.setUpdating(false);
        toolbar.updateBackInvokedCallbackState();
        return true;
    }
}
