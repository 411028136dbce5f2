/*
 * Declares an interface for a popup that shows an adapter-backed list, covering its visibility and
 * dismissal, appearance, prompt text, size, offsets and the selected position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    void dismiss();

    Drawable getBackground();

    int getHeight();

    CharSequence getPromptText();

    int getSelectedPosition();

    boolean isShowing();

    void setAdapter(ListAdapter adapter);

    void setAnimationStyle(int style);

    void setBackground(Drawable drawable);

    void setHorizontalOffset(int offset);

    void setPromptText(CharSequence charSequence);

    void setSize(int first, int second);

    void setVerticalOffset(int offset);
}
