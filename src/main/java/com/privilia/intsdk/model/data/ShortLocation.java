/*
 * Compact location sample holding mph speed, timestamp, a latitude-longitude list and accuracy in
 * metres, with Gson names. setLatLong builds the two-element list that toJsonObject later reads as
 * index 0 for latitude and index 1 for longitude. toJsonObject writes the same keys as the Gson
 * names, except that the coordinates go out as a nested {"lat","lon"} object rather than an array.
 */
package com.privilia.intsdk.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortLocation {

    @SerializedName("speed_mph")
    @Expose
    private Float speedMph;
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("lat_long")
    @Expose
    private List<Double> latLong = new ArrayList<>();
    @SerializedName("accur_m")
    @Expose
    private Integer accurM;

    public final Integer getAccurM() {
        return this.accurM;
    }

    public final List getLatLong() {
        return this.latLong;
    }

    public final Float getSpeedMph() {
        return this.speedMph;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final void setAccurM(Integer accurM) {
        this.accurM = accurM;
    }

    /**
     * Each call builds a new list, so a list obtained earlier from getLatLong is left unchanged.
     */
    public final void setLatLong(double latitude, double longitude) {
        List<Double> list = new ArrayList<>();
        list.add(latitude);
        list.add(longitude);
        this.latLong = list;
    }


    public final void setSpeedMph(Float speedMph) {
        this.speedMph = speedMph;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }


    public final JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();

        try {
            JSONObject helperJSONObj = new JSONObject();

            // All four keys are written only when at least two coordinates exist; with fewer the
            // object is empty. org.json's put with a null value removes the key, so an unset
            // accuracy, speed or timestamp is left out.
            if (this.latLong != null && this.latLong.size() > 1) {
                helperJSONObj.put("lat", this.latLong.get(0));
                helperJSONObj.put("lon", this.latLong.get(1));
                jsonObj.put("lat_long", helperJSONObj);
                jsonObj.put("accur_m", this.accurM);
                jsonObj.put("speed_mph", this.speedMph);
                jsonObj.put("timestamp", this.timestamp);
            }
        } catch (JSONException e) {
            // On failure the keys already written stay, so a partly filled object is returned.
            e.printStackTrace();
        }

        return jsonObj;
    }

    @Override
    public final String toString() {
        return "ShortLocation{speedMph=" + this.speedMph + ", timestamp=" + this.timestamp + ", latLong=" + this.latLong + ", accurM=" + this.accurM + "}";
    }
}
