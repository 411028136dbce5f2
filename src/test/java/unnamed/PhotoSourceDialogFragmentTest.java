package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.targatelematics.targadrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoSourceDialogFragmentTest {

    @Test
    public void buttonsReportTheirOptionAndCancelCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        PhotoSourceDialogFragment dialog = new PhotoSourceDialogFragment();
        dialog.callback = (source, option) -> {
            assertSame(dialog, source);
            picked.add(option);
        };
        dialog.show(activity.getSupportFragmentManager(), "dialog_photo_source_selector");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        View root = dialog.getView();
        // Without deleteVisible the delete option is not offered.
        assertEquals(View.GONE, root.findViewById(R.id.delete_photo_button).getVisibility());
        root.findViewById(R.id.use_camera_button).performClick();
        root.findViewById(R.id.use_gallery_button).performClick();
        assertEquals(List.of(0, 1), picked);

        root.findViewById(R.id.cancel_button).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertEquals(2, picked.size());
    }
}
