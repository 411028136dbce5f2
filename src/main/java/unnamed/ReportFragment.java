package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The photos step of the accident report: photos of the scene are taken with the camera or picked
 * from the gallery (through CameraPhotoHelper and the crop screen), kept in the accident's
 * directory and listed on the accident (MapMarkerData.events). Next or skip hands on to the review;
 * opened from the review (returnOnSubmit) it goes back there instead.
 */
public class ReportFragment extends BaseFragment implements ReportWrapper {
    public final CrashFlowPresenter holder = new CrashFlowPresenter(3);
    public boolean returnOnSubmit;
    public RecyclerView photosRecycler;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public final void setupActionBar() {
        ((CrashKitActivity) getHostActivity()).setActionBarLayout(R.layout.action_bar_report);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.holder.host = this;
        setupActionBar();
        view.findViewById(R.id.arrowBack).setOnClickListener(new PickerClickListener(this, 0));
        view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new PickerClickListener(this, 1));
        view.findViewById(R.id.btn_take_photo).setOnClickListener(new PickerClickListener(this, 2));
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(new PickerClickListener(this, 3));
        view.findViewById(R.id.skipText).setOnClickListener(new PickerClickListener(this, 4));
        photosRecycler = view.findViewById(R.id.recycler_photos);
        photosRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        showPhotos();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.holder.host = null;
    }

    public final void showPhotos() {
        ArrayList photos = ((CrashKitActivity) getHostActivity()).accident.events;
        MultiTypeAdapter adapter = new MultiTypeAdapter(photos != null ? photos : new ArrayList());
        // A photo's tap (MultiClickListener kind 4) opens the photo source dialog for this step.
        adapter.listener = new FragmentScrollCallback(this);
        photosRecycler.setAdapter(adapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CameraPhotoHelper.handleCropResult(getActivity(), requestCode, resultCode, data, new PhotoCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                addPhoto(bitmap);
            }
        });
    }

    /**
     * Writes the photo as a JPEG into the accident's directory and adds its path to the accident.
     */
    public final void addPhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        CrashKitActivity activity = (CrashKitActivity) getHostActivity();
        String dir = ((DirectoryProvider) ServiceLocator.getJobScheduler().boundTo).getFilesDirPath(getHostContext(), activity.accident.key);
        File file = new File(dir, "PHOTO_" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getHostContext(), "The photo could not be saved.", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.accident.events == null) {
            activity.accident.events = new ArrayList();
        }
        activity.accident.events.add(file.getAbsolutePath());
        if (getView() != null) {
            showPhotos();
        }
    }
}
