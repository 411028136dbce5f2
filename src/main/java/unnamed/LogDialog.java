/*
 * A dialog with a scrollable log text view and close and clear buttons, laid out by
 * rq_tool_layout. onCreate removes the title bar, makes the window background transparent, and
 * wires each button to a ClickHandler2 that is told which action to take by an int.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

public final class LogDialog extends Dialog {
    public StringBuilder logBuilder;
    public TextView logView;
    public ScrollView scrollView;

    public LogDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // call throws.
        requestWindowFeature(1);
        setContentView(R.layout.rq_tool_layout);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        this.logView = (TextView) findViewById(R.id.log_view);
        this.scrollView = (ScrollView) findViewById(R.id.rq_scroller);
        ((Button) findViewById(R.id.close_btn)).setOnClickListener(new ClickHandler2(this, 0));
        ((Button) findViewById(R.id.clear_btn)).setOnClickListener(new ClickHandler2(this, 1));
        TextView textView = this.logView;
        if (textView != null) {
            // Lets the TextView scroll its own text without relying on the surrounding ScrollView.
            textView.setMovementMethod(new ScrollingMovementMethod());
        }
    }
}
