package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.database.Cursor;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * The project's hand-on to Toolbar members that appcompat keeps package-private, for the project's copy of the
 * toolbar's menu-builder callback (ComponentListener's onMenuItemSelected / onMenuModeChange); to SearchView's and
 * its SuggestionsAdapter's, for the copies of SearchView's runnables (SearchViewRunnable) and of the suggestions
 * adapter's filter (SuggestionFilter mode 0); and to the ActionMenuView's item-click listener for the copy of its
 * menu-builder callback (TypedHolder's onMenuItemSelected).
 */
public final class ToolbarBridge {

    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static void updateFocusedState(SearchView searchView) {
        searchView.updateFocusedState();
    }

    public static CursorAdapter suggestionsAdapter(SearchView searchView) {
        return searchView.mSuggestionsAdapter;
    }

    /** SearchView's query-text focus listener (SearchViewFocusListener, the copy of its focus-change listener). */
    public static android.view.View.OnFocusChangeListener queryTextFocusChangeListener(SearchView searchView) {
        return searchView.mOnQueryTextFocusChangeListener;
    }

    public static boolean isSuggestionsAdapter(Object adapter) {
        return adapter instanceof SuggestionsAdapter;
    }

    /** SuggestionsAdapter's own query, with the limit its runQueryOnBackgroundThread passes (50). */
    public static Cursor searchManagerSuggestions(Object adapter, SearchableInfo searchable, String query) {
        return ((SuggestionsAdapter) adapter).getSearchManagerSuggestions(searchable, query, 50);
    }

    public static ActionMenuView.OnMenuItemClickListener menuItemClickListener(ActionMenuView menuView) {
        return menuView.mOnMenuItemClickListener;
    }

    /** Toolbar's menu view (ConnectionNotifier's copy of ToolbarActionBar's menu-close callback). */
    public static ActionMenuView menuView(Toolbar toolbar) {
        return toolbar.mMenuView;
    }

    /** The presenter's open action-button submenu, null when none is open. */
    public static androidx.appcompat.view.menu.MenuPopupHelper actionButtonPopup(Object presenter) {
        return ((ActionMenuPresenter) presenter).mActionButtonPopup;
    }

    /** Hides the presenter's overflow menu. */
    public static boolean hideOverflowMenu(Object presenter) {
        return ((ActionMenuPresenter) presenter).hideOverflowMenu();
    }

    /** The ActionMenuView's menu-builder callback (SharedHelper's copy of its MenuBuilderCallback). */
    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView menuView) {
        return menuView.mMenuBuilderCallback;
    }

    /** DropDownListView's pending hover-resolve runnable. */
    public static Object getResolveHoverRunnable(android.widget.ListView list) {
        return ((DropDownListView) list).mResolveHoverRunnable;
    }

    /** Clears DropDownListView's pending hover-resolve runnable (its type is private, so only null is handed in here). */
    public static void clearResolveHoverRunnable(android.widget.ListView list) {
        ((DropDownListView) list).mResolveHoverRunnable = null;
    }

    /** DropDownListView's drawableStateChanged (protected, declared in this package). */
    public static void drawableStateChanged(android.widget.ListView list) {
        ((DropDownListView) list).drawableStateChanged();
    }

    /** A list popup's drop-down list shows or hides its selection (SelectionListener kind 2). */
    public static void setListSelectionHidden(android.widget.ListView list, boolean hidden) {
        ((DropDownListView) list).setListSelectionHidden(hidden);
    }

    /** SearchView's own handling of a picked suggestion (SelectionListener kind 3). */
    public static boolean onItemSelected(SearchView searchView, int position) {
        return searchView.onItemSelected(position);
    }

    /** ActionBarOverlayLayout's members for the copy of its hide-offset runnables (OverlayAnimator). */
    public static void haltActionBarHideOffsetAnimations(ActionBarOverlayLayout layout) {
        layout.haltActionBarHideOffsetAnimations();
    }

    public static android.view.View actionBarTop(ActionBarOverlayLayout layout) {
        return layout.mActionBarTop;
    }

    public static android.animation.AnimatorListenerAdapter topAnimatorListener(ActionBarOverlayLayout layout) {
        return layout.mTopAnimatorListener;
    }

    public static void setCurrentActionBarTopAnimator(ActionBarOverlayLayout layout, android.view.ViewPropertyAnimator animator) {
        layout.mCurrentActionBarTopAnimator = animator;
    }
}
