package unnamed;

import android.view.View;

/**
 * The soft keyboard controller of API 30 and later (ComponentListener's view role): the same role as the older
 * MultiPurposeAdapter kind 4 it extends, and it keeps the view whose window insets it controls.
 */
public class InsetsControllerApi30 extends MultiPurposeAdapter {
    public View view;

    public InsetsControllerApi30(int kind, View view) {
        super(kind, view);
        this.view = view;
    }
}
