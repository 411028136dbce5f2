/*
 * Mutable holder of one tab's state: owning TabLayout, icon, text, description, custom view, tab
 * view, index and position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabData {

    public TabLayout tabLayout;

    public Drawable icon;
    public CharSequence text;
    public CharSequence contentDescription;
    public View customView;
    public int index;
    public TabLayout.TabView tabView;
    public int position;
}
