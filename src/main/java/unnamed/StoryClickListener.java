package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * The buttons of the story step (RecordStoryFragment): 0 next and 2 skip hand the story to the
 * step's presenter (skip without a recording), 1 goes back, 3 deletes the recording, 4 starts or
 * stops recording (asking for the microphone first, request 200), 5 plays or pauses the recording.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final RecordStoryFragment fragment;
    public final int action;

    public StoryClickListener(RecordStoryFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.lifecycleHelper.handleSubmit();
                return;
            case 1:
                fragment.requireActivity().onBackPressed();
                return;
            case 2:
                RecordStoryFragment.audioFilePath = null;
                fragment.lifecycleHelper.handleSubmit();
                return;
            case 3:
                fragment.resetPlayer();
                if (RecordStoryFragment.audioFilePath != null) {
                    new File(RecordStoryFragment.audioFilePath).delete();
                    RecordStoryFragment.audioFilePath = null;
                }
                fragment.showRecorder();
                return;
            case 4:
                if (fragment.isRecording) {
                    fragment.stopRecording(true);
                } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    fragment.startRecording();
                } else {
                    fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 200);
                }
                return;
            default:
                if (fragment.player == null) {
                    fragment.showPlayer();
                }
                if (fragment.player.isPlaying()) {
                    fragment.player.pause();
                    fragment.isPaused = true;
                    fragment.cancelTimeout();
                    fragment.playImage.setImageResource(2131231193);
                } else {
                    // After a completed or reset playback the story starts again from its beginning.
                    if (fragment.isReset) {
                        fragment.player.seekTo(0);
                        fragment.isReset = false;
                    }
                    fragment.player.start();
                    fragment.isPaused = false;
                    fragment.isTimeoutScheduled = true;
                    fragment.timeoutHandler = new Handler();
                    fragment.timeoutRunnable = new StoryRunnable(fragment, 0);
                    fragment.timeoutHandler.postDelayed(fragment.timeoutRunnable, 0L);
                }
                return;
        }
    }
}
