/*
 * Data-binding base for a list item layout. It keeps the button, list, image, text and
 * underlined-text views passed to its constructor, and forwards the tag object and root view to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privilia.utils.UnderlinedText;

public abstract class ListItemBinding extends ViewDataBinding {
    public final Button button;
    public final ListView listView;
    public final ImageView imageView;
    public final TextView textView;
    public final UnderlinedText underlinedText;

    public ListItemBinding(Object obj, View view, Button button2, ListView listView2, ImageView imageView2, TextView textView2, UnderlinedText underlinedText2) {
        super(obj, view,0);
        this.button = button2;
        this.listView = listView2;
        this.imageView = imageView2;
        this.textView = textView2;
        this.underlinedText = underlinedText2;
    }
}
