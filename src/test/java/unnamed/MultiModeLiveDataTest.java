package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The view models' live data: kind 1 merges sources, kind 2 hands each value out once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiModeLiveDataTest {

    /** A source's values reach the mediator only while someone observes the mediator. */
    @Test
    public void mediatorListensToItsSourcesOnlyWhileActive() {
        MultiModeLiveData mediator = new MultiModeLiveData(1);
        EventBuffer<String> drivers = new EventBuffer<>();
        List<Object> seen = new ArrayList<>();
        mediator.addSource(drivers, seen::add);

        drivers.setValue("a");
        assertTrue(seen.isEmpty());

        Observer<Object> screen = value -> { };
        mediator.observeForever(screen);
        drivers.setValue("b");
        assertEquals(Arrays.asList("a", "b"), seen);

        mediator.removeObserver(screen);
        drivers.setValue("c");
        assertEquals(Arrays.asList("a", "b"), seen);
    }

    /** A single event goes to the screen once, not again to an observer that comes later. */
    @Test
    public void singleEventIsDeliveredOnce() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        MultiModeLiveData event = new MultiModeLiveData(2);
        List<Object> first = new ArrayList<>();
        List<Object> later = new ArrayList<>();

        event.setValue("open");
        event.observe(owner, first::add);
        event.observe(owner, later::add);

        assertEquals(Arrays.asList("open"), first);
        assertTrue(later.isEmpty());
    }
}
