/*
 * Listens for accessibility touch-exploration changes and sets whether the owner's end icon view
 * is important for accessibility. The view and text field are read reflectively by field name from
 * the owner's target. Equality and hashing use only the owner, so two listeners built for the same
 * owner are interchangeable wherever listeners are compared.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

	public final DelegatingAdapter owner;

	public TouchExplorationListener(DelegatingAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TouchExplorationListener)) {
			return false;
		} else {
			TouchExplorationListener that = (TouchExplorationListener) other;
			// Calls owner.equals directly, so a listener built with a null owner throws here.
			return owner.equals(that.owner);
		}
	}

	@Override
	public final int hashCode() {
		return owner.hashCode();
	}

	@Override
	public final void onTouchExplorationStateChanged(boolean enabled) {
		Object state = owner.target;
		AutoCompleteTextView dropdown = (AutoCompleteTextView) LibraryFields.get(state, "autoCompleteTextView");
		// Nothing changes when the text field is missing or when AppUtils3.hasInputType reports
		// true for it.
		if (dropdown != null && !AppUtils3.hasInputType(dropdown)) {
			// 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES,
			// so the icon is hidden from accessibility while touch exploration is on.
			int importance = enabled ? 2 : 1;
			WeakHashMap viewCache = AccessibilityUtils.cache;
			((View) LibraryFields.get(state, "endIconView")).setImportantForAccessibility(importance);
		}
	}
}
