package unnamed;

import com.google.gson.stream.JsonWriter;
import com.privilia.core.data.device.device_events.monitors.TouchMonitorLog;

import java.io.IOException;
import java.util.List;

/**
 * A device event with the screen touches seen in it and whether the app could draw over other
 * apps at the time ("screen_touch").
 */
public final class ScreenTouchEvent extends Event {
    public final List<TouchMonitorLog.ScreenTouch> touches;
    public final boolean canDrawOverlays;

    public ScreenTouchEvent(String type, long timestamp, String timing, String sessionType,
                            List<TouchMonitorLog.ScreenTouch> touches, boolean canDrawOverlays) {
        super(timestamp, type, timing, sessionType);
        this.touches = touches;
        this.canDrawOverlays = canDrawOverlays;
    }

    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        super.writeTo(writer);
        writer.name("screen_touches");
        writer.beginArray();
        for (TouchMonitorLog.ScreenTouch touch : touches) {
            touch.write(writer);
        }
        writer.endArray();
        writer.name("can_draw_overlays").value(canDrawOverlays);
    }
}
