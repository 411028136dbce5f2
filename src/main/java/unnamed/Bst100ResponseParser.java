/*
 * Parses the device's text replies and events into ParseResult values: a SuccessResult around a
 * parsed object, a ParseFailure with a reason, or a ParseIncomplete when no full line has arrived.
 * parseResponse first frames a line through the inherited parserState. It then handles trip, crash
 * and HBM acknowledgements by their state field or field count, and sends everything else to the
 * parser registered for its command prefix in parsersByPrefix. Setup replies are rewritten into
 * their "?" query form and passed to inherited parsers. The helpers catch their own exceptions and
 * report them as UNEXPECTED_INPUT or null rather than throwing.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Bst100ResponseParser extends DeviceResponseParser {
    /**
     * The "?" prefixes mark setup-query replies and "0"/"1" the state replies; parseResponse
     * matches these exact spellings, and the substring offsets in the setup helpers depend on the
     * lengths of "+ACK:TRIP" and "+ACK:CRA"/"+ACK:HBM".
     */
    public final String tripAckUnknownPrefix = "+ACK:TRIP,?";
    public final String tripAckZeroPrefix = "+ACK:TRIP,0";
    public final String tripAckOnePrefix = "+ACK:TRIP,1";
    public final String hbmAckUnknownPrefix = "+ACK:HBM,?";
    public final String hbmAckZeroPrefix = "+ACK:HBM,0";
    public final String hbmAckOnePrefix = "+ACK:HBM,1";
    /**
     * The numeric constants are returned unchanged by the threshold and fieldsPerEvent overrides
     * below, so editing one changes what those methods report.
     */
    public final int maxReadLength = 20;
    public final String craAckUnknownPrefix = "+ACK:CRA,?";
    public final String craAckZeroPrefix = "+ACK:CRA,0";
    public final String craAckOnePrefix = "+ACK:CRA,1";
    public final int maxWriteLength = 20;
    public final int maxAttempts = 10;
    public final int minPrefixLength = 3;
    public final int timeoutSeconds = 30;
    /**
     * Maps a command prefix to its parser; parseResponse casts the value to Transformer and calls
     * transform with the framed line. Both "+ACK:P,4" and "+EVT:BPL" route to the battery parser,
     * while the "0"/"1" TRIP, CRA and HBM replies are handled in parseResponse before this table
     * is consulted.
     */
    public final Map parsersByPrefix = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair("+ACK:P,1",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseDeviceInfo", "parseDeviceInfo(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 11)),
            new kotlin.Pair("+ACK:P,4",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseBatteryInfoResponse", "parseBatteryInfoResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 12)),
            new kotlin.Pair("+EVT:BPL",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseBatteryInfoResponse", "parseBatteryInfoResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 13)),
            new kotlin.Pair("+ACK:HBM,?",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseDrivingEventsSetupInfoResponseV1", "parseDrivingEventsSetupInfoResponseV1(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 14)),
            new kotlin.Pair("+ACK:TRIP,?",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseTripSetupInfoResponseV1", "parseTripSetupInfoResponseV1(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 15)),
            new kotlin.Pair("+ACK:P,5",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseTripCountResponse", "parseTripCountResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 16)),
            new kotlin.Pair("+ACK:TRIP,1",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseTripStateUpdateResponseV1", "parseTripStateUpdateResponseV1(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 17)),
            new kotlin.Pair("+EVT:TRIP",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseTripStateEventV1", "parseTripStateEventV1(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 18)),
            new kotlin.Pair("+ACK:P,8",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseBrakingResponse", "parseBrakingResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 19)),
            new kotlin.Pair("+ACK:P,9",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseAccelerationResponse", "parseAccelerationResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 5)),
            new kotlin.Pair("+ACK:P,10",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseCorneringResponse", "parseCorneringResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 6)),
            new kotlin.Pair("+EVT:HBM",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseSingleDrivingEvent", "parseSingleDrivingEvent(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 7)),
            new kotlin.Pair("+ACK:CRA,?",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseCarCrashSetupInfoResponseV1", "parseCarCrashSetupInfoResponseV1(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 8)),
            new kotlin.Pair("+ACK:P,7",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseCarCrashResponse", "parseCarCrashResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 9)),
            new kotlin.Pair("+EVT:CRA",
                    new ParserReference(1, this, Bst100ResponseParser.class, "parseCarCrashEventV1", "parseCarCrashEventV1(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 10)));

    /**
     * Reads one of two battery formats, each of which must end in "OK". The ACK form carries only
     * a raw reading, from which the level is derived. The EVT form carries a level and a decimal
     * value that is scaled by 1000.
     */
    public static final ParseResult parseBatteryInfoResponse(Bst100ResponseParser parser, String response) {
        BatteryInfo batteryInfo = null;
        try {
            if (StringsKt.startsWith(response, "+ACK:P,4", false) && StringsKt.endsWith(response, "OK", false)) {
                // Trace: "+ACK:P,4,2500,OK" becomes "2500,OK" after the prefix and "2500" before
                // ",OK", and the first field is 2500. (2500-2000)/1000*100 gives level 50. A
                // reading of 3200 gives 120, clamped to 100. A reading of 1500 gives -50, clamped
                // to 0. A reading of 2345 gives 34.5, which the int cast truncates to 34.
                int reading = Integer.parseInt((String) StringUtils.split(StringUtils.substringBefore(StringUtils.substringAfter(response, "+ACK:P,4" + ","), "," + "OK"), new String[]{","}).get(0));
                // Level grows linearly from a reading of 2000 to 3000, clamped to 0..100
                int level = Math.max(0, Math.min(100, (int) (((double) reading - 2000) / 1000 * 100)));
                batteryInfo = new BatteryInfo(level, reading);
            } else if (StringsKt.startsWith(response, "+EVT:BPL", false) && StringsKt.endsWith(response, "OK", false)) {
                // Trace: "+EVT:BPL,80,3.5,OK" yields the parts ["80","3.5"], so the level is 80
                // and the reading is 3500.
                List parts = StringUtils.split(StringUtils.substringBefore(StringUtils.substringAfter(response, "+EVT:BPL" + ","), "," + "OK"), new String[]{","});
                int level = Integer.parseInt((String) parts.get(0));
                int reading = (int) (Float.parseFloat((String) parts.get(1)) * 1000);
                batteryInfo = new BatteryInfo(level, reading);
            }
        }
        catch (Exception e) {
        }
        // Any exception, such as a non-numeric field or a missing second field, leaves batteryInfo
        // null. That input is then reported as UNEXPECTED_INPUT, the same as an unmatched prefix
        // or a missing "OK".
        return batteryInfo != null ? new SuccessResult(batteryInfo) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }

    /**
     * These overrides return the class's fixed constants: acceleration 20, braking 20, crash 3,
     * cornering 10, the CRA/HBM/TRIP "?" prefixes, and 30 fields per event.
     */
    @Override
    public final int accelerationThreshold() {
        return this.maxWriteLength;
    }

    @Override
    public final int brakingThreshold() {
        return this.maxReadLength;
    }

    @Override
    public final int carCrashThreshold() {
        return this.minPrefixLength;
    }

    @Override
    public final int corneringThreshold() {
        return this.maxAttempts;
    }

    @Override
    public final String sensorPrefix() {
        return this.craAckUnknownPrefix;
    }

    @Override
    public final String deviceInfoPrefix() {
        return this.hbmAckUnknownPrefix;
    }

    @Override
    public final String versionPrefix() {
        return this.tripAckUnknownPrefix;
    }

    @Override
    public final int fieldsPerEvent() {
        return this.timeoutSeconds;
    }

    @Override
    public final ParseResult parseResponse(String data) {
        // Empty input fails at once, before the framing state is touched.
        if (data.length() == 0) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }
        // extractLine works on the inherited parserState; a null result means no complete line is
        // available yet, which is reported as MORE_DATA_REQUIRED.
        String framed = this.parserState.extractLine(data);
        if (framed == null) {
            return new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
        }
        // The three prefix checks below test the raw data, while the table lookup at the end uses
        // the framed line. Because these checks run first, "+ACK:TRIP,1" replies are handled here
        // rather than through the table entry.
        if (StringsKt.startsWith(data, this.tripAckZeroPrefix, false) || StringsKt.startsWith(data, this.tripAckOnePrefix, false)) {
            List parts = StringUtils.split(data, new String[]{","});
            try {
                // The third comma field picks the path. For example, "+ACK:TRIP,1,0" splits into
                // ["+ACK:TRIP","1","0"], and 0 < 2 makes it a trip acknowledgement; a value of 2
                // or more makes it a setup reply.
                if (Integer.parseInt((String) parts.get(2)) < 2) {
                    TripStart tripState = DeviceResponseParser.parseTripAck(data);
                    return tripState != null
                            ? new SuccessResult(tripState)
                            : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                return parseTripSetupResponse(data);
            }
            catch (Exception e) {
                // A missing third field, a non-numeric field or a failure in the setup parser all
                // end here as UNEXPECTED_INPUT.
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
        }
        if (StringsKt.startsWith(data, this.craAckOnePrefix, false) || StringsKt.startsWith(data, this.craAckZeroPrefix, false)) {
            // Exactly three fields, as in "+ACK:CRA,1,0", is a plain acknowledgement; any other
            // count is treated as a crash setup reply.
            return StringUtils.split(data, new String[]{","}).size() == 3
                    ? DeviceResponseParser.parseAckResponse(data)
                    : parseCarCrashAckResponse(data);
        }
        if (StringsKt.startsWith(data, this.hbmAckZeroPrefix, false) || StringsKt.startsWith(data, this.hbmAckOnePrefix, false)) {
            return StringUtils.split(data, new String[]{","}).size() == 3
                    ? DeviceResponseParser.parseAckResponse(data)
                    : parseHbmAckResponse(data);
        }
        // Any other input is routed by the command prefix of the framed line; a prefix absent from
        // parsersByPrefix gives UNSUPPORTED_COMMAND.
        String prefix = DeviceResponseParser.extractCommandPrefix(framed);
        Transformer handler = (Transformer) parsersByPrefix.get(prefix);
        return handler == null
                ? new ParseFailure(ParseErrorKind.UNSUPPORTED_COMMAND)
                : (ParseResult) ((Transformer) handler).transform(framed);
    }

    @Override
    public final EventRecord parseEventRecord(String tripId, List components) {
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(components, "components");
        try {
            // Builds on the base record, then requires a sensor frame parsed from the components
            // after the first two. The record is returned only when both parts exist; otherwise,
            // or on any exception (for example, fewer than two components), the result is null.
            EventRecord record = super.parseEventRecord(tripId, components);
            if (record != null) {
                CarCrashStatistics sensors = DeviceResponseParser.parseRawSensorFrame(components.subList(2, components.size()));
                if (sensors != null) {
                    record.statistics = sensors;
                    return record;
                }
            }
            return null;
        }
        catch (Exception e) {
            return null;
        }
    }

    public final ParseResult parseTripSetupResponse(String data) {
        // Dropping the 9 characters of "+ACK:TRIP" keeps the reply from its first comma. For
        // example, "+ACK:TRIP,1,5,30" becomes "+ACK:TRIP,?,1,5,30", so the inherited query parser
        // also sees the state digit as a field.
        String substring = data.substring(9);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        VersionInfo setupInfo = parseVersionInfo("+ACK:TRIP,?" + substring);
        return setupInfo != null
                ? new SuccessResult(setupInfo)
                : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }

    public final ParseResult parseCarCrashAckResponse(String data) {
        // "+ACK:CRA" is 8 characters long, so "+ACK:CRA,0,4,2" becomes "+ACK:CRA,?,0,4,2" before
        // it reaches the sensor-sample parser.
        String substring = data.substring(8);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        SensorSample setupInfo = parseSensorSample("+ACK:CRA,?" + substring);
        return setupInfo != null
                ? new SuccessResult(setupInfo)
                : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }

    public final ParseResult parseHbmAckResponse(String data) {
        // Uses the same 8-character rewrite as the crash reply, this time into the "+ACK:HBM,?"
        // form read by parseDeviceInfo2.
        String substring = data.substring(8);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        DeviceInfo2 setupInfo = parseDeviceInfo2("+ACK:HBM,?" + substring);
        return setupInfo != null
                ? new SuccessResult(setupInfo)
                : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }

    /**
     * Groups timestamped values by key from a response of the form key, count, then entries of
     * three tokens each. The factory builds one record per entry. Returns null when eventType's
     * prefix is absent or when any token is malformed.
     */
    public final HashMap parseIndexedRecords(String response, String eventType, TriFunction factory) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (!CameraPhotoHelper.containsResponsePrefix(response, eventType)) {
            return null;
        }
        HashMap result = new HashMap();
        List tokens = CameraPhotoHelper.splitResponse(response, eventType);
        try {
            int index = 0;
            // Trace: tokens ["A","1","x","t1","2.5"] with expected 1 start the cursor at 2. Since
            // 4 < 5, t1 and 2.5 are read and the cursor moves to 5, which ends the loop. A single
            // leftover token at the end is ignored because a group needs both a key and a count.
            while (index + 1 < tokens.size()) {
                String key = (String) tokens.get(index);
                if (!result.containsKey(key)) {
                    result.put(key, new ArrayList());
                }
                int cursor = index + 2;
                int count = Integer.parseInt((String) tokens.get(index + 1));
                // The number of entries read is the limited value, not the raw count. A repeated
                // key appends to the list already in the map.
                int expected = limitByEventType(count, DeviceResponseParser.parseEventType(eventType));
                if (expected > 0) {
                    int i = 0;
                    while (i < expected) {
                        // Each entry spans three tokens; timestamp and value are the last two
                        if (cursor + 2 >= tokens.size()) {
                            // One incomplete entry throws here. The catch below turns this into
                            // null, so groups parsed earlier are discarded too.
                            throw new IllegalArgumentException("Failed requirement.".toString());
                        }
                        long ts = CameraPhotoHelper.parseDateTime((String) tokens.get(cursor + 1));
                        float value = Float.parseFloat((String) tokens.get(cursor + 2));
                        cursor += 3;
                        ArrayList records = (ArrayList) result.get(key);
                        if (records != null) {
                            records.add(factory.invoke(key, ts, value));
                        }
                        i++;
                    }
                }
                // When expected is 0 or negative, the cursor still equals index + 2, so only the
                // key and count are skipped and the next token is read as a new key.
                index = cursor;
            }
            return result;
        }
        catch (Exception e) {
            return null;
        }
    }
}
