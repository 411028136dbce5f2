/*
 * Holds a driver's name, age, gender, contact, session and configuration values and turns them
 * into a nested driver_info JSON object, either through Gson annotations or by hand through
 * writeJson. writeJson names each field itself, so a new field reaches that output only if a
 * matching line is also added there. Values come in through setters; only the names and the
 * session id can be read back.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DriverInfo {

    public DriverInfo() {
    }

    @Expose
    @SerializedName("driver_guid")
    private String driverGuid;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("age")
    private Float age;

    /**
     * configGroup starts at 0, so config_group is written as 0, since no setter for it is shown
     * here.
     */
    @Expose
    @SerializedName("config_group")
    private Integer configGroup = 0;

    @Expose
    @SerializedName("iid")
    private Integer iid;

    @Expose
    @SerializedName("contact_phone")
    private String contactPhone;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("session_id")
    private String session_id;

    /**
     * Field initializers run in declaration order, so carrierId takes configGroup's value after
     * that is set, which gives 0. A later change to configGroup would not reach carrierId.
     */
    @Expose
    @SerializedName("carrier_id")
    private Integer carrierId = configGroup;

    @Expose
    @SerializedName("config_id")
    private Integer configId;

    @Expose
    @SerializedName("config_ver")
    private Integer configVer;

    /**
     * Writes a name before opening its object, so the caller must already have an object open on
     * the writer and must close it afterwards. Keys match the SerializedName values, and any
     * IOException from the writer passes up to the caller.
     */
    public final void writeJson(JsonWriter jsonWriter) throws IOException {

        jsonWriter.name("driver_info");
        jsonWriter.beginObject();

        jsonWriter.name("config_group").value(this.configGroup);
        jsonWriter.name("last_name").value(this.lastName);
        jsonWriter.name("gender").value(this.gender);
        jsonWriter.name("driver_guid").value(this.driverGuid);
        jsonWriter.name("age").value(this.age);
        jsonWriter.name("contact_phone").value(this.contactPhone);
        jsonWriter.name("first_name").value(this.firstName);
        jsonWriter.name("carrier_id").value(this.carrierId);
        jsonWriter.name("iid").value(this.iid);
        jsonWriter.name("session_id").value(this.session_id);
        jsonWriter.name("config_id").value(this.configId);
        jsonWriter.name("config_ver").value(this.configVer);


        jsonWriter.endObject();
    }

    /**
     * Sets age to 0.0 rather than null, so writeJson then writes the number 0.0 for age.
     */
    public final void resetAge() {
        this.age = 0.0f;
    }
    public final void setConfigVer(Integer configVer) {
        this.configVer = configVer;
    }

    public final void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public final void setDriverGuid(String driverGuid) {
        this.driverGuid = driverGuid;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setIid(Integer iid) {
        this.iid = iid;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public final String getSessionId() {
        return this.session_id;
    }
}
