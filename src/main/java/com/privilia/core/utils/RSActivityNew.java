package com.privilia.core.utils;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.DispatchTask;
import unnamed.DispatchingReceiver;

/**
 * The standby reset screen that WorkPolicyHelper.launchStandbyActivity opens (API 28 and below). It closes
 * itself when its display time (show_duration_timeout_key, seconds) runs out (DispatchTask 15, "rs stop:
 * timer") or when the user unlocks the device (DispatchingReceiver kind 18, "rs stop: user").
 */
public class RSActivityNew extends Activity {
    /** The source_key of the last launch. */
    public static int mode;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isStopping;
    private DispatchingReceiver userPresentReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("source_key", 0);
        int timeoutSec = getIntent().getIntExtra("show_duration_timeout_key", 0);
        handler.postDelayed(new DispatchTask(15, this), timeoutSec * 1000L);
        userPresentReceiver = new DispatchingReceiver(18, this);
        registerReceiver(userPresentReceiver, new IntentFilter("android.intent.action.USER_PRESENT"));
    }

    @Override
    public void finish() {
        isStopping = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(userPresentReceiver);
        super.onDestroy();
    }
}
