/*
 * Builds a review screen for the accident held by the hosting CrashKitActivity, which every lookup
 * reaches through getActivity(), so the fragment only works inside that activity. onViewCreated
 * finds the views and attaches numbered click, touch and seek listeners. It then prepares the
 * first audio recording, hosts a map in a child fragment, and fills the photo grid, participant
 * list, car title, date and time. The isReviewMode flag, read once there, picks which buttons
 * show. Playback and progress updates each keep a handler, token and flag, which the two cancel
 * methods clear and onDestroy runs before releasing the player.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.privilia.views.DrivewayCardView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.targatelematics.targadrive.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CrashKitReviewFragment extends BaseFragment implements ReportWrapper {

    public SupportMapFragment mapFragment;
    public GoogleMap map;
    /**
     * Null until prepareAudio creates a player, and null again after onDestroy releases it;
     * updatePosition checks for null so it does nothing in either state.
     */
    public MediaPlayer mPlayer = null;
    public boolean startPlaying = true;
    /**
     * Read only when the view is created, so it has to be set before onViewCreated for the buttons
     * to match the mode.
     */
    public boolean isReviewMode = false;
    public ImageView PlayPause = null;
    public DrivewayCardView photosCard;
    public RecyclerView photosRecycler;
    public DrivewayCardView carCard;
    public TextView carTitleText;
    public RecyclerView participantsRecycler;
    public TextView explanationText;
    public Button submitButton;
    public RelativeLayout buttonsLayout;
    public Button saveButton;
    public TextView locationText;
    public CardView playerCard;

    public FactoryRegistry factoryRegistry;

    /**
     * Its host points at this fragment from onViewCreated until onDetach, which clears it so the
     * state stops referring to a detached fragment.
     */
    public final CrashKitDialogState dialog = new CrashKitDialogState(1);

    public TextView audioDeleteBtn;
    public TextView audioRecordTitle;
    public TextView audioCurrentTime;
    public TextView audioFullTime;
    public AppCompatSeekBar audioSeekBar;

    /**
     * Clears the flag, then removes only the callbacks posted with the token; once the handler is
     * null, a later call only resets the flag.
     */
    public final void cancelPlaybackUpdates() {
        this.playbackRunning = false;
        if (playbackHandler != null) {
            this.playbackHandler.removeCallbacksAndMessages(playbackToken);
            playbackHandler = null;
            playbackToken = null;
        }
    }

    /**
     * Copies the player position in milliseconds to the seek bar, whose maximum prepareAudio sets
     * in the same unit, and to the label in whole seconds. For example, 65400 ms gives progress
     * 65400 and a label built from 65, the 400 ms dropped by integer division.
     */
    public final void updatePosition() {
        if (mPlayer != null && audioSeekBar != null && audioCurrentTime != null) {
            int progress = mPlayer.getCurrentPosition();
            Log.d("tester", "updatePosition: " + progress);
            audioSeekBar.setProgress(progress);
            audioCurrentTime.setText(DateUtils.formatDuration(progress / 1000));
        }
    }

    public Handler playbackHandler;
    public ProgressToken playbackToken;

    public boolean playbackRunning;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both update loops stop before the player is released, and nulling the player afterwards
        // turns any later updatePosition call into a no-op.
        cancelPlaybackUpdates();
        cancelProgressUpdates();

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        dialog.host = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.dialog.host = this;

        PlayPause = (ImageView) view.findViewById(R.id.iv_play);
        playerCard = (CardView) view.findViewById(R.id.card_player);
        audioDeleteBtn = (TextView) view.findViewById(R.id.btn_player_delete);
        audioRecordTitle = (TextView) view.findViewById(R.id.tv_record_title);
        audioCurrentTime = (TextView) view.findViewById(R.id.tv_story_current_time);
        audioFullTime = (TextView) view.findViewById(R.id.tv_story_full_time);
        audioSeekBar = (AppCompatSeekBar) view.findViewById(R.id.sb_story);
        audioRecordTitle.setText(R.string.crash_kit_record_audio_screen_your_story_label);
        photosCard = (DrivewayCardView) view.findViewById(R.id.card_photos);
        photosRecycler = (RecyclerView) view.findViewById(R.id.recycler_photos);
        carCard = (DrivewayCardView) view.findViewById(R.id.card_car);
        carTitleText = (TextView) view.findViewById(R.id.tv_car_title);
        participantsRecycler = (RecyclerView) view.findViewById(R.id.recycler_participants);
        explanationText = (TextView) view.findViewById(R.id.tv_crash_kit_review_screen_explanation_text);
        submitButton = (Button) view.findViewById(R.id.btn_want_submit);
        buttonsLayout = (RelativeLayout) view.findViewById(R.id.rl_buttons);
        ImageView shareIcon = (ImageView) view.findViewById(R.id.iv_share);
        saveButton = (Button) view.findViewById(R.id.crash_kit_save_button_label);
        locationText = (TextView) view.findViewById(R.id.location);
        // Every click listener is a ReviewClickListener on this fragment, told apart only by its
        // integer code, so each control gets its own code.
        view.findViewById(R.id.arrowBack).setOnClickListener(new ReviewClickListener(this, 5));
        view.findViewById(R.id.crash_kit_save_button_label).setOnClickListener(new ReviewClickListener(this, 6));
        view.findViewById(R.id.iv_share).setOnClickListener(new ReviewClickListener(this, 7));
        view.findViewById(R.id.crash_kit_delete_button_label).setOnClickListener(new ReviewClickListener(this, 8));
        view.findViewById(R.id.btn_submit).setOnClickListener(new ReviewClickListener(this, 9));
        view.findViewById(R.id.btn_want_submit).setOnClickListener(new ReviewClickListener(this, 10));
        view.findViewById(R.id.card_date).setOnClickListener(new ReviewClickListener(this, 11));
        view.findViewById(R.id.btn_ffw).setOnTouchListener(new ReviewTouchListener(this, 0));
        view.findViewById(R.id.btn_rewind).setOnTouchListener(new ReviewTouchListener(this, 1));
        audioSeekBar.setOnSeekBarChangeListener(new SeekChangeListener(this, 0));
        view.findViewById(R.id.btn_player_delete).setOnClickListener(new ReviewClickListener(this, 0));
        view.findViewById(R.id.iv_play).setOnClickListener(new ReviewClickListener(this, 1));

        final CrashKitActivity activity = (CrashKitActivity) getActivity();
        final AccidentItem details = activity.accident.details;
        // True only when the accident has details and at least one recording. Null details or an
        // empty list hide the player card; otherwise only the first recording is loaded.
        boolean pbRetainOnRes = false;
        if (details != null)
        {
            ArrayList recordings = details.recordings;
            if (recordings != null && recordings.size() > 0) {
                pbRetainOnRes = true;
            }
        }
        if(pbRetainOnRes == false)
            playerCard.setVisibility(View.GONE);
        else {
            prepareAudio((String) details.recordings.get(0));
        }

        // The value 8 is View.GONE. Review mode hides delete, save, submit and the explanation and
        // shows the buttons row; otherwise the reverse.
        audioDeleteBtn.setVisibility(this.isReviewMode ? 8 : View.VISIBLE);

        saveButton.setVisibility(this.isReviewMode ? 8 : View.VISIBLE);
        submitButton.setVisibility(this.isReviewMode ? 8 : View.VISIBLE);
        explanationText.setVisibility(this.isReviewMode ? 8 : View.VISIBLE);
        buttonsLayout.setVisibility(this.isReviewMode ? View.VISIBLE : 8);

        // getMapAsync hands the map later to MapReadyCallback, so the map field is not set when
        // this method returns.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.map, mapFragment = new SupportMapFragment(), null);
        transaction.commit();

        mapFragment.getMapAsync(new MapReadyCallback(this, 1));

        ArrayList accidentPhotos = ((CrashKitActivity) getActivity()).accident.events;
        // A null or empty events list hides the photos card; otherwise the events fill a
        // four-column grid. The click listeners below are attached either way.
        if((accidentPhotos != null && !accidentPhotos.isEmpty())) {
            photosRecycler.setHasFixedSize(true);
            photosRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            MultiTypeAdapter adapter = new MultiTypeAdapter(accidentPhotos);
            photosRecycler.setAdapter(adapter);
        }else{
            photosCard.setVisibility(View.GONE);
        }

        photosCard.setOnClickListener(new ReviewClickListener(this, 2));
        photosRecycler.setOnClickListener(new ReviewClickListener(this, 3));
        List<AccidentItem> participants = new ArrayList<>();
        DialogHolder eventRecorder = ServiceLocator.getEventRecorder();
        String accidentKey = ((CrashKitActivity) getActivity()).accident.key;
        // The recorder's target must be the party store (AddressUtils).
        List accidents = ((AddressUtils) eventRecorder.target).findByAccident(accidentKey);
        List<AccidentItem> details2 = ResultUtils.collectForKey(((CrashKitActivity) getActivity()).accident.key,
                accidents);
         for (AccidentItem item: details2)
        {
               // The non-null entries marked DRIVER or OTHER (a witness) are listed as participants.
               if (item != null && (item.involvement == Involvement.DRIVER || item.involvement == Involvement.OTHER))
                   participants.add(item);
        }

        participantsRecycler.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        participantsRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // fails early when the fragment is no longer attached
        requireContext();
        DialogHolder participantListener = new DialogHolder(2, this);
        MultiTypeAdapter participantsAdapter = new MultiTypeAdapter(2);
        // The adapter gets its own copy of the participant list, with the DialogHolder above as
        // its item listener.
        participantsAdapter.items = new ArrayList<>(participants);
        participantsAdapter.listener = participantListener;
        participantsRecycler.setAdapter(participantsAdapter);

        VehicleData usedCar = ((CrashKitActivity) getActivity()).accident.vehicleData;
        // Each stored vehicle with the same id sets the title to make, model and year joined by
        // spaces. The last match wins, and no match leaves the layout's text; with no vehicle the
        // "other" label shows.
        if (usedCar != null) {
            for(VehicleData data : (List<VehicleData>) ServiceLocator.getSecureStorage().getVehicles()){
                if(data.getId().equals(usedCar.getId())){
                    carTitleText.setText(data.getDetails().getMake() + " " + data.getDetails().getModel() + " " + data.getDetails().getYear());
                }
            }
        }else carTitleText.setText(R.string.crash_kit_your_car_screen_other_label);

        carCard.setOnClickListener(new ReviewClickListener(this, 4));

        TextView date = (TextView) view.findViewById(R.id.tv_date);
        // Date and time both come from the same accident timestamp.
        date.setText(DateUtils.formatDayMonthYear(((CrashKitActivity) getActivity()).accident.timestamp));

        TextView time = (TextView) view.findViewById(R.id.tv_time);
        time.setText(DateUtils.formatTime12(((CrashKitActivity) getActivity()).accident.timestamp));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_review;
    }

    @Override
    public final void initObservers() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Swaps the host's action bar for the review layout; this cast also needs a CrashKitActivity
     * host.
     */
    @Override
    public final void setupActionBar() {
        ((CrashKitActivity) getActivity()).setActionBarLayout(R.layout.action_bar_review);
    }

    /**
     * Releases any previous player, then prepares the new one synchronously on the calling thread.
     * On success, 125000 ms gives a full-time label from 125 and a seek bar maximum of 125000. An
     * IOException is only logged, leaving an unprepared player in mPlayer and both views
     * unchanged.
     */
    public final void prepareAudio(String recordPath){
        if (this.mPlayer != null) {
            this.mPlayer.release();
        }
        this.mPlayer = new MediaPlayer();
        this.mPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
        try {
            this.mPlayer.setDataSource(recordPath);
            this.mPlayer.prepare();
            audioFullTime.setText(DateUtils.formatDuration(this.mPlayer.getDuration() / 1000));
            audioSeekBar.setMax(this.mPlayer.getDuration());
        } catch (IOException e) {
            Log.e("tester", "prepare() failed");
        }
    }

    /**
     * A second handler, token and flag for progress updates, cleared by cancelProgressUpdates just
     * as the playback trio is.
     */
    public Handler progressHandler;
    public ProgressToken progressToken;
    public boolean storedPosition;

    public int pendingPlayback;

    public boolean progressScheduled;


    /**
     * Mirrors cancelPlaybackUpdates for the progress trio and can likewise be called repeatedly.
     */
    public final void cancelProgressUpdates() {
        this.progressScheduled = false;
        if (progressHandler != null) {
            this.progressHandler.removeCallbacksAndMessages(progressToken);
            progressHandler = null;
            progressToken = null;
        }
    }

}
