/*
 * Parses comma-separated response lines from a device, each led by a prefix such as "+ACK:..." or
 * "+EVT:...", into typed results. Static parsers handle fixed formats: acknowledgements, trip
 * events, HBM events and 27-field raw sensor frames. The instance parsers take their prefixes,
 * per-type event caps and per-event field width from abstract methods that a subclass supplies.
 * Most parsers return null or a ParseFailure instead of throwing when a line has the wrong prefix,
 * too few fields or a value that does not parse.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class DeviceResponseParser {
    /**
     * Each parser owns a separate buffer whose content starts as the empty string.
     */
    public final ResponseBuffer parserState;

    public DeviceResponseParser() {
        ResponseBuffer buffer = new ResponseBuffer();
        buffer.content = "";
        parserState = buffer;
    }

    /**
     * The four thresholds cap how many events of each type limitByEventType lets through; UNKNOWN
     * has a fixed cap of 0.
     */
    public abstract int accelerationThreshold();

    public abstract int brakingThreshold();

    public abstract int carCrashThreshold();

    public abstract int corneringThreshold();

    /**
     * The three prefix methods supply the line prefixes that parseDeviceInfo2, parseSensorSample
     * and parseVersionInfo require before they read any fields.
     */
    public abstract String deviceInfoPrefix();

    public abstract String sensorPrefix();

    public abstract ParseResult parseResponse(String response);

    public abstract String versionPrefix();

    /**
     * Width of one event in parseEventGroups: each event's fields are cut from this many
     * components, and the index advances by it even when the event is dropped.
     */
    public abstract int fieldsPerEvent();

    /**
     * Matches the whole string exactly, e.g. "+ACK:P,8" gives BRAKING; any other string, including
     * "+ACK:P,8,OK", gives UNKNOWN.
     */
    public static DrivingEventType2 parseEventType(String eventTypeStr) {
        switch (eventTypeStr) {
            case "+ACK:P,7":
                return DrivingEventType2.CAR_CRASH;
            case "+ACK:P,8":
                return DrivingEventType2.BRAKING;
            case "+ACK:P,9":
                return DrivingEventType2.ACCELERATION;
            case "+ACK:P,10":
                return DrivingEventType2.CORNERING;
            default:
                return DrivingEventType2.UNKNOWN;
        }
    }

    /**
     * Reads the first 27 components, in order, as integers; extra components are ignored, and a
     * missing or non-numeric one makes the whole result null.
     */
    public static CarCrashStatistics parseRawSensorFrame(List<String> components) {
        Intrinsics.checkNotNullParameter(components, "components");
        try {
            return new CarCrashStatistics(
                    Integer.parseInt(components.get(0)),
                    Integer.parseInt(components.get(1)),
                    Integer.parseInt(components.get(2)),
                    Integer.parseInt(components.get(3)),
                    Integer.parseInt(components.get(4)),
                    Integer.parseInt(components.get(5)),
                    Integer.parseInt(components.get(6)),
                    Integer.parseInt(components.get(7)),
                    Integer.parseInt(components.get(8)),
                    Integer.parseInt(components.get(9)),
                    Integer.parseInt(components.get(10)),
                    Integer.parseInt(components.get(11)),
                    Integer.parseInt(components.get(12)),
                    Integer.parseInt(components.get(13)),
                    Integer.parseInt(components.get(14)),
                    Integer.parseInt(components.get(15)),
                    Integer.parseInt(components.get(16)),
                    Integer.parseInt(components.get(17)),
                    Integer.parseInt(components.get(18)),
                    Integer.parseInt(components.get(19)),
                    Integer.parseInt(components.get(20)),
                    Integer.parseInt(components.get(21)),
                    Integer.parseInt(components.get(22)),
                    Integer.parseInt(components.get(23)),
                    Integer.parseInt(components.get(24)),
                    Integer.parseInt(components.get(25)),
                    Integer.parseInt(components.get(26))
            );
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Classifies the command by its two-part prefix, so "+ACK:P,2,OK" gives CLOCK_SYNC and
     * "+ACK:P,12,FAIL" gives CAR_CRASH_REQUEST_RAW_DATA; unlisted prefixes give UNKNOWN.
     */
    public static ParseResult parseAckResponse(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        
        String prefix = extractCommandPrefix(response);
        AckType ackType;
        switch (prefix) {
            case "+ACK:CRA,1":
                ackType = AckType.CAR_CRASH_DETECTION_MODE;
                break;
            case "+ACK:HBM,1":
                ackType = AckType.DRIVING_EVENT_DETECTION_MODE;
                break;
            case "+ACK:P,2":
                ackType = AckType.CLOCK_SYNC;
                break;
            case "+ACK:P,12":
                ackType = AckType.CAR_CRASH_REQUEST_RAW_DATA;
                break;
            case "+ACK:P,13":
                ackType = AckType.CAR_CRASH_CLEAN_RAW_DATA;
                break;
            default:
                ackType = AckType.UNKNOWN;
                break;
        }
        
        // ",OK" is tested first and may appear anywhere in the line, so a line holding both ",OK"
        // and ",FAIL" counts as success; an unknown prefix still succeeds, with AckType.UNKNOWN.
        return StringsKt.contains(response, ",".concat("OK"), false)
                ? new SuccessResult(new AckResult(ackType, true))
                : StringsKt.contains(response, ",".concat("FAIL"), false)
                ? new SuccessResult(new AckResult(ackType, false))
                : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }

    /**
     * Expects exactly four fields after "+EVT:HBM": trip id, date-time, a type code and a float
     * peak value.
     */
    public static ParseResult parseHbmEvent(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        
        if (!CameraPhotoHelper.containsResponsePrefix(response, "+EVT:HBM")) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }
        
        DrivingEvent result = null;
        try {
            List<String> components = CameraPhotoHelper.splitResponse(response, "+EVT:HBM");
            if (components.size() != 4) {
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }

            String tripId = components.get(0);
            long time = CameraPhotoHelper.parseDateTime(components.get(1));
            String typeStr = components.get(2);
            float peak = Float.parseFloat(components.get(3));

            // Codes 0 and 1 give braking and acceleration, 2 and 3 give cornering left and right;
            // any other code leaves result null.
            switch (typeStr) {
                case "0":
                    result = new DrivingEventBraking(tripId, time, peak);
                    break;
                case "1":
                    result = new DrivingEventAcceleration(tripId, time, peak);
                    break;
                case "2":
                    result = new DrivingEventCornering(tripId, time, peak, DrivingDirection.LEFT);
                    break;
                case "3":
                    result = new DrivingEventCornering(tripId, time, peak, DrivingDirection.RIGHT);
                    break;
            }
        } catch(Exception ignore) {}

        // A date or peak that fails to parse also leaves result null, so each failure past the
        // prefix check ends as UNEXPECTED_INPUT.
        return result != null ? new SuccessResult(result) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }

    /**
     * Field 0 is a flag and field 1 the trip id; returns null when the prefix is absent or
     * building the result throws.
     */
    public static TripStart parseTripAck(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        
        if (!CameraPhotoHelper.containsResponsePrefix(response, "+ACK:TRIP,1")) {
            return null;
        }
        
        List<String> components = CameraPhotoHelper.parseResponseList(response, 2, "+ACK:TRIP,1");
        TripStart result = null;
        try {
            result = new TripStart(components.get(1), BaseConfigFlag.parseFlag(components.get(0)));
        } catch(Exception ignore) {}
        return result;
    }

    /**
     * Field order differs from parseTripAck: trip id, then a flag mapped to STARTED when true and
     * STOPPED otherwise, then the date-time.
     */
    public static TripStateEvent parseTripEvent(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        
        if (!CameraPhotoHelper.containsResponsePrefix(response, "+EVT:TRIP")) {
            return null;
        }
        
        List<String> components = CameraPhotoHelper.parseResponseList(response, 3, "+EVT:TRIP");
        try {
            long time = CameraPhotoHelper.parseDateTime(components.get(2));
            return new TripStateEvent(
                    components.get(0), 
                    time, 
                    BaseConfigFlag.parseFlag(components.get(1)) ? TripState2.STARTED : TripState2.STOPPED
            );
        } catch (Exception e) {
            return null;
        }
    }

    public static String extractCommandPrefix(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        
        // ACK responses keep two leading components, events one, anything else none
        int numPrefixComponents = StringsKt.startsWith(response, "+ACK:", false)
                ? 2 : StringsKt.startsWith(response, "+EVT:", false)
                ? 1 : 0;
        List<String> components = StringUtils.split(response, new String[]{","});
        // Rejoins the kept components with commas, e.g. "+ACK:P,7,OK" gives "+ACK:P,7" and
        // "+EVT:HBM,a,b" gives "+EVT:HBM", while a line with neither prefix keeps no components.
        return CollectionUtils.joinWithSeparator(components.subList(0, numPrefixComponents), ",", null, null, null, 62);
    }

    /**
     * Caps a reported event count at the subclass's threshold for that type, e.g. 12 braking
     * events with a braking threshold of 10 give 10; UNKNOWN caps at 0, and the default branch
     * throws for any value not listed.
     */
    public final int limitByEventType(int totalEvents, DrivingEventType2 forType) {
        Intrinsics.checkNotNullParameter(forType, "eventType");
        int totalLimit;
        switch (forType) {
            case BRAKING:
                totalLimit = brakingThreshold();
                break;
            case ACCELERATION:
                totalLimit = accelerationThreshold();
                break;
            case CORNERING:
                totalLimit = corneringThreshold();
                break;
            case CAR_CRASH:
                totalLimit = carCrashThreshold();
                break;
            case UNKNOWN:
                totalLimit = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return Math.min(totalEvents, totalLimit);
    }

    /**
     * Walks the components as consecutive groups and collects the parsed events by trip id; a trip
     * id seen twice appends to the same list. With fieldsPerEvent() of 2,
     * ["T1","2","a","b","c","d"] maps T1 to the records parsed from [a,b] and [c,d] if the cap
     * allows two. Any exception, including a count that needs more components than remain, makes
     * the whole call return null rather than a partial map.
     */
    public final HashMap parseEventGroups(List<String> components) {
        Intrinsics.checkNotNullParameter(components, "components");
        HashMap groups = new HashMap<>();
        int index = 0;
        // Each group is a tripId, an event count, then fieldsPerEvent() components per event
        try {
            // Needs at least a trip id and a count left; a single trailing component is ignored.
            while (index + 1 < components.size()) {
                String tripId = components.get(index++);
                String eventsNumStr = components.get(index++);
                // The type is fixed to CAR_CRASH, so every group is capped by carCrashThreshold().
                DrivingEventType2 eventType = DeviceResponseParser.parseEventType("+ACK:P,7");
                // Restrict events number to the limit of the event type
                int eventsNum = limitByEventType(Integer.parseInt(eventsNumStr), eventType);
                // Checks that the whole capped group fits before any of its events is parsed, e.g.
                // index 2, stride 2 and 3 events need at least 8 components.
                if (index + (fieldsPerEvent() * eventsNum) > components.size()) {
                    throw new IllegalStateException("Invalid number of components");
                }

                if (!groups.containsKey(tripId)) {
                    groups.put(tripId, new ArrayList());
                }

                for (int i = 0; i < eventsNum; i++) {
                    List<String> eventComponentsList = components.subList(index, index + fieldsPerEvent());
                    List<String> eventComponents = new ArrayList<>();
                    for (String component : eventComponentsList) {
                        // Empty components are dropped, so parseEventRecord sees the remaining
                        // fields shifted left.
                        if (component.length() > 0) {
                            eventComponents.add(component);
                        }
                    }

                    // A record that fails to parse is skipped, but index still advances by a full
                    // event below, keeping later groups aligned.
                    EventRecord newEvent = this.parseEventRecord(tripId, eventComponents);
                    if (newEvent != null) {
                        ArrayList currentEvents = (ArrayList) groups.get(tripId);
                        if (currentEvents != null) {
                            currentEvents.add(newEvent);
                        }
                    }
                    index += fieldsPerEvent();
                }
            }
            return groups;
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Requires the subclass's sensor prefix and reads six fields, a flag then five integers;
     * returns null on a missing prefix or when building the sample throws.
     */
    public final SensorSample parseSensorSample(String response) {
        Intrinsics.checkNotNullParameter(response, "response");

        if (!CameraPhotoHelper.containsResponsePrefix(response, this.sensorPrefix())) {
            return null;
        }

        List<String> components = CameraPhotoHelper.parseResponseList(response, 6, sensorPrefix());
        SensorSample result = null;
        try {
            result = new SensorSample(
                    BaseConfigFlag.parseFlag(components.get(0)),
                    Integer.parseInt(components.get(1)),
                    Integer.parseInt(components.get(2)),
                    Integer.parseInt(components.get(3)),
                    Integer.parseInt(components.get(4)),
                    Integer.parseInt(components.get(5))
            );
        } catch (Exception ignore) {}

        return result;
    }

    /**
     * Reads seven fields: the first is true only when it is exactly "1", the other six are
     * integers, and any parse failure yields null.
     */
    public final DeviceInfo2 parseDeviceInfo2(String response) {
        Intrinsics.checkNotNullParameter(response, "response");

        if (!CameraPhotoHelper.containsResponsePrefix(response, this.deviceInfoPrefix())) {
            return null;
        }

        List<String> components = CameraPhotoHelper.parseResponseList(response, 7, deviceInfoPrefix());
        DeviceInfo2 result = null;
        try {
            result = new DeviceInfo2(
                    Intrinsics.areEqual(components.get(0), "1"),
                    Integer.parseInt(components.get(1)),
                    Integer.parseInt(components.get(2)),
                    Integer.parseInt(components.get(3)),
                    Integer.parseInt(components.get(4)),
                    Integer.parseInt(components.get(5)),
                    Integer.parseInt(components.get(6))
            );
        } catch (Exception ignore) {}
        return result;
    }

    /**
     * Not final, so a subclass can change how one event's fields become a record; field 0 is the
     * date-time and field 1 the flags string applied after construction, and null is returned when
     * either step throws.
     */
    public EventRecord parseEventRecord(String tripId, List<String> components) {
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(components, "components");
        try {
            EventRecord record = new EventRecord(
                    tripId, 
                    CameraPhotoHelper.parseDateTime(components.get(0)),
                    false, false, false, false, false, false, 0x1FC
            );
            record.applyFlags(components.get(1));
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs three fields after the version prefix; field 0 is skipped, and fields 1 and 2 become
     * the two integers of VersionInfo.
     */
    public final VersionInfo parseVersionInfo(String response) {
        Intrinsics.checkNotNullParameter(response, "response");

        if (!CameraPhotoHelper.containsResponsePrefix(response, this.versionPrefix())) {
            return null;
        }

        List<String> components = CameraPhotoHelper.parseResponseList(response, 3, versionPrefix());
        VersionInfo result = null;
        try {
            result = new VersionInfo(Integer.parseInt(components.get(1)), Integer.parseInt(components.get(2)));
        } catch(Exception ignore) {}

        return result;
    }
}
