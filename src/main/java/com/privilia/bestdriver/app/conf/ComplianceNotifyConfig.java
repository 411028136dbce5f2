package com.privilia.bestdriver.app.conf;

import com.google.gson.annotations.SerializedName;

public class ComplianceNotifyConfig {

    /**
     * Gson keeps these initial values for any key missing from the JSON.
     */
    @SerializedName("enabled")
    private int enabled = 1;

    @SerializedName("notif_start_time")
    private int starTimeWindow = (7 * 3600);//seconds

    @SerializedName("notif_end_time")
    private int endTimeWindow = (21 * 3600);//seconds

    /**
     * The default is 4 * 3600 = 14400 seconds.
     */
    @SerializedName("prompt_freq_interval_sec")
    private int promtFreqIntervalSec = (4 * 3600);//seconds

}
