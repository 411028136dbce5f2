/*
 * Vehicle or travel kinds, each with a display label that toString returns instead of the constant
 * name; valueOf still expects the constant name.
 */
package unnamed;

public enum VehicleType {
    NONE("None"),
    DRIVER("Driver"),
    BUS("Bus"),
    TRAIN("Train"),
    TAXI("Taxi"),
    AIRPLANE("Airplane"),
    BICYCLE("Bicycle / E-Bike"),
    PASSENGER("Passenger"),
    MOTOR_BIKE("Motorbike / Scooter"),
    KICK_SCOOTER("Kick Scooter / E-Scooter"),
    OTHER_VEHICLE("Other Vehicle");

    private final String text;

    VehicleType(String text) {

        this.text = text;
    }

    /**
     * For example, MOTOR_BIKE prints as "Motorbike / Scooter".
     */
    @Override
    public String toString() {
        return text;
    }
}
