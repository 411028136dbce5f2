package unnamed;

import java.util.ArrayList;

/**
 * One person of a crash-kit accident report: you, another driver, or another person (witness).
 * It is stored as JSON with the report, so its fields are plain values.
 */
public final class AccidentItem {
    public String id;
    /** The key of the accident (MapMarkerData.key) the person belongs to. */
    public String accidentKey;
    public Involvement involvement;
    public String name;
    public String firstName;
    public String lastName;
    public String phone;
    public String licenseNumber;
    public Address address;
    public String avatarPath;
    public String frontLicensePath;
    public String backLicensePath;
    public String insurancePath;
    public String licensePlatePath;
    /** The paths of the person's recorded story; the first one is played. */
    public ArrayList recordings;

    public AccidentItem(String id, String accidentKey, Involvement involvement) {
        this.id = id;
        this.accidentKey = accidentKey;
        this.involvement = involvement;
    }

    public static final class Address {
        public String address1;
        public String address2;
        public String city;
        public String zip;
        public String state;
        public String country;
    }
}
