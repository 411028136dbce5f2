package unnamed;

/**
 * One driver of an enrollment as the server lists it; UserItemRepository.convertToItems copies each
 * into a DriverData.
 */
public final class DriverRow {
    public String id;
    public String firstName;
    public String lastName;
    public String email;
    public boolean primary;
    public boolean active;
    public String driverGuid;
    public String phoneNumber;
    public String status;
    public String role;
    public String photoUrl;
}
