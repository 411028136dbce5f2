/*
 * Text view adapter that keeps the AppCompatTextView it was built with and passes
 * setTextSizeValue's int and float arguments unchanged to a static AppCompatTextView helper.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewSizeAdapter extends TextViewAdapterBase {
    
    public final AppCompatTextView textView;
    
    public TextViewSizeAdapter(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    @Override
    public final void setTextSizeValue(int i, float f) {
        
        AppCompatTextView.f(this.textView, i, f);}


}
