/*
 * A picker fragment that restores a theme resource id and calendar constraints from saved state,
 * or from its arguments on first creation, and saves the same keys back.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MaterialDatePickerFragment<S> extends PickerFragment{

    public int themeResId;

    public CalendarConstraints calendarConstraints;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved-state bundle takes precedence over the arguments, so both bundles must use these
        // three keys.
        if (bundle == null) bundle = mArguments;
        // getInt returns 0 for a missing key, so a bundle without a theme id gives themeResId 0.
        themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // the stored date selector is only type-checked, not kept
        CastChecks.checkCast(bundle.getParcelable("DATE_SELECTOR_KEY"));
        calendarConstraints = bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        // no view is built here; this always throws
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle){
        bundle.putInt("THEME_RES_ID_KEY",themeResId);
        // The key is written with null, since the fragment holds no selector value to save.
        bundle.putParcelable("DATE_SELECTOR_KEY",null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY",calendarConstraints);
    }



}
