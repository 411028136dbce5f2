package unnamed;

import android.view.View;

/**
 * A view's click chosen by kind. Kind 9: the CountrySelectorDialog toolbar's navigation (up)
 * button, which closes the dialog.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((CountrySelectorDialog) target).dismiss();
    }
}
