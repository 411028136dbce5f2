package unnamed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.privilia.ui.crsh_kit.CrashKitActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The clicks of the accident review (CrashKitReviewFragment), by kind: 0 deletes the story recording, 1 plays or
 * pauses it; 2 and 3 (the photos card and grid) open the photos step to come back here, 4 (the car card) and 11 (the
 * date card) go back to the car and the accident-details steps on the back stack; 5 goes back; 6 saves the report
 * and 9 submits it (both keep it in the accident store, the only place the first commit keeps reports, and close the
 * flow); 7 shares its summary; 8 deletes it; 10 ("I want to submit") swaps the editing buttons for the final submit
 * and delete ones.
 */
public final class ReviewClickListener implements View.OnClickListener {
    public final CrashKitReviewFragment fragment;
    public final int kind;

    public ReviewClickListener(CrashKitReviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CrashKitActivity activity = (CrashKitActivity) fragment.requireHostActivity();
        MapMarkerData accident = activity.accident;
        switch (kind) {
            case 0: {
                fragment.cancelProgressUpdates();
                fragment.cancelPlaybackUpdates();
                if (fragment.mPlayer != null) {
                    fragment.mPlayer.release();
                    fragment.mPlayer = null;
                }
                ArrayList recordings = accident.details.recordings;
                new File((String) recordings.get(0)).delete();
                recordings.clear();
                fragment.playerCard.setVisibility(View.GONE);
                return;
            }
            case 1: {
                MediaPlayer player = fragment.mPlayer;
                if (fragment.startPlaying) {
                    player.start();
                    fragment.progressScheduled = true;
                    fragment.progressHandler = new Handler();
                    fragment.progressToken = new ProgressToken(fragment, 0);
                    fragment.progressHandler.postDelayed(fragment.progressToken, 0L);
                } else {
                    player.pause();
                    fragment.cancelProgressUpdates();
                    fragment.PlayPause.setImageResource(2131231193);
                }
                fragment.startPlaying = !fragment.startPlaying;
                return;
            }
            case 2:
            case 3:
                fragment.dialog.showDialog();
                return;
            case 4:
                backToStep(activity, YourCarFragment.class.getSimpleName());
                return;
            case 5:
                activity.onBackPressed();
                return;
            case 6:
            case 9:
                ((MarkerStore) ServiceLocator.getJobScheduler().boundTo).upsertItem(accident);
                activity.finish();
                return;
            case 7: {
                String summary = DateUtils.formatDayMonthYear(accident.timestamp) + " " + DateUtils.formatTime12(accident.timestamp)
                        + "\n" + fragment.locationText.getText() + "\n" + fragment.carTitleText.getText();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, summary);
                fragment.startActivity(Intent.createChooser(share, null));
                return;
            }
            case 8:
                ((MarkerStore) ServiceLocator.getJobScheduler().boundTo).removeItem(accident.key);
                activity.finish();
                return;
            case 10:
                fragment.saveButton.setVisibility(View.GONE);
                fragment.submitButton.setVisibility(View.GONE);
                fragment.explanationText.setVisibility(View.GONE);
                fragment.buttonsLayout.setVisibility(View.VISIBLE);
                return;
            default:
                backToStep(activity, LocationReviewFragment.class.getSimpleName());
        }
    }

    /**
     * Pops the back stack down to the step pushed under the tag, which becomes the current screen again (as
     * CrashKitActivity.popFragmentsTo does). A review opened read-only has no earlier steps: nothing happens.
     */
    private static void backToStep(CrashKitActivity activity, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (!fragmentManager.isStateSaved() && fragmentManager.popBackStackImmediate(tag, 0)) {
            activity.currentFragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
            activity.currentFragment.refreshViews();
        }
    }
}
