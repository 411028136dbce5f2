package com.privilia.tag;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.privilia.bestdriver.data.model.VehicleData;
import com.targatelematics.targadrive.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppServices;
import unnamed.BindingHolder;
import unnamed.BleDevice;
import unnamed.BleTagList;
import unnamed.BleTagService;
import unnamed.TagConnectionClickListener;
import unnamed.TagConnectionViewModel;
import unnamed.VehicleStore;

/**
 * The screen that connects a BLE tag to a vehicle, started by the car info screen (VehicleClickListener kind 4)
 * with the vehicle's id as extra "vehicle_id". Its buttons are TagConnectionClickListener's kinds: 0 back, 1 scan,
 * 2 associate the tag found, 3 delete the vehicle's tag (its confirmation is DialogClickListener3's default kind,
 * which removes this screen's device). It fetches the enrollment's tags on start, shows the vehicle's own tag, and
 * shows the tag a scan found until it is associated.
 */
public class TagConnectionActivity extends TagPairingActivity {
    public static int stable;
    public final AtomicBoolean isScanning = new AtomicBoolean(false);
    /** An association was refused; the tags' fetch that follows explains it (explainRefusal). */
    boolean refused;
    public VehicleData vehicleData;
    public BindingHolder binding;

    public String getVehicleId() {
        return getIntent().getStringExtra("vehicle_id");
    }

    public TagConnectionViewModel getViewModel() {
        return (TagConnectionViewModel) getModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_connection);
        binding = new BindingHolder(findViewById(android.R.id.content));
        vehicleData = VehicleStore.getInstance().findVehicle(getVehicleId()).await();
        for (int kind = 0; kind < 4; kind++) {
            ((View) new Object[] {binding.backButton, binding.scanButton, binding.associateButton, binding.deleteButton}[kind])
                    .setOnClickListener(new TagConnectionClickListener(this, kind));
        }
        getViewModel().scanResult.observe(this, found -> {
            isScanning.set(false);
            ((View) binding.progressIcon).clearAnimation();
            ViewKt.setVisible((View) binding.scanProgressSection, false);
            ((View) binding.scanButton).setEnabled(true);
            ViewKt.setVisible((View) binding.deviceFoundSection, found != null);
            ((TextView) binding.macAddressText).setText(found == null ? "" : found.mac);
            // A later scan that finds a tag takes the "not found" text back to the vehicle's own tag.
            ((TextView) binding.tagText).setText(found == null ? getString(R.string.tag_not_found_text) : tagText());
        });
        getViewModel().associationResult.observe(this, associated -> {
            showTag();
            // A refused association (the server refuses a tag that a vehicle of the enrollment holds): the tags are
            // fetched again, and the refusal explained once they are kept (explainRefusal).
            if (!associated) {
                refused = true;
                ((BleTagService) AppServices.bleDeviceRepo).fetchBleTags();
            }
        });
        BleTagList.fetched.observe(this, tags -> {
            if (refused) {
                refused = false;
                explainRefusal();
            }
        });
        getViewModel().connectionResult.observe(this, deleted -> showTag());
        ((BleTagService) AppServices.bleDeviceRepo).fetchBleTags();
        showTag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showTag();
    }

    /** The vehicle's own tag (device: the one a delete removes), as the app's tag list holds it now. */
    void showTag() {
        device = null;
        for (Object tag : AppServices.bleDeviceRepo.getDevices()) {
            if (getVehicleId() != null && getVehicleId().equals(((BleDevice) tag).vehicleID)) {
                device = (BleDevice) tag;
            }
        }
        if (device != null) {
            ViewKt.setVisible((View) binding.deviceFoundSection, false);
        }
        ((TextView) binding.tagText).setText(tagText());
        ViewKt.setVisible((View) binding.deleteButton, device != null);
    }

    /**
     * After a refused association, with the enrollment's tags fetched again: a tag that another vehicle holds is named
     * as the associate tap names it (TagConnectionClickListener kind 2: its driver, no request sent); else the
     * association failed.
     */
    void explainRefusal() {
        if (AppServices.bleDeviceRepo.findDeviceByMacAddress(((TextView) binding.macAddressText).getText().toString()) != null) {
            new TagConnectionClickListener(this, 2).onClick((View) binding.associateButton);
        } else {
            ((TextView) binding.tagText).setText(R.string.tag_association_failed_text);
        }
    }

    /** The vehicle's own tag (device), or that it has none. */
    String tagText() {
        return device == null ? getString(R.string.tag_none_text) : getString(R.string.tag_associated_text, device.mac);
    }
}
