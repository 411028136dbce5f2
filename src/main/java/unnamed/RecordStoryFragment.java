/*
 * Fragment screen for recording a spoken account with MediaRecorder and playing it back with
 * MediaPlayer, switching between a recorder card and a player card. onViewCreated binds views and
 * listeners and, when accidentItem is set, picks the texts and opens the player if a recording
 * already exists. startRecording and stopRecording drive the recorder and its timer handler, and
 * showPlayer prepares a MediaPlayer on the static audioFilePath that both modes share. The
 * player-update, record-timer and timeout handlers are torn down by clearing a flag and dropping
 * the handler and runnable fields, and onDestroy releases everything.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.privilia.ui.crsh_kit.views.Visualizer;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;

public class RecordStoryFragment extends BaseFragment implements ReportWrapper {
    private static final String TAG = "AudioRecordTest";
    public boolean isReset = true;
    public Button nextButton;
    public String timestamp = null;
    public String storageDir = null;
    public ImageView recordImage = null;
    public Visualizer visualizer = null;
    public MediaRecorder recorder = null;
    public ImageView playImage = null;
    public MediaPlayer player = null;
    public boolean isPlayerUpdating;
    public TextView currentTimeText;
    public Handler playerHandler;
    public StoryRunnable playerRunnable;
    public CardView recorderCard;
    public CardView playerCard;
    public TextView deleteButton;
    public TextView fullTimeText;
    public AppCompatSeekBar storySeekBar;
    public TextView timerText;
    /**
     * Wall-clock millis set in startRecording right after recorder.start().
     */
    public long recordStartTime;
    public Handler recordHandler;
    public StoryRunnable recordRunnable;
    public TextView tapToRecordText;
    public int recordPosition;
    public boolean isRecording;
    public boolean isBusy;
    public boolean isReadyToRecord = true;
    public Handler timeoutHandler;
    public StoryRunnable timeoutRunnable;
    public boolean isTimeoutScheduled;
    public boolean isPaused;
    public TextView titleText;
    public TextView descriptionText;
    /**
     * Static, so the path outlives this instance and is shared by every instance; showPlayer reads
     * whatever path was last assigned.
     */
    public static String audioFilePath;
    public AccidentItem accidentItem;
    public TextView abTitle;
    public TextView skipText;
    /**
     * Its host is set in onViewCreated and cleared in onDestroyView, so it points at the fragment
     * only while the view exists.
     */
    public final CrashFlowPresenter lifecycleHelper = new CrashFlowPresenter(6);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public final void onAttachToContext() {
    }

    @Override
    public final void onActivityCreated() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.lifecycleHelper.host = this;
        // Runs before the view lookups below.
        setupActionBar();
        nextButton = view.findViewById(R.id.crash_kit_next_button_label);
        skipText = view.findViewById(R.id.skipText);
        recordImage = view.findViewById(R.id.iv_record);
        visualizer = view.findViewById(R.id.visualizer);
        playImage = view.findViewById(R.id.iv_play);
        titleText = view.findViewById(R.id.tv_record_title);
        abTitle = view.findViewById(R.id.tv_ab_title);
        descriptionText = view.findViewById(R.id.tv_crash_kit_record_audio_screen_main_description_text);
        recorderCard = view.findViewById(R.id.card_recorder);
        playerCard = view.findViewById(R.id.card_player);
        deleteButton = view.findViewById(R.id.btn_player_delete);
        currentTimeText = view.findViewById(R.id.tv_story_current_time);
        fullTimeText = view.findViewById(R.id.tv_story_full_time);
        timerText = view.findViewById(R.id.tv_timer);
        tapToRecordText = view.findViewById(R.id.tv_tap_to_record);
        storySeekBar = view.findViewById(R.id.sb_story);
        // Each control gets a listener built with this fragment and a distinct index, which is all
        // that tells the shared listener classes apart.
        view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new StoryClickListener(this, 0));
        view.findViewById(R.id.arrowBack).setOnClickListener(new StoryClickListener(this, 1));
        view.findViewById(R.id.skipText).setOnClickListener(new StoryClickListener(this, 2));
        // Press-and-hold touch listeners for the fast-forward and rewind buttons.
        view.findViewById(R.id.btn_ffw).setOnTouchListener(new PressHoldTouchListener(this, 0));
        view.findViewById(R.id.btn_rewind).setOnTouchListener(new PressHoldTouchListener(this, 1));
        storySeekBar.setOnSeekBarChangeListener(new StorySeekListener(this, 1));
        deleteButton.setOnClickListener(new StoryClickListener(this, 3));
        view.findViewById(R.id.iv_record).setOnClickListener(new StoryClickListener(this, 4));
        view.findViewById(R.id.iv_play).setOnClickListener(new StoryClickListener(this, 5));
        visualizer.setCallback(new CoreHelper(26, this));
        // Without an accidentItem the texts keep their layout values and neither showPlayer nor
        // showRecorder runs, so both cards keep their layout visibility.
        if (accidentItem != null) {
            // Involvement.YOU uses fixed strings; another participant gets their name inserted
            // through formatHtmlResource, or the literal "other" when the name is empty.
            if (accidentItem.involvement == Involvement.YOU) {
                titleText.setText(R.string.crash_kit_record_audio_screen_your_story_label);
                descriptionText.setText(R.string.crash_kit_record_audio_screen_main_description_text);
            } else {
                if (accidentItem.name.isEmpty()) {
                    titleText.setText("Story");
                    descriptionText.setText(AppUtils2.formatHtmlResource(getResourcesContext(), R.string.crash_kit_record_audio_screen_user_side_description_text, "other"));
                } else {
                    titleText.setText(AppUtils2.formatHtmlResource(getResourcesContext(), R.string.crash_kit_record_audio_screen_participant_story_label, accidentItem.name));
                    descriptionText.setText(AppUtils2.formatHtmlResource(getResourcesContext(), R.string.crash_kit_record_audio_screen_user_side_description_text, accidentItem.name));
                }
            }
            // The first entry of recordings is taken as an existing recording, so the screen opens
            // in playback mode instead of recording mode.
            if (accidentItem != null && accidentItem.recordings != null && accidentItem.recordings.size() > 0) {
                audioFilePath = (String) accidentItem.recordings.get(0);
                showPlayer();
            } else {
                // Cleared because the static field may still hold a path assigned by an earlier
                // instance.
                audioFilePath = null;
                showRecorder();
            }
        }
    }

    /**
     * Stops, releases and drops any player, sets a fixed drawable on the play image, cancels the
     * timeout and zeroes the seek bar and time label; view fields are null-checked, so it can run
     * before views are bound.
     */
    public final void resetPlayer() {
        this.isReset = true;
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
        this.player = null;
        if (this.playImage != null) {
            this.playImage.setImageResource(2131231193);
        }
        this.cancelTimeout();
        if (this.storySeekBar != null) {
            this.storySeekBar.setProgress(0);
        }
        if (this.currentTimeText != null) {
            this.currentTimeText.setText(Logger2.formatTime(0));
        }
    }

    public final void startRecording() {
        // Recordings go into a per-accident files directory keyed by the host activity's accident
        // key; the host must be a CrashKitActivity or the cast throws.
        storageDir = ((DirectoryProvider) ServiceLocator.getJobScheduler().boundTo).getFilesDirPath(getHostContext(), ((CrashKitActivity) getHostActivity()).accident.key);
        // Second-resolution timestamp, used for the fallback file name below.
        timestamp = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        File audioFile = null;
        try {
            // createTempFile adds a generated part between the STORY_ prefix and .3gp suffix, so
            // recordings started within the same millisecond still get distinct files.
            audioFile = File.createTempFile("STORY_" + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMdd_HHmmssSSS") + "_", ".3gp",
                    new File(((DirectoryProvider) ServiceLocator.getJobScheduler().boundTo).getFilesDirPath(getHostContext(), ((CrashKitActivity) getHostActivity()).accident.key)));
            audioFilePath = audioFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // If the temp file can't be created, the path falls back to storageDir/timestamp.3gp.
            audioFilePath = storageDir + "/" + timestamp + ".3gp";
        }
        // MediaRecorder needs this order: audio source, then output format, then output file and
        // encoder, all before prepare.
        this.recorder = new MediaRecorder();
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        this.recorder.setOutputFile(audioFilePath);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            // On prepare failure the recorder is released and nulled and the method returns before
            // any UI or state change, so isReadyToRecord and the screen stay as they were.
            this.recorder.prepare();
        } catch (IOException e) {
            Log.e(RecordStoryFragment.TAG, "prepare() failed");
            this.recorder.release();
            this.recorder = null;
            return;
        }
        this.recorder.start();
        recordStartTime = System.currentTimeMillis();
        isRecording = true;
        // A Handler on the calling thread's looper runs recordRunnable (index 2) at once;
        // stopRecording and onDestroy drop this handler and runnable.
        recordHandler = new Handler();
        recordRunnable = new StoryRunnable(this, 2);
        recordHandler.postDelayed(recordRunnable, 0);
        recordImage.setImageResource(2131231196);
        visualizer.setVisibility(View.VISIBLE);
        // The visualizer animates only while animating is true; reset and an immediate invalidate
        // start it from a fresh state.
        visualizer.animating = true;
        visualizer.reset();
        visualizer.postInvalidateDelayed(0);
        tapToRecordText.setText(R.string.crash_kit_record_audio_screen_tap_stop_label);
        // Stays false while a recording is in progress; stopRecording sets it back to true.
        isReadyToRecord = false;
        setAbTitle(false);
    }

    /**
     * The flag is cleared first; the handler and runnable fields are nulled only when a handler
     * exists, so repeated calls are harmless.
     */
    public final void cancelPlayerUpdates() {
        isPlayerUpdating = false;
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(playerRunnable);
            playerHandler = null;
            playerRunnable = null;
        }
    }

    /**
     * Same teardown as cancelPlayerUpdates, for the timeout handler.
     */
    public final void cancelTimeout() {
        isTimeoutScheduled = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(timeoutRunnable);
            timeoutHandler = null;
            timeoutRunnable = null;
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException if no valid audio was captured, for example
     * right after start; that exception is logged and the recorder is still released. With showPlayback false, the
     * recorder card stays visible, but isReadyToRecord is still set to true.
     */
    public final void stopRecording(boolean showPlayback) {
        if(recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(RecordStoryFragment.TAG, "stop() failed");
            }
            recorder.release();
            recorder = null;
        }
        // isRecording drops even when no recorder existed, which stops onResume from restarting
        // the visualizer.
        isRecording = false;
        if (recordHandler != null) {
            recordHandler.removeCallbacksAndMessages(recordRunnable);
            recordHandler = null;
            recordRunnable = null;
        }
        if (showPlayback) {
            // Shows a fixed drawable on the record image, hides and stops the visualizer and
            // restores the tap-to-record label.
            recordImage.setImageResource(2131231194);
            visualizer.setVisibility(View.INVISIBLE);
            visualizer.animating = false;
            visualizer.reset();
            tapToRecordText.setText(R.string.crash_kit_record_audio_screen_tap_record_label);
            // The recorder was stopped and released above, so the file at audioFilePath is
            // finished before showPlayer opens it.
            showPlayer();
        }
        isReadyToRecord = true;
    }
    /**
     * Progress is in milliseconds, matching setMax(getDuration()) in showPlayer, while the label
     * shows whole seconds. Example: position 65400 sets progress 65400 and passes 65 to
     * formatTime.
     */
    public final void updateSeekBar() {
        if (player != null && storySeekBar != null && currentTimeText != null) {
            int position = player.getCurrentPosition();
            storySeekBar.setProgress(position);
            currentTimeText.setText(Logger2.formatTime(position / 1000));
        }
    }

    public final void showPlayer() {
        setAbTitle(false);
        this.playerCard.setVisibility(View.VISIBLE);
        this.recorderCard.setVisibility(View.GONE);
        this.nextButton.setEnabled(true);
        this.skipText.setVisibility(View.GONE);
        // Any earlier player is released before a new one is made, so at most one MediaPlayer is
        // held.
        if (this.player != null) {
            this.player.release();
        }
        this.player = new MediaPlayer();
        this.player.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
        try {
            this.player.setDataSource(audioFilePath);
            // prepare is synchronous; getDuration is in milliseconds, so the full-time label gets
            // whole seconds while the seek bar max gets raw milliseconds.
            this.player.prepare();
            fullTimeText.setText(Logger2.formatTime(player.getDuration() / 1000));
            storySeekBar.setMax(player.getDuration());
        } catch (IOException e) {
            Log.e(RecordStoryFragment.TAG, "prepare() failed");
        }
    }

    /**
     * Shows the recorder card and the skip text and zeroes all three time labels; Next stays
     * disabled until showPlayer enables it.
     */
    public final void showRecorder() {
        this.recorderCard.setVisibility(View.VISIBLE);
        this.playerCard.setVisibility(View.GONE);
        this.skipText.setVisibility(View.VISIBLE);
        this.nextButton.setEnabled(false);
        currentTimeText.setText(Logger2.formatTime(0));
        fullTimeText.setText(Logger2.formatTime(0));
        timerText.setText(Logger2.formatTime(0));
        setAbTitle(true);
    }

    /**
     * true selects the record-audio label used by showRecorder; false selects the story label used
     * while recording and in the player.
     */
    public final void setAbTitle(boolean recorderMode) {
        if (recorderMode) {
            abTitle.setText(R.string.crash_kit_record_audio_label);
        } else {
            abTitle.setText(R.string.crash_kit_story_record_label);
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the record timer, player updates and timeout first, then releases the recorder
        // without calling stop, and the player.
        super.onDestroy();
        isRecording = false;
        if (recordHandler != null) {
            recordHandler.removeCallbacksAndMessages(recordRunnable);
            recordHandler = null;
            recordRunnable = null;
        }
        cancelPlayerUpdates();
        this.cancelTimeout();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the helper's reference to the fragment, pairing with the assignment in
        // onViewCreated.
        this.lifecycleHelper.host = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the visualizer animation only while a recording is in progress, undoing
        // onPause.
        if (visualizer != null && isRecording) {
            visualizer.animating = true;
            visualizer.reset();
            visualizer.postInvalidateDelayed(0);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the visualizer animation stops; the recorder keeps running.
        if (visualizer != null) {
            visualizer.animating = false;
            visualizer.reset();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 200 is handled; recording starts when the first result is granted, and
        // an empty result, as from an interrupted request, does nothing.
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                }
            }
        }
    }

    /**
     * The host must be a CrashKitActivity; swaps in the record screen's action bar layout.
     */
    @Override
    public final void setupActionBar() {
        ((CrashKitActivity) getHostActivity()).setActionBarLayout(R.layout.action_bar_record);
    }
}
