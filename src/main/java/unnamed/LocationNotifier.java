/*
 * Serves two uses. As a LocationListener2 it forwards each location update to GeoTripManager,
 * tagged with the body string, and its toString can render that body. A second constructor fills
 * it from Firebase Cloud Messaging NotificationParams, reading the standard gcm.n.* keys; it keeps
 * only the body text and fixes kind at 1.
 */
package unnamed;

import com.google.firebase.messaging.NotificationParams;
import android.net.Uri;
import android.text.TextUtils;

import com.privilia.intsdk.model.data.DrvLocation;

public final class LocationNotifier implements LocationListener2 {
    public final int kind;
    public final String body;

    public LocationNotifier(String body, int kind) {
        this.kind = kind;
        this.body = body;
    }

    @Override
    public void onLocationUpdate(DrvLocation location) {
        GeoTripManager manager = GeoTripManager.instance;
        // A location that passes isLocationValid is sent at once for the reason in body. Otherwise
        // the location service is started with the app context, 2, the body and the location.
        if (GeoTripManager.isLocationValid(location)) {
            manager.sendLocationForReason(location, body);
        } else {
            GeoTripManager.startLocationService(AppServices.INSTANCE.getAppContext(), 2, body, location);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Only kind 2 has a custom form, built from "<", the body and '>'; other kinds use
                // Object.toString.
                return HashUtils.appendAndBuild(new StringBuilder("<"), body, '>');
            default:
                return super.toString();
        }
    }


    public LocationNotifier(NotificationParams reactComponent) {
        // kind 1 means toString falls back to Object.toString.
        this.kind = 1;
        String title;
//        Title
        reactComponent.getString("gcm.n.title");
        reactComponent.getLocalizationResourceForKey("gcm.n.title");
        Object[] titleValues = reactComponent.getLocalizationArgsForKey("gcm.n.title");
        String[] titleArgs = null;
        if (titleValues != null) {
            titleArgs = new String[titleValues.length];
            for (int i = 0; i < titleValues.length; i++) {
                // String.valueOf turns a null argument into the text "null" rather than failing.
                title = String.valueOf(titleValues[i]);
                titleArgs[i] = title;
            }
        }
//        Body text
        this.body = reactComponent.getString("gcm.n.body");
        reactComponent.getLocalizationResourceForKey("gcm.n.body");
        Object[] bodyValues = reactComponent.getLocalizationArgsForKey("gcm.n.body");
        String[] bodyArgs = null;
        if (bodyValues != null) {
            bodyArgs = new String[bodyValues.length];
            for (int i = 0; i < bodyValues.length; i++) {
                bodyArgs[i] = String.valueOf(bodyValues[i]);
            }
        }
//        icon
        reactComponent.getString("gcm.n.icon");
//        sound
        if (TextUtils.isEmpty(reactComponent.getString("gcm.n.sound2"))) {
            reactComponent.getString("gcm.n.sound");
        }
//        tag
        reactComponent.getString("gcm.n.tag");
//        color
        reactComponent.getString("gcm.n.color");
//        click_action
        reactComponent.getString("gcm.n.click_action");
//        channel
        reactComponent.getString("gcm.n.android_channel_id");
//        link
        String link = reactComponent.getString("gcm.n.link_android");
        // link_android takes precedence over link. When both are empty, the Uri stays null instead
        // of an empty string being parsed.
        if (TextUtils.isEmpty(link)) {
            link = reactComponent.getString("gcm.n.link");
        }
        Uri parse = TextUtils.isEmpty(link) ? null : Uri.parse(link);
//        image
        String image = reactComponent.getString("gcm.n.image");
//        ticker
        reactComponent.getString("gcm.n.ticker");
//        priority
        reactComponent.getInteger("gcm.n.notification_priority");
//        visibility
        reactComponent.getInteger("gcm.n.visibility");
//        notification_count
        reactComponent.getInteger("gcm.n.notification_count");
//        sticky
        reactComponent.getBoolean("gcm.n.sticky");
//        local_only
        reactComponent.getBoolean("gcm.n.local_only");
//        default_sound
        reactComponent.getBoolean("gcm.n.default_sound");
//        default_vibrate_timings
        reactComponent.getBoolean("gcm.n.default_vibrate_timings");
//        default_light_settings
        reactComponent.getBoolean("gcm.n.default_light_settings");


        // Last the event time, the light settings and the vibrate timings, as the library's
        // Notification reads them.
        reactComponent.getLong("gcm.n.event_time");
        com.google.firebase.messaging.MessagingBridge.getLightSettings(reactComponent);
        reactComponent.getVibrateTimings();
    }



}
