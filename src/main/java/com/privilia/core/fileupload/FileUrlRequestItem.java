/*
 * Describes one file to upload and turns it into the request body used to ask for an upload URL.
 * The constructor derives the file type and trip timestamp from the file name, and for external
 * device trips it also derives the device id and trip id. fromUploadData then adds the user id,
 * driver guid and md5 from other sources. toJson emits either the app fields or the external
 * device fields, depending on the derived type, and the Parcelable methods carry every field
 * across in one fixed order.
 */
package com.privilia.core.fileupload;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsEvent2;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.CommonUtils3;
import unnamed.FileType;
import unnamed.FileTypeNotFoundException;
import unnamed.MultiRoleAdapter;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.FileMetaDataRecord;

public class FileUrlRequestItem implements Parcelable{
    /**
     * Gson reads and writes these fields under the short serialized keys; the two public external
     * device fields have no annotation, so Gson uses their field names.
     */
    @SerializedName("ii") private int iid;
    @SerializedName("gu") private String guid;
    @SerializedName("av") private final String appVersion;
    @SerializedName("n") private final String fileName;
    @SerializedName("t") private String type;
    @SerializedName("ts") private long tripTs;
    @SerializedName("mm") private String md5;
    public String externalDeviceId = "";
    public int externalDeviceTripId = 0;

    /**
     * The constructor call parses the record's file name before the account values and md5 are
     * filled in, and the app version always comes from ApiClient.versionName.
     */
    public static FileUrlRequestItem fromUploadData(FileMetaDataRecord data, MultiRoleAdapter accountsRepo){
        FileUrlRequestItem item = new FileUrlRequestItem(data.fileName, ApiClient.versionName);
        item.iid = accountsRepo.getUserId();
        item.guid = accountsRepo.getDriverGuid();
        item.md5 = data.md5;
        return item;
    }


    public FileUrlRequestItem(String name, String version){
        fileName = name;
        appVersion = version;
        try {
            Intrinsics.checkNotNullParameter(name, "filename");
            // Enum constants are tried in declaration order, and the first whose name starts the
            // file name wins. The loop returns from inside, so reaching the throw means no prefix
            // matched.
            for(FileType t: FileType.values()) {
                if (StringUtils.startsWith(name, t.name())) {
                    switch (t) {
                        case TRIP_INFO:
                            type = "trip";
                            break;
                        case PING:
                            type = "ping";
                            break;
                        case HF:
                            type = "hf_sensors";
                            break;
                        case CRASH:
                            type = "crash_report";
                            break;
                        case RESEARCH:
                            type = "research_data";
                            break;
                        case APPS_INFO:
                            type = "apps_info";
                            break;
                        case CPU_FREQ:
                            type = "sensors_data";
                            break;
                        case EXT_DEVICE_TRIP:
                            type = "ext_device_trip";
                            break;
                        // A matched constant that is not listed above gets an empty type string.
                        default:
                            type = "";
                            break;
                        }
                    long t0 = 0;
                    try {
                        // The timestamp is the text between "_t_" and the last four characters, so
                        // "PING_t_12345.zip" yields 12345. A name without "_t_", or with
                        // non-digits there, fails here and leaves tripTs at 0.
                        t0 = Long.parseLong(name.substring(name.indexOf("_t_") + 3, name.length() - 4).trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tripTs = t0;
                    // Only external device trips go on to parse ids; every other matched type ends
                    // here.
                    if (!Objects.equals(type, "ext_device_trip")) {
                        return;
                    }
                    // external device id and trip id sit between the type prefix and "_t_"
                    String[] edt = name.substring(FileType.EXT_DEVICE_TRIP.toName().length() + 1, name.indexOf("_t_")).split("_");

                    // A segment such as "abc_42" splits into id "abc" and trip id 42; fewer than
                    // two pieces leaves both fields at their defaults, "" and 0.
                    if(edt.length <= 1) {
                        return;
                    }
                    this.externalDeviceId = edt[0];
                    // stays 0 if the trip id cannot be parsed
                    try {
                    this.externalDeviceTripId = Integer.parseInt(edt[1]);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    return;
                }

            }
            // The exception is caught just below, so an unknown file name only logs a debug event
            // and leaves type null and tripTs 0 instead of failing construction.
            throw new FileTypeNotFoundException();
        } catch (FileTypeNotFoundException e){
            Strings.log("file type not found:  ",name,Analytics.getInstance(), AnalyticsEvent2.debug);
        }
    }

    /**
     * Builds {"file_type", "file_parameters"}, where content_type is always application/zip. For
     * the ext_device_trip type, the external device id and trip id replace the iid, driver_guid
     * and app_ver keys. A JSONException is printed and the object built so far is returned.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("file_type",type);
            JSONObject parameters = new JSONObject();
            parameters.put("content_type","application/zip");
            parameters.put("trip_ts", this.tripTs);
            parameters.put("content_md5", this.md5);
            if (!Objects.equals(this.type, "ext_device_trip")){
                parameters.put("iid", this.iid);
                parameters.put("driver_guid", this.guid);
                parameters.put("app_ver", appVersion);
            } else {
                parameters.put("external_device_id", this.externalDeviceId);
                parameters.put("external_device_trip_id", this.externalDeviceTripId);
            }
            jsonObject.put("file_parameters",parameters);
        } catch(JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor.
        parcel.writeString(fileName);
        parcel.writeString(type);
        parcel.writeString(appVersion);
        parcel.writeString(md5);
        parcel.writeString(guid);
        parcel.writeLong(tripTs);
        parcel.writeInt(iid);
        parcel.writeString(externalDeviceId);
        parcel.writeInt(externalDeviceTripId);
    }

    public static final Parcelable.Creator<FileUrlRequestItem> CREATOR = new FileUrlRequestItemCreator();
    /**
     * Restores all nine fields directly, including the external device ones, without re-running
     * the name parsing done by the other constructor.
     */
    public FileUrlRequestItem(Parcel parcel){
        fileName = parcel.readString();
        type = parcel.readString();
        appVersion = parcel.readString();
        md5 = parcel.readString();
        guid = parcel.readString();
        tripTs = parcel.readLong();
        iid = parcel.readInt();
        externalDeviceId = parcel.readString();
        externalDeviceTripId = parcel.readInt();
    }

    public final int getIid() {
        return this.iid;
    }
    public final String getFileName() {
        return this.fileName;
    }

    public final String getGuid() {
        return guid;
    }

    public final long getTripTs() {
        return tripTs;
    }

    public final String getType() {
        return this.type;
    }

    public final String getAppVersion() {
        return appVersion;
    }
}
