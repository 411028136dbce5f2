package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app reference times of a crash's session data: when the app started (wall clock and
 * elapsed) and when the crash was detected.
 */
public class AppRefTime {
    @Expose
    @SerializedName("app_start_ts")
    public long appStartTs;

    @Expose
    @SerializedName("app_start_elapsed")
    public long appStartElapsed;

    @Expose
    @SerializedName("detection_ts")
    public long detectionTs;

    @Expose
    @SerializedName("detection_dt")
    public String detectionDt;
}
