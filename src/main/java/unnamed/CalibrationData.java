package unnamed;

/**
 * The tag's self-calibration reply: its calibration state and the nine calibration values, in reply order.
 */
public final class CalibrationData {
    public final CalibrationState state;
    public final float[] values;

    public CalibrationData(CalibrationState state, float v0, float v1, float v2, float v3, float v4, float v5,
                           float v6, float v7, float v8) {
        this.state = state;
        this.values = new float[]{v0, v1, v2, v3, v4, v5, v6, v7, v8};
    }
}
