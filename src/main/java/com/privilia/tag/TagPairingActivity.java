package com.privilia.tag;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BleDevice;
import unnamed.TagConnectionModel;
import unnamed.TagConnectionViewModel;

/**
 * The tag pairing screen's role that DialogClickListener3's default kind acts on: the BLE tag the user chose
 * (device, null until one is chosen) and the model that is told the outcome of removing it (TagClient).
 */
public class TagPairingActivity extends AppCompatActivity {
    public static int initMarker;
    public BleDevice device;

    public TagConnectionModel getModel() {
        return new ViewModelProvider(this).get(TagConnectionViewModel.class);
    }
}
