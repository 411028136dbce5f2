/*
 * Supplies built-in default settings, grouped by static getters, as maps keyed by parameter name:
 * event thresholds, crash detection, extension, passive GPS, turn angles, score lookup tables,
 * sensor rates, level thresholds and score weights. Values are strings even when numeric, or
 * string arrays in the level thresholds, so whoever reads a map must parse each value to the type
 * it needs. Each getter builds and fills a new map on every call and shares no state with the
 * others, so the getters can be called in any order and a caller may edit a returned map without
 * changing what later calls return. The instance method hands out the serializer for this type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.util.HashMap;


public final class ConfigDefaults {

    /**
     * Both G thresholds hold the same 0.25, and the event spacing of 5000 msec is 5 seconds;
     * changing one threshold leaves the other at 0.25.
     */
    public static final HashMap getDetectionThresholds(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        map.put("fAccTreshInG", "0.25");
        map.put("fBrkTreshInG", "0.25");
        map.put("nnMinTimeBetweenEventsMsec", "5000");
        return map;
    }

    /**
     * Key suffixes give the units (sec, msec, mph, g, meters). Some values are written as decimals
     * such as "5.0" or "3.5" and others as plain integers, so a reader that parses every entry as
     * a decimal handles both forms, while an integer parse would fail on the decimal ones.
     */
    public static final HashMap getCrashDetectionParams(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        map.put("post_decel_decision_window_len_sec", "30");
        map.put("almost_full_stop_mph", "2");
        map.put("trip_max_speed_bypass_duration_sec", "300");
        map.put("max_speed_low_thresh_for_car_mph", "25");
        map.put("min_decel_last_speed_before_mph", "20");
        // The only negative entry in this map; the minus sign is part of the text, and
        // Double.parseDouble and Integer.parseInt both accept a leading sign.
        map.put("crash_speed_diff_thresh_mph", "-8");
        map.put("crash_min_speed_before_mph", "15");
        map.put("gps_min_accuracy_m", "50");
        // Together with the max on the next line this forms a 750 to 3000 msec range, so a change
        // to either should keep the min below the max.
        map.put("gps_min_decel_delta_t_msec", "750");
        map.put("gps_max_decel_delta_t_msec", "3000");
        map.put("decel_group_max_dur_sec", "8");
        map.put("crash_offset_for_max_speed_after_sec", "9");
        // With the lookforward on the next line these cover 8000 + 2000 = 10000 msec in total.
        map.put("decel_acc_lookback_msec", "8000");
        map.put("decel_acc_lookforward_msec", "2000");
        // The 30 msec gap limit is shorter than the 35 msec minimum impact duration two lines
        // down.
        map.put("impact_detector_max_gap_msec", "30");
        map.put("impact_iceberg_mag_thresh_g", "3");
        // Min 35 and max 300 msec bound the impact duration; keep the min below the max when
        // tuning.
        map.put("min_impact_duration_msec", "35");
        map.put("max_impact_duration_msec", "300");
        map.put("min_impact_acc_mag_max_g", "5.0");
        map.put("pre_decel_acc_mag_min_high_thresh_g", "1.0");
        map.put("decel_post_decel_speed_in_window_thresh_mph", "10");
        map.put("decel_dist_to_end_of_window_thresh_meters", "60");
        map.put("decel_time_to_near_full_stop_thresh_sec", "8");
        map.put("decel_time_to_full_stop_thresh_sec", "10");
        // The lower bound 3.5 and the upper bound 40 on the next line form a range in the key's
        // units.
        map.put("impact_agg_decel_min_meters_per_s", "3.5");
        map.put("impact_agg_decel_max_meters_per_s", "40");
        map.put("gps_last_speed_before_lookback_msec", "3000");
        // The IMU and barometer log windows use the same values, a 40 sec lookback and a 60 sec
        // duration, so changing one pair leaves the other as it is.
        map.put("imu_log_lookback_sec", "40");
        map.put("imu_log_duration_sec", "60");
        map.put("baro_log_lookback_sec", "40");
        map.put("baro_log_duration_sec", "60");
        // One sampling frequency per sensor for crash logging: 50, 15 and 5.
        map.put("crash_acc_freq", "50");
        map.put("crash_gyro_freq", "15");
        map.put("crash_baro_freq", "5");
        return map;
    }

    public static final HashMap getExtensionParams(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        // 30000 msec is 30 seconds.
        map.put("nnExtentionMSec", "30000");
        map.put("fTreshOfCos", "0.08");
        return map;
    }

    /**
     * Flags and counts are strings too: isPassiveModeSupported is "1", so a reader has to turn
     * that text into a boolean itself.
     */
    public static final HashMap getGpsPassiveParams(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        map.put("fExSpdGpsTreshInMphs", "80");
        map.put("fAccCandGpsTresh", "5");
        // The same magnitude as the "5" above, stored with a minus sign.
        map.put("fBrkCandGpsTresh", "-5");
        map.put("fMinAngle", "60");
        map.put("fLegDistanceM", "50");
        map.put("nMaxValidGPSAccuracy", "50");
        map.put("nMinSpeedForLegDistCalcMPH", "3");
        map.put("isPassiveModeSupported", "1");
        map.put("stayInPassiveConditionSamplesCount", "4");
        map.put("checkPassiveConditionTimeInterval", "6");
        map.put("checkForValidLocationAtLeast", "2");
        map.put("checkSwitchToPassiveTime", "180");
        // At 201 this accuracy is well above the 50 held by nMaxValidGPSAccuracy; the two are
        // separate keys, so tuning one does not move the other.
        map.put("nPassiveGPSAccuracy", "201");
        return map;
    }

    /**
     * The two angle bounds, 70 and 120 degrees, span 50 degrees, and the duration of 2000 msec is
     * 2 seconds.
     */
    public static final HashMap getTurnAngleParams(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        map.put("fMinAngleDeg", "70");
        map.put("fMaxnAngleDeg", "120");
        map.put("nnDeltaAngleDurMsec", "2000");
        return map;
    }

    /**
     * Each table is a single string of three-place decimals separated by commas; splitting on
     * commas and parsing each piece yields the entries in order. Every table ends at 0.000, and
     * most begin with a run of one repeated value before stepping down.
     */
    public static final HashMap getScoreTables(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        // The leading run repeats 180.171, then the table drops to 9.009 and falls in small steps
        // to 0.000.
        map.put("accScoreHiwayTable", "180.171,180.171,180.171,180.171,180.171,180.171,180.171,180.171," +
                "180.171,180.171,180.171,180.171,180.171,180.171,9.009,8.922,8.835,8.748," +
                "8.662,8.575,8.488,8.401,8.315,8.228,8.168," +
                "8.108,8.048,7.988,7.928,7.867,7.807,7.747,7.687," +
                "7.627,7.560,7.494,7.427,7.360,7.294,7.227,7.160," +
                "7.093,7.027,6.941,6.855,6.769,6.683,6.598,6.512," +
                "6.426,6.306,6.186,6.066,5.946,5.826,5.675,5.525," +
                "5.375,5.225,5.025,4.825,4.624,4.424,4.224,4.024," +
                "3.724,3.423,3.123,2.823,2.522,2.222,1.622,1.441,"+
                "1.261,1.171,1.081,0.991,0.901,0.811,0.721,0.631," +
                "0.541,0.480,0.420,0.360,0.324,0.288,0.252,0.216," +
                "0.180,0.162,0.144,0.126,0.108,0.090,0.072,0.054," +
                "0.036,0.018,0.000");
        // Same shape as the table above, with a leading run of 225.250 followed by a drop to
        // 10.887.
        map.put("brkScoreHiwayTable", "225.250,225.250,225.250,225.250,225.250,225.250,225.250,225.250," +
                "225.250,225.250,225.250,225.250,225.250,225.250,10.887,10.812,10.737,10.662," +
                "10.587,10.512,10.437,10.362,10.286,10.203,10.120," +
                "10.036,9.953,9.869,9.786,9.702,9.619,9.536,9.452," +
                "9.369,9.285,9.202,9.118,9.035,8.952,8.868,8.785," +
                "8.678,8.570,8.463,8.356,8.248,8.141,8.034,7.846," +
                "7.659,7.471,7.283,7.133,6.983,6.833,6.682,6.532," +
                "6.282,6.032,5.781,5.406,5.031,4.655,4.280,3.904," +
                "3.529,3.154,2.778,2.027,1.802,1.577,1.352,1.239," +
                "1.126,1.014,0.901,0.826,0.751,0.676,0.601,0.526," +
                "0.451,0.394,0.338,0.282,0.225,0.209,0.193,0.177," +
                "0.161,0.145,0.129,0.113,0.097,0.080,0.064,0.048," +
                "0.032,0.016,0.000");
        // The long tail that starts at 90.883, 83.006 also appears in crnScoreCityTable, which
        // places a few extra values before it.
        map.put("crnScoreHiwayTable", "1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658," +
                "1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658," +
                "1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,90.883,83.006,82.456," +
                "81.905,81.354,80.803,80.252,79.702,79.151,78.600,78.049,77.498,76.948," +
                "76.274,75.601,74.928,74.255,73.581,72.908,72.235,71.562,70.889,70.215," +
                "69.542,68.869,68.196,67.523,66.849,66.176,65.503,64.830,63.618,62.406," +
                "61.194,59.983,58.771,57.256,55.742,54.227,52.712,51.197,49.683,48.168," +
                "46.653,43.624,40.594,38.575,36.555,34.536,31.506,28.477,25.447,22.418," +
                "19.388,16.359,14.541,12.724,10.906,10.300,9.694,9.088,8.179,7.271," +
                "6.362,5.453,4.999,4.544,4.090,3.635,3.272,2.908,2.545,2.181," +
                "1.818,0.909,0.000");
        // After the run of 300.000 this table drops to 5.142, and that tail also appears in
        // exSpeedScoreCityTable.
        map.put("exSpeedScoreHiwayTable", "300.000,300.000,300.000,300.000,300.000,300.000,300.000,300.000,"+
                "300.000,300.000,300.000,300.000,300.000,300.000,300.000,300.000,300.000,300.000," +
                "300.000,5.142,5.053,4.964,4.875,4.786,4.697,4.662,4.628," +
                "4.594,4.560,4.525,4.491,4.457,4.422,4.388,4.354,4.320,4.285," +
                "4.251,4.217,4.183,4.148,4.114,4.080,4.045,4.011,3.968,3.925," +
                "3.883,3.840,3.797,3.754,3.711,3.668,3.583,3.497,3.411," +
                "3.325,3.257,3.188,3.120,3.051,2.983,2.868,2.754," +
                "2.640,2.468,2.297,2.183,2.068,1.954,1.783,1.611," +
                "1.440,1.268,0.926,0.874,0.823,0.720,0.617,0.566," +
                "0.514,0.463,0.411,0.377,0.343,0.309,0.274,0.240," +
                "0.206,0.185,0.165,0.144,0.123,0.103,0.086,0.069," +
                "0.051,0.034,0.017,0.000");
        // A run of 2056.490, then a drop to 102.825 and a steady fall to 0.000.
        map.put("lowSpeedScoreHiwayTable", "2056.490,2056.490,2056.490,2056.490,2056.490,2056.490,2056.490,2056.490," +
                "2056.490,2056.490,2056.490,2056.490,2056.490,2056.490,2056.490,2056.490,2056.490,2056.490," +
                "2056.490,102.825,101.042,99.260,97.478,95.695,93.913,93.228,92.542,91.857,91.171," +
                "90.486,89.800,89.115,88.429,87.744,87.058,86.373,85.687,85.002,84.316,83.631," +
                "82.945,82.260,81.574,80.889,80.203,79.346,78.489,77.632,76.776,75.919,75.062," +
                "74.205,73.348,71.634,69.921,68.207,66.493,65.122,63.751,62.380,61.009," +
                "59.638,57.353,55.068,52.783,49.356,45.928,43.643,41.358,39.073,35.646,32.218," +
                "28.791,25.363,18.508,17.480,16.452,14.395,12.339,11.311,10.282,9.254,8.226," +
                "7.540,6.855,6.169,5.484,4.798,4.113,3.702,3.290,2.879,2.468,2.056,1.714,1.371," +
                "1.028,0.685,0.343,0.000");
        // The city tables have shorter or differently placed leading runs than the highway ones;
        // here 200.190 repeats before the drop to 12.757.
        map.put("accScoreCityTable","200.190,200.190,200.190,200.190,200.190,200.190,200.190,200.190," +
                "200.190,12.757,12.034,11.311,10.732,10.299,10.009,9.913,9.817,9.720,9.624," +
                "9.528,9.431,9.335,9.238,9.142,9.075,9.009,8.942,8.875,8.808,8.742,8.675," +
                "8.608,8.541,8.475,8.401,8.326,8.252,8.178,8.104,8.030,7.956,7.882,7.807," +
                "7.712,7.617,7.521,7.426,7.331,7.235,7.140,7.007,6.873,6.740," +
                "6.606,6.473,6.306,6.139,5.972,5.805,5.583,5.361,5.138," +
                "4.916,4.693,4.471,4.137,3.804,3.470,3.136,2.803," +
                "2.469,1.802,1.602,1.401,1.301,1.201,1.101,1.001," +
                "0.901,0.801,0.701,0.601,0.534,0.467,0.400,0.360," +
                "0.320,0.280,0.240,0.200,0.180,0.160,0.140,0.120," +
                "0.100,0.080,0.060,0.040,0.020,0.000");
        map.put("brkScoreCityTable", "250.278,250.278,250.278,250.278,250.278,250.278,250.278,250.278,"+
                "250.278,12.514,12.430,12.347,12.264,12.180,12.097,12.013,11.930,11.847,11.763,"+
                "11.680,11.596,11.513,11.429,11.337,11.244,11.151,11.059,10.966,10.873,10.781,"+
                "10.688,10.595,10.502,10.410,10.317,10.224,10.132,10.039,9.946,9.854,9.761,"+
                "9.642,9.522,9.403,9.284,9.165,9.046,8.927,8.718,8.509,8.301,8.092,"+
                "7.925,7.759,7.592,7.425,7.258,6.980,6.702,6.424,6.007,"+
                "5.590,5.172,4.755,4.338,3.921,3.504,3.087,2.253,2.002," +
                "1.752,1.502,1.377,1.251,1.126,1.001,0.918,0.834," +
                "0.751,0.667,0.584,0.501,0.438,0.375,0.313,0.250," +
                "0.232,0.215,0.197,0.179,0.161,0.143,0.125,0.107,0.089,"+
                "0.072,0.054,0.036,0.018,0.000");
        // From 90.883 to the end this matches crnScoreHiwayTable, but the strings are separate, so
        // editing one leaves the other unchanged.
        map.put("crnScoreCityTable", "1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658," +
                "1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658,1817.658," +
                "1817.658,96.700,95.638,94.300,93.000,91.130,90.883,83.006,82.456,81.905,81.354,80.803,80.252," +
                "79.702,79.151,78.600,78.049,77.498,76.948,76.274,75.601,74.928,74.255,73.581," +
                "72.908,72.235,71.562,70.889,70.215,69.542,68.869,68.196,67.523,66.849,66.176," +
                "65.503,64.830,63.618,62.406,61.194,59.983,58.771,57.256,55.742,54.227,52.712," +
                "51.197,49.683,48.168,46.653,43.624,40.594,38.575,36.555,34.536,31.506,28.477,25.447," +
                "22.418,19.388,16.359,14.541,12.724,10.906,10.300,9.694,9.088,8.179,7.271,6.362," +
                "5.453,4.999,4.544,4.090,3.635,3.272,2.908,2.545,2.181,1.818,0.909,0.000");
        // Between the 300.000 run and the shared 5.142 tail this table adds 6.346, 6.061, 5.793,
        // 5.544 and 5.321.
        map.put("exSpeedScoreCityTable", "300.000,300.000,300.000,300.000,300.000,300.000,300.000,300.000," +
                "300.000,300.000,300.000,300.000,300.000,300.000,6.346,6.061,5.793,5.544,5.321,5.142," +
                "5.053,4.964,4.875,4.786,4.697,4.662,4.628,4.594,4.560,4.525,4.491,4.457,4.422," +
                "4.388,4.354,4.320,4.285,4.251,4.217,4.183,4.148,4.114,4.080,4.045,4.011,3.968,3.925," +
                "3.883,3.840,3.797,3.754,3.711,3.668,3.583,3.497,3.411,3.325,3.257,3.188," +
                "3.120,3.051,2.983,2.868,2.754,2.640,2.468,2.297,2.183,2.068,1.954,1.783," +
                "1.611,1.440,1.268,0.926,0.874,0.823,0.720,0.617,0.566,0.514,0.463,0.411," +
                "0.377,0.343,0.309,0.274,0.240,0.206,0.185,0.165,0.144,0.123,0.103,0.086," +
                "0.069,0.051,0.034,0.017,0.000");
        // A run of 2089.314, then a drop to 104.466 and a steady fall to 0.000.
        map.put("lowSpeedScoreCityTable", "2089.314,2089.314,2089.314,2089.314,2089.314,2089.314,2089.314,2089.314," +
                "2089.314,2089.314,2089.314,2089.314,2089.314,2089.314,2089.314,2089.314,2089.314,2089.314," +
                "2089.314,104.466,102.655,100.844,99.033,97.223,95.412,94.716,94.019,93.323,92.626," +
                "91.930,91.233,90.537,89.840,89.144,88.448,87.751,87.055,86.358,85.662,84.965," +
                "84.269,83.573,82.876,82.180,81.483,80.613,79.742,78.872,78.001,77.130,76.260," +
                "75.389,74.519,72.778,71.037,69.296,67.554,66.162,64.769,63.376,61.983," +
                "60.590,58.269,55.947,53.626,50.144,46.661,44.340,42.018,39.697," +
                "36.215,32.733,29.250,25.768,18.804,17.759,16.715,14.625,12.536," +
                "11.491,10.447,9.402,8.357,7.661,6.964,6.268,5.572,4.875,4.179," +
                "3.761,3.343,2.925,2.507,2.089,1.741,1.393,1.045,0.696,0.348,0.000");
        // These values run from 1.000 down to 0.000 instead of large scores. Some separators
        // include a space, so splitting on commas alone leaves pieces with surrounding blanks.
        // Double.parseDouble trims whitespace and still parses them, but a plain string comparison
        // would not match.
        map.put("phoneCallTable", "1.000,1.000,1.000,1.000,1.000,1.000,1.000,1.000,"+
                "1.000,1.000,1.000,1.000,1.000,1.000,1.000,0.600," +
                "0.595,0.591,0.586,0.582, 0.577,0.572,0.568,0.563,0.558,0.554,0.549,0.545,0.540,0.535, " +
                "0.531,0.526,0.522,0.517,0.512,0.508,0.503,0.498,0.494,0.489, " +
                "0.485,0.480,0.475,0.471,0.466,0.462,0.457,0.452,0.448,0.443, " +
                "0.438,0.434,0.429,0.425,0.420,0.415,0.411,0.406,0.402,0.397, " +
                "0.392,0.388,0.383,0.378,0.374,0.369,0.365,0.360,0.355,0.351, " +
                "0.346,0.342,0.337,0.332,0.328,0.323,0.318,0.314,0.309,0.305, " +
                "0.300,0.288,0.276,0.263,0.251,0.239,0.227,0.214,0.202,0.190, " +
                "0.178,0.166,0.153,0.141,0.129,0.117,0.104,0.092,0.080,0.040, " +
                "0.000");
        // Same shape as phoneCallTable, with spaced separators as well, but the step after the
        // 1.000 run goes to 0.500 instead of 0.600.
        map.put("phoneUseTable", "1.000,1.000,1.000,1.000,1.000,1.000,1.000,1.000,1.000,1.000, "+
                "1.000,1.000,1.000,1.000,1.000,0.500,0.495,0.491,0.486,0.482, 0.477,0.472,0.468,0.463,0.458,0.454,0.449,0.445,0.440,0.435, "+
                "0.431,0.426,0.422,0.417,0.412,0.408,0.403,0.398,0.394,0.389, "+
                "0.385,0.380,0.375,0.371,0.366,0.362,0.357,0.352,0.348,0.343, "+
                "0.338,0.334,0.329,0.325,0.320,0.315,0.311,0.306,0.302,0.297, "+
                "0.292,0.288,0.283,0.278,0.274,0.269,0.265,0.260,0.255,0.251, "+
                "0.246,0.242,0.237,0.232,0.228,0.223,0.218,0.214,0.209,0.205, "+
                "0.200,0.192,0.183,0.175,0.167,0.158,0.150,0.142,0.133,0.125, "+
                "0.117,0.108,0.100,0.092,0.083,0.075,0.067,0.058,0.050,0.025, "+
                "0.000");
        return map;
    }

    public static final HashMap getSensorRates(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        // Both sensors default to 30, and the key carries no unit suffix.
        map.put("Accel", "30");
        map.put("Gyro", "30");
        return map;
    }

    /**
     * This getter alone is typed: each key maps to a three-element String array in ascending
     * order, such as Accel 0.2 < 0.4 < 0.45 and ExSpeed 75 < 85 < 90. A new array is built for
     * every key on each call. The raw return type hides the String[] values, so callers must cast
     * them.
     */
    public static final HashMap getLevelThresholds(ConfigDefaults defaults) {
        HashMap<String, String[]> map = new HashMap<>();
        map.put("Accel", new String[]{"0.2", "0.4", "0.45"});
        map.put("Brake", new String[]{"0.2", "0.4", "0.45"});
        map.put("Corner", new String[]{"0.2", "0.4", "0.45"});
        map.put("ExSpeed", new String[]{"75", "85", "90"});
        return map;
    }

    /**
     * Within each group the weights sum to one: highway safety 0.2+0.1+0.0+0.7+0 = 1.0, city
     * safety 0.4+0.5+0.1+0+0 = 1.0, gas 0.2+0+0+0.3+0.5 = 1.0. Zero is written both as "0" and as
     * "0.0", which parse to the same number.
     */
    public static final HashMap getScoreWeights(ConfigDefaults defaults) {
        HashMap map = new HashMap();
        map.put("accScoreSafetyWeightHighway", "0.2");
        map.put("brkScoreSafetyWeightHighway", "0.1");
        map.put("crnScoreSafetyWeightHighway", "0.0");
        map.put("exSpeedScoreSafetyWeightHighway", "0.7");
        map.put("lowSpeedScoreSafetyWeightHighway", "0");
        map.put("accScoreSafetyWeightCity", "0.4");
        map.put("brkScoreSafetyWeightCity", "0.5");
        map.put("crnScoreSafetyWeightCity", "0.1");
        map.put("exSpeedScoreSafetyWeightCity", "0");
        map.put("lowSpeedScoreSafetyWeightCity", "0");
        map.put("accScoreGasWeight", "0.2");
        map.put("brkScoreGasWeight", "0");
        map.put("crnScoreGasWeight", "0");
        map.put("exSpeedScoreGasWeight", "0.3");
        map.put("lowSpeedScoreGasWeight", "0.5");
        // These two weights, 0.2 and 0.3, belong to none of the groups above and sum to 0.5 on
        // their own.
        map.put("phoneCallScoreWeight", "0.2");
        map.put("distractedDrivingScoreWeight", "0.3");
        map.put("relativeRiskFactorForCall", "2");
        return map;
    }

    /**
     * Returns the object held in ConfigDefaultsSerializer.INSTANCE instead of creating a
     * serializer per call.
     */
    public final KSerializer serializer() {
        return ConfigDefaultsSerializer.INSTANCE;
    }
}
