package unnamed;

import android.view.View;

/** The views of a movable card (MoveModeHost): its two clickable views and its root, highlighted in move mode. */
public class MoveModeBinding {
    public View primaryView;
    public View secondaryView;
    public View rootView;
}
