package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.targatelematics.targadrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each binding inflates its layout and finds the views it names; the root then carries the binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    private static void assertBound(androidx.databinding.ViewDataBinding binding, View root) {
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertSame(root, binding.getRoot());
    }

    @Test
    public void carConnectionDialogsFindTheirViews() {
        View single = inflate(R.layout.car_connection_landing_dialog_single);
        ConnectionDetectedBinding singleBinding = new ConnectionDetectedBinding(single);
        assertNotNull(singleBinding.primaryButton);
        assertNotNull(singleBinding.secondaryButton);
        assertSame(single.findViewById(R.id.button_no), singleBinding.primaryButton);
        assertSame(single.findViewById(R.id.dont_ask_again), singleBinding.underlinedText);
        assertBound(singleBinding, single);

        View multiple = inflate(R.layout.car_connection_landing_dialog_multiple);
        ConnectionDetectedDialogBinding multipleBinding = new ConnectionDetectedDialogBinding(multiple);
        assertSame(multiple.findViewById(R.id.cars_listview), multipleBinding.listView);
        assertSame(multiple.findViewById(R.id.button_ok), multipleBinding.button);
        assertBound(multipleBinding, multiple);
        multipleBinding.executePendingBindings();
        assertFalse(multipleBinding.hasPendingBindings());
    }
}
