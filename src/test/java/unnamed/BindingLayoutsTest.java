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

/** Each binding inflates its layout in the started app and finds the views it names. */
@RunWith(com.privilia.ProviderRunner.class)
public class BindingLayoutsTest {

    private View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    private static void assertBound(androidx.databinding.ViewDataBinding binding, View root) {
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertSame(root, binding.getRoot());
    }

    /** Every view field of the binding (and of the bindings it holds) is a view of its layout. */
    private static void assertFindsItsViews(Object binding, View root, String layout) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); !c.getName().startsWith("androidx.") && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(binding);
                String name = layout + ": " + c.getSimpleName() + "." + field.getName();
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name, value);
                    View view = (View) value; // a view bound by its tag has no id: it is found by walking up to the root
                    while (view != root && view.getParent() instanceof View) view = (View) view.getParent();
                    assertSame(name, root, view);
                } else if (androidx.viewbinding.ViewBinding.class.isAssignableFrom(field.getType()) && value != binding) {
                    assertNotNull(name, value);
                    assertFindsItsViews(value, ((androidx.viewbinding.ViewBinding) value).getRoot(), name);
                }
            }
        }
    }

    /** DataBindingUtil reaches the app's mapper through androidx's DataBinderMapperImpl for every layout that it maps. */
    @Test
    public void everyBindingFindsItsViews() throws Exception {
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater(); // the map overlay's fragment needs an activity
        android.util.SparseIntArray layouts = com.privilia.DataBinderMapperImpl.LAYOUT_IDS;
        for (int i = 0; i < layouts.size(); i++) {
            String layout = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layouts.keyAt(i));
            androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            assertNotNull(layout, binding);
            assertFindsItsViews(binding, binding.getRoot(), layout);
            binding.executePendingBindings();
            assertFalse(layout, binding.hasPendingBindings());
        }
        // The bindings that the screens build without the mapper.
        CameraScreenBinding camera = CameraScreenBinding.inflate(inflater, null);
        assertFindsItsViews(camera, camera.getRoot(), "camera");
        PlaybackFragmentBinding playback = PlaybackFragmentBinding.bind(inflater.inflate(R.layout.playback_fragment_layout, null));
        assertFindsItsViews(playback, playback.getRoot(), "playback_fragment_layout");

        ActivityMainBinding main = androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_main);
        assertSame(main.getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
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
