package com.privilia.tag;

import androidx.appcompat.app.AppCompatActivity;

import com.privilia.bestdriver.data.model.VehicleData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The screen that connects a BLE tag to a vehicle, started by the car info screen (VehicleClickListener kind 4)
 * with the vehicle's id as extra "vehicle_id". TagConnectionClickListener reads the vehicle it is for and marks
 * it scanning while a scan runs.
 */
public class TagConnectionActivity extends AppCompatActivity {
    public static int stable;
    public final AtomicBoolean isScanning = new AtomicBoolean(false);
    public VehicleData vehicleData;

    public String getVehicleId() {
        return getIntent().getStringExtra("vehicle_id");
    }
}
