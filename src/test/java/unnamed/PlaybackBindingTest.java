package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.targatelematics.targadrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trip playback screen's layout inflates and its binding finds every view it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackBindingTest {

    @Test
    public void playbackBindingFindsItsViews() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        View root = activity.getLayoutInflater().inflate(R.layout.playback_fragment_layout, null, false);
        PlaybackFragmentBinding binding = PlaybackFragmentBinding.bind(root);
        assertSame(root, binding.getRoot());
        for (java.lang.reflect.Field field : PlaybackFragmentBinding.class.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                assertNotNull(field.getName(), view);
                assertSame(field.getName(), view, root == view ? root : root.findViewById(view.getId()));
            }
        }
    }
}
