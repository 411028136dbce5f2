/*
 * Bottom navigation item view that hands NavigationBarItemView the Material bottom-navigation item
 * layout and default margin dimension. The base class inflates and spaces each menu item from
 * these two resource ids.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.targatelematics.targadrive.R;

public final class BottomNavigationMenuStyle extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public BottomNavigationMenuStyle(Context context) {
        super(context);
    }
}
