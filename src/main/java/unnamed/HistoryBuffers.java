package unnamed;

/**
 * The trip detector's history: per kind, parallel arrays filled from slot 0 and a count of the
 * slots used. Times are relative to the detector start. Gyro and GPS snapshots are kept up to 200
 * and brake and deceleration entries up to 1000, the caps their writers check; the acceleration
 * entries match the deceleration ones. A, B and C are the shock, knock and roll event times, in
 * ascending order.
 */
public final class HistoryBuffers {
    static final int SNAPSHOTS = 200;
    static final int EVENTS = 1000;

    /** 1 while the detector clears the buffers. */
    public int resetting;

    public int gyroCount;
    public final long[] gyroTimes = new long[SNAPSHOTS];
    public final float[] gyroValues = new float[SNAPSHOTS];
    public final float[] gyroRates = new float[SNAPSHOTS];
    public final double[] gyroAnglesX = new double[SNAPSHOTS];
    public final double[] gyroAnglesY = new double[SNAPSHOTS];
    public final float[] gyroAnglesZ = new float[SNAPSHOTS];
    public final int[] gyroStates = new int[SNAPSHOTS];
    public final float[] gyroScales = new float[SNAPSHOTS];

    public int gpsCount;
    public final long[] gpsTimes = new long[SNAPSHOTS];
    public final float[] gpsSpeeds = new float[SNAPSHOTS];
    public final float[] gpsHeadings = new float[SNAPSHOTS];
    public final double[] gpsLats = new double[SNAPSHOTS];
    public final double[] gpsLons = new double[SNAPSHOTS];
    public final float[] gpsAccuracies = new float[SNAPSHOTS];
    public final int[] gpsStates = new int[SNAPSHOTS];
    public final float[] gpsStateValues = new float[SNAPSHOTS];

    public int decelCount;
    public final long[] decelTimes = new long[EVENTS];
    public final float[] decelDists = new float[EVENTS];
    public final float[] decelSpeeds = new float[EVENTS];
    public final double[] decelLats = new double[EVENTS];
    public final double[] decelLons = new double[EVENTS];
    public final float[] decelAccuracies = new float[EVENTS];
    public final int[] decelStates = new int[EVENTS];
    public final float[] decelStateValues = new float[EVENTS];
    public final float[] decelExtras = new float[EVENTS];

    public int accelCount;
    public final long[] accelTimes = new long[EVENTS];
    public final float[] accelSpeeds = new float[EVENTS];
    public final float[] accelHeadings = new float[EVENTS];
    public final double[] accelLats = new double[EVENTS];
    public final double[] accelLons = new double[EVENTS];
    public final float[] accelAccuracies = new float[EVENTS];
    public final int[] accelStates = new int[EVENTS];
    public final float[] accelStateValues = new float[EVENTS];

    public int brakeCount;
    public final long[] brakeTimes = new long[EVENTS];
    public final float[] brakeSpeeds = new float[EVENTS];
    public final double[] brakeStartSpeeds = new double[EVENTS];
    public final float[] brakeAccuracies = new float[EVENTS];
    public final int[] brakeStates = new int[EVENTS];
    public final long[] brakeDurations = new long[EVENTS];
    public final double[] brakeLats = new double[EVENTS];
    public final double[] brakeLons = new double[EVENTS];
    public final double[] brakeXs = new double[EVENTS];
    public final double[] brakeYs = new double[EVENTS];

    public int countA;
    public final long[] valuesA = new long[EVENTS];
    public int countB;
    public final long[] valuesB = new long[EVENTS];
    public int countC;
    public final long[] valuesC = new long[EVENTS];

    /** How many of the first countA shock times are at or before the given time. */
    public int countUntilA(long time) {
        return countUntil(valuesA, countA, time);
    }

    public int countUntilB(long time) {
        return countUntil(valuesB, countB, time);
    }

    public int countUntilC(long time) {
        return countUntil(valuesC, countC, time);
    }

    private static int countUntil(long[] values, int count, long time) {
        int n = 0;
        while (n < count && values[n] <= time) {
            n++;
        }
        return n;
    }
}
