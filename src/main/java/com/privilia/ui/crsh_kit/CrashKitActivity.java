/*
 * Hosts the crash-kit flow, a series of fragments in a single container driven by a
 * CrashFlowPresenter whose host is this activity. currentFragment tracks the top screen, and
 * activity results, pause, resume and permission results are forwarded to it. onCreate chooses one
 * of three starts: restore from saved state, review an existing accident named by the
 * "accident_id" extra, or create a new accident and open SetupFragment. The accident, as JSON, and
 * the pending camera photo path are kept in the saved bundle and read back on recreation.
 */
package com.privilia.ui.crsh_kit;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Date;

import unnamed.AddressUtils;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.CameraPhotoHelper;
import unnamed.MarkerStore;
import unnamed.CrashFlowPresenter;
import unnamed.CrashKitNavigationHost;
import unnamed.CrashKitReviewFragment;
import unnamed.Involvement;
import unnamed.MapMarkerData;
import unnamed.PermissionUtils;
import unnamed.ServiceLocator;
import unnamed.SetupFragment;

public class CrashKitActivity extends BaseActivity implements CrashKitNavigationHost {
    /**
     * onPause, onResume and onActivityResult call this directly, so it must be set before they
     * run.
     */
    public BaseFragment currentFragment;
    public CrashFlowPresenter navigator;
    /**
     * The accident being built or reviewed; its state is stored as JSON across recreation.
     */
    public MapMarkerData accident = null;

    /**
     * Replaces the home icon and title with the inflated custom view; nothing happens when the
     * activity has no action bar.
     */
    public final void setActionBarLayout(int layoutId) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            LayoutInflater inflater = LayoutInflater.from(this);
            View customActionBarView = inflater.inflate(layoutId, null);
            actionBar.setCustomView(customActionBarView);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Calls super.onCreate, so onCreate has to call this before any other work.
     */
    public final void setupLayout(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_kit);
    }

    /**
     * With more back-stack entries than screen, it pops screen entries, skipping each pop once the
     * state has been saved; with 4 entries and screen=2, two remain. Otherwise the activity
     * finishes. The top entry's fragment is then found by tag and refreshed, and the activity
     * finishes when no fragment has that tag.
     */
    public final void popFragmentsTo(int screen) {
        if (getSupportFragmentManager().getBackStackEntryCount() > screen) {
            for (int i = 0; i < screen; i++) {
                if (!getSupportFragmentManager().isStateSaved()) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            }
        } else {
            finish();
        }

        String topTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(topTag);
        if (currentFragment != null)
            currentFragment.refreshViews();
        else
            finish();
    }

    public final void pushFragment(BaseFragment fragment, String tag) {
        navigator.push(fragment, tag);
    }

    /** Shows a dialog over the current screen under the tag. */
    public final void showFragment(androidx.fragment.app.DialogFragment dialog, String tag) {
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * super pops one entry. When entries remain, the new top is found by its tag and refreshed;
     * when none remain, the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            String topTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(topTag);
            if (currentFragment != null)
                currentFragment.refreshViews();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first because it runs super.onCreate and sets the content view.
        setupLayout(savedInstanceState);
        // The pending camera photo path that onSaveInstanceState kept.
        if (savedInstanceState != null)
            CameraPhotoHelper.pendingImagePath = savedInstanceState.getString("camera_path_key");
        (this.navigator = new CrashFlowPresenter(4)).host = this;
        // Review mode is chosen only when the "accident_id" extra is present and not empty.
        boolean accident_review = getIntent() != null && !PermissionUtils.isNullOrEmpty(getIntent().getStringExtra("accident_id"));
        if (savedInstanceState != null) {
            // Recreated: the accident that onSaveInstanceState kept, and the restored top screen.
            accident = new Gson().fromJson(savedInstanceState.getString("accident_key"), MapMarkerData.class);
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The restored review screen of an existing accident stays read-only.
            if (accident_review)
                ((CrashKitReviewFragment) getSupportFragmentManager().findFragmentByTag(CrashKitReviewFragment.class.getSimpleName())).isReviewMode = true;
        } else if (accident_review) {
            String id = getIntent().getStringExtra("accident_id");
            // The accident is looked up in the marker store by its id.
            accident = ((MarkerStore) ServiceLocator.getJobScheduler().boundTo).findItem(id);
            CrashFlowPresenter crash_navigator = navigator;
            CrashKitReviewFragment crashKitReviewFragment = new CrashKitReviewFragment();
            crashKitReviewFragment.isReviewMode = true;
            crash_navigator.push(crashKitReviewFragment, CrashKitReviewFragment.class.getSimpleName());
        } else {
            // A new accident is created with the current time, a "YOU" party and empty recording,
            // history and event lists.
            accident = ((MarkerStore) ServiceLocator.getJobScheduler().boundTo).createItem(new Date());
            accident.details = ((AddressUtils) ServiceLocator.getEventRecorder().target)
                    .createParty(accident.key, Involvement.YOU);
            accident.details.recordings = new ArrayList<>();
            accident.history = new ArrayList<>();
            accident.events = new ArrayList<>();
            navigator.push(new SetupFragment(), SetupFragment.class.getSimpleName());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity once it is destroyed.
        navigator.host = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow follows the same path as Back, and the item is then still passed to super.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        currentFragment.handlePause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((CrashKitActivity) navigator.host).currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        currentFragment.handleResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Keeps the pending camera photo path under "camera_path_key", and the accident under
        // "accident_key".
        state.putString("camera_path_key", CameraPhotoHelper.pendingImagePath);
        state.putString("accident_key", new Gson().toJson(accident));
    }

    @Override
    public final void onSaveInstanceState(Bundle state, PersistableBundle persistentState) {
        super.onSaveInstanceState(state, persistentState);
        // This variant stores only the camera path, not the accident.
        state.putString("camera_path_key", CameraPhotoHelper.pendingImagePath);
    }
}
