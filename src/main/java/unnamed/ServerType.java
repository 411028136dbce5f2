package unnamed;

/**
 * The API stack the app talks to. Its id is what the engineering menu stores under
 * prf_dbg_dmn_api_type_k (0 when never chosen, i.e. production).
 */
public enum ServerType {
    PROD(0),
    DEV(1),
    TEST(2);

    private final int value;

    ServerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** An id that names no stack gives PROD. */
    public static ServerType getTypeById(int id) {
        for (ServerType type : values()) {
            if (type.value == id) {
                return type;
            }
        }
        return PROD;
    }
}
