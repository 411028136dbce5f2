package com.privilia.crashkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.privilia.ProviderRunner;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.privilia.ui.crsh_kit.fragment.PolicyAccidentsFragment;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.AppContainer;
import unnamed.ConfigInfo;
import unnamed.ConfigResponse;
import unnamed.JsonConfig;
import unnamed.MapMarkerData;
import unnamed.MarkerStore;
import unnamed.RemoteAppConfig;
import unnamed.ServiceLocator;
import unnamed.TaggedHolder;

/** Past accidents: the policy screen's list of stored accident reports, which opens one in the crash kit. */
@RunWith(ProviderRunner.class)
public class PolicyAccidentsTest {

    private static PolicyAccidentsFragment show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PolicyAccidentsFragment fragment = new PolicyAccidentsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The app config as the config service sends it, with the crash kit on or off. */
    private static void crashKit(boolean enabled) {
        RemoteAppConfig config = JsonConfig.json.decodeFromString(RemoteAppConfig.Companion.serializer(),
                "{\"settings\":{\"options\":{\"enabled\":" + enabled + "}}}");
        ((TaggedHolder) AppContainer.getInstance().configStore).first = new ConfigResponse<>(new ConfigInfo(1, 2, null), config);
    }

    @Test
    public void storedAccidentIsListedAndOpensInTheCrashKit() {
        crashKit(true);
        MarkerStore store = (MarkerStore) ServiceLocator.getJobScheduler().boundTo;
        MapMarkerData accident = store.createItem(new Date());
        store.upsertItem(accident);

        PolicyAccidentsFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.requireView().getVisibility());
        RecyclerView list = fragment.accidentsRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(CrashKitActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(accident.key, opened.getStringExtra("accident_id"));
    }

    @Test
    public void listIsHiddenWithoutAccidentsOrWithTheCrashKitOff() {
        crashKit(true);
        assertEquals(View.GONE, show().requireView().getVisibility());

        crashKit(false);
        MarkerStore store = (MarkerStore) ServiceLocator.getJobScheduler().boundTo;
        store.upsertItem(store.createItem(new Date()));
        assertEquals(View.GONE, show().requireView().getVisibility());
    }

    /** A stored accident is the same report (its key) after its time is edited: a set of reports still finds it. */
    @Test
    public void anAccidentIsFoundByItsKeyAfterItsTimeChanges() {
        MarkerStore store = (MarkerStore) ServiceLocator.getJobScheduler().boundTo;
        MapMarkerData accident = store.createItem(new Date(1000L));
        java.util.Set<MapMarkerData> reports = new java.util.HashSet<>();
        reports.add(accident);
        accident.timestamp = new Date(2000L);
        assertTrue(reports.contains(accident));
    }
}
