/*
 * Maps the integer codes 1 and 2 to enum constants; forValue scans every constant and returns null
 * for any other code.
 */
package unnamed;

public enum ShapeType {
    STAR(0x1),
    POLYGON(0x2);

    private final int value;

    ShapeType(int value) {
        this.value = value;
    }

    public static ShapeType forValue(int value) {
        for (ShapeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

}
