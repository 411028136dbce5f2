/*
 * Turns text lines from a device into ParseResult values. parseResponse admits input that starts
 * with a known prefix or continues a line already buffered in parserState. It pulls out a complete
 * line and dispatches it to the handler that responseHandlers maps to the line's command prefix.
 * parseEventLine gathers multi-frame raw data in pendingEvents until every frame of a transmission
 * is present. parseCommandLine builds sample batches, which drainPendingEvents merges through the
 * per-command accumulators in shortAckHandlers, while the getters expose the constants to the base
 * class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;

public final class QueclinkBst100Parser extends DeviceResponseParser {
    /**
     * Returned by versionPrefix(); the same string is also a key in responseHandlers, as are the
     * other two prefixes.
     */
    public final String versionPrefix = "+ACK:TRIP,?";
    public final String deviceInfoPrefix = "+ACK:HBM,?";
    public final String sensorPrefix = "+ACK:CRA,?";
    /**
     * These thresholds and fieldsPerEvent reach the base parser only through the overriding
     * getters below.
     */
    public final int brakingThreshold = 10;
    public final int accelerationThreshold = 10;
    public final int corneringThreshold = 10;
    public final int carCrashThreshold = 3;
    public final int fieldsPerEvent = 29;

    // Command prefix -> function reference that parses the complete line
    public final Map responseHandlers = MapsKt.mapOf(
        new Pair("+ACK:P,1", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseDeviceInfo",
                "parseDeviceInfo(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 0)),
        new Pair("+ACK:P,4", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseBatteryInfoResponse",
                "parseBatteryInfoResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 7)),
        new Pair("+EVT:BPL", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseBatteryInfoEvent",
                "parseBatteryInfoEvent(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 8)),
        new Pair("+ACK:HBM,?", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseDrivingEventsSetupInfoResponse",
                "parseDrivingEventsSetupInfoResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 9)),
        new Pair("+ACK:TRIP,?", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseTripSetupInfoResponseV2",
                "parseTripSetupInfoResponseV2(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 10)),
        new Pair("+ACK:P,5", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseTripCountResponseV2",
                "parseTripCountResponseV2(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 11)),
        new Pair("+ACK:TRIP,1", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseTripStateUpdateResponseV2",
                "parseTripStateUpdateResponseV2(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 12)),
        new Pair("+EVT:TRIP", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseTripStateEventV2",
                "parseTripStateEventV2(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 13)),
        new Pair("+ACK:P,8", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseBrakingResponse",
                "parseBrakingResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 14)),
        new Pair("+ACK:P,9", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseAccelerationResponse",
                "parseAccelerationResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 20)),
        new Pair("+ACK:P,10", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCorneringResponse",
                "parseCorneringResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 21)),
        new Pair("+EVT:HBM", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseSingleDrivingEvent",
                "parseSingleDrivingEvent(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 22)),
        new Pair("+ACK:CRA,?", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCarCrashSetupInfoResponseV2",
                "parseCarCrashSetupInfoResponseV2(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 23)),
        new Pair("+ACK:P,7", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCarCrashResponse",
                "parseCarCrashResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 24)),
        new Pair("+ACK:P,12", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseGenericAckResponse",
                "parseGenericAckResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 25)),
        new Pair("+EVT:CRA", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCarCrashEventV2",
                "parseCarCrashEventV2(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 26)),
        new Pair("+EVT:CRAS", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCarCrashStatisticsEvent",
                "parseCarCrashStatisticsEvent(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 27)),
        new Pair("+EVT:CRD", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCarCrashRawDataRTFrame",
                "parseCarCrashRawDataRTFrame(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 28)),
        new Pair("+EVT:BRD", new SecondaryResponseMapper(1, this, QueclinkBst100Parser.class, "parseCarCrashRawDataOfflineFrame",
                "parseCarCrashRawDataOfflineFrame(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 29)),
        new Pair("+ACK:P,11", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseSelfCalibrationResponse",
                "parseSelfCalibrationResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 1)),
        new Pair("+EVT:ASC", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseSelfCalibrationEvent",
                "parseSelfCalibrationEvent(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 2)),
        new Pair("+ACK:P,2", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseGenericAckResponse",
                "parseGenericAckResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 3)),
        new Pair("+ACK:P,13", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseGenericAckResponse",
                "parseGenericAckResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 4)),
        new Pair("+ACK:CRA,1", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseGenericAckResponse",
                "parseGenericAckResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 5)),
        new Pair("+ACK:HBM,1", new ResponseMapper(1, this, QueclinkBst100Parser.class, "parseGenericAckResponse",
                "parseGenericAckResponse(Ljava/lang/String;)Lcom/targatelematics/shared/bluelink/devices/queclink/bst100/ParseResult;", 0, 6))
    );

    public final SensorAccumulator eventSink = new SensorAccumulator(1);

    /**
     * Only commands listed here are accumulated; any other command makes drainPendingEvents return
     * null.
     */
    public final Map shortAckHandlers = MapsKt.mapOf(
        new Pair("+ACK:P,7", new SensorAccumulator(1)),
        new Pair("+ACK:P,8", new SensorAccumulator(1)),
        new Pair("+ACK:P,9", new SensorAccumulator(1)),
        new Pair("+ACK:P,10", new SensorAccumulator(1))
    );

    /**
     * Frame tables of raw data transmissions still missing frames, keyed by trip id, transmission
     * time and timing; an entry is removed only once its last frame arrives.
     */
    public final LinkedHashMap<FrameKey, SlotTable> pendingEvents = new LinkedHashMap<>();

    // Splits the hex string into groups of 12 digits, each read as three 16-bit values
    public static final ParseResult parseHexTriples(String input) {
        final ArrayList result;
        try {
            result = new ArrayList();
            int i = 0;
            // The loop runs only while at least 12 characters remain, so a shorter tail is
            // ignored: a 30-character input yields two triples and drops the last 6 digits, and an
            // input under 12 characters yields an empty list.
            while (i < input.length() - 11) {
                String substring = input.substring(i, i + 4);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                CharsKt.checkRadix(16);
                // A group that is not valid hex throws, and the catch turns any such failure into
                // a ParseFailure with no partial list.
                int asValue = Integer.parseInt(substring, 16);
                String substring2 = input.substring(i + 4, i + 8);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                CharsKt.checkRadix(16);
                int asValue2 = Integer.parseInt(substring2, 16);
                String substring3 = input.substring(i + 8, i + 12);
                Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                CharsKt.checkRadix(16);
                int asValue3 = Integer.parseInt(substring3, 16);
                result.add(new TripTriple(asValue, asValue2, asValue3));
                i += 12;
            }
        } catch (Exception e) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }

        return new SuccessResult(result);
    }

    // Once the accumulator for the command is complete, merges all collected samples into one map and resets it
    public final LinkedHashMap drainPendingEvents(String command, SampleBatch batch) {
        SensorAccumulator accumulator = (SensorAccumulator) this.shortAckHandlers.get(command);
        LinkedHashMap drained = null;
        if (accumulator != null) {
            boolean complete = batch.complete;
            // accept gets the batch with its count and completion flag and decides whether the
            // collected set is ready; until it returns true the method returns null.
            if (accumulator.accept(batch.sampleCount, batch, complete)) {
                HashMap batches = (HashMap) accumulator.batches;
                ArrayList entries = new ArrayList();
                // Flattens the key-to-samples entries of every stored batch into one list; when
                // two batches share a key, the one iterated later wins in the put loop, and
                // HashMap iteration order is unspecified.
                for (Object batchEntry : batches.entrySet()) {
                    CollectionsKt.addAll(entries, ((SampleBatch) ((Map.Entry) batchEntry).getValue()).samplesByKey.entrySet());
                }

                // The capacity has a floor of 16: 5 entries give mapCapacity 7, which is raised to
                // 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                drained = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object entry : entries) {
                    drained.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                }
                // Clearing the stored batches starts the next collection empty, so merged samples
                // are not returned twice.
                batches.clear();
            }
        }

        return drained;
    }

    // Collects the frames of one raw data transmission and returns the joined record once every frame has arrived
    public final ParseResult parseEventLine(String header, String line) {
        if (!CameraPhotoHelper.containsResponsePrefix(header, line)) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }

        // Field order is total frames, frame id, trip id, date-time, timing value, then the hex
        // sample data.
        List fields = CameraPhotoHelper.splitResponse(header, line);
        // The event code is the text after the last colon of the whole line; an unknown code
        // throws here, outside the try, so it reaches the caller instead of becoming a
        // ParseFailure.
        String codeValue = (String) CollectionsKt.last(StringsKt.split(line, new String[]{":"}, false, 0));
        EventCode code = null;
        for (Object entry : EventCode.getEntries()) {
            if (Intrinsics.areEqual(((EventCode) entry).getValue(), codeValue)) {
                code = (EventCode) entry;
                break;
            }
        }
        if (code == null) {
            throw new IllegalArgumentException("No enum constant with value ".concat(codeValue));
        }

        ParseResult success;
        try {
            long txDateTime = CameraPhotoHelper.parseDateTime((String) fields.get(3));
            // Any exception in this block, such as a short field list or a bad number, becomes
            // UNEXPECTED_INPUT in the catch.
            success = QueclinkBst100Parser.parseHexTriples((String) fields.get(5));
            if (success instanceof SuccessResult) {
                String tripId = (String) fields.get(2);
                int timingValue = Integer.parseInt((String) fields.get(4));
                InsertPosition timing = null;
                for (Object entry : InsertPosition.getEntries()) {
                    if (((InsertPosition) entry).getValue() == timingValue) {
                        timing = (InsertPosition) entry;
                        break;
                    }
                }
                if (timing == null) {
                    throw new IllegalArgumentException(StringConcat.withPrefix(timingValue, "No enum constant with value "));
                }
                int totalFrames = Integer.parseInt((String) fields.get(0));
                int frameId = Integer.parseInt((String) fields.get(1));
                // Frame ids are 1-based and must lie within the announced total, so frame 3 of 2
                // is rejected.
                if (totalFrames < 1 || frameId < 1 || frameId > totalFrames) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                List rawData = (List) ((SuccessResult) success).data;
                success = new SuccessResult(new CarCrashRawDataFrame(code, tripId, txDateTime, timing, totalFrames, frameId, rawData));
            }
            else if (!(success instanceof ParseFailure) && !(success instanceof ParseIncomplete)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        catch (Exception e) {
            success = new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }

        if (success instanceof SuccessResult) {
            CarCrashRawDataFrame frame = (CarCrashRawDataFrame) ((SuccessResult) success).data;
            // Frames belong to one transmission when trip id, time and timing all match; the first
            // frame seen creates the table from its own total.
            FrameKey key = new FrameKey(frame.tripId, frame.time, frame.timing);
            SlotTable pending = this.pendingEvents.get(key);
            if (pending == null) {
                pending = new SlotTable(frame.totalFrames);
                this.pendingEvents.put(key, pending);
            }

            CarCrashRawDataFrame[] slots = pending.slots;
            // A later frame whose id exceeds the table's length is refused without disturbing the
            // stored frames.
            if (frame.frameId < 1 || frame.frameId > slots.length) {
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            // A repeated frame id overwrites its slot, so duplicates never inflate the received
            // count.
            slots[frame.frameId - 1] = frame;
            int received = ArraysKt.filterNotNull(slots).size();
            // The set is complete when the non-null slot count equals the table's size; for a
            // 3-frame table with frames arriving as 2, 1, 3, the first two calls return
            // MORE_DATA_REQUIRED and the third returns the record.
            if (pending.size == received) {
                // Removing the entry before assembly lets a later transmission with the same key
                // start a fresh table.
                this.pendingEvents.remove(key);
                // Trip id, time and timing come from frame 1, while the event code is the one
                // parsed from the line that completed the set.
                CarCrashRawDataFrame tripIdFrame = slots[0];
                Intrinsics.checkNotNull(tripIdFrame);
                CarCrashRawDataFrame dateTimeFrame = slots[0];
                Intrinsics.checkNotNull(dateTimeFrame);
                CarCrashRawDataFrame timingFrame = slots[0];
                Intrinsics.checkNotNull(timingFrame);
                ArrayList allRawData = new ArrayList();
                // Raw data is joined in frame-id order, not arrival order.
                for (int index = 0; index < slots.length; index++) {
                    CarCrashRawDataFrame slot = slots[index];
                    Intrinsics.checkNotNull(slot);
                    allRawData.addAll((Collection) slot.rawData);
                }

                return new SuccessResult(new AssembledRecord(tripIdFrame.tripId, dateTimeFrame.time, code, timingFrame.timing, allRawData));
            }

            return new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
        }
        else if (success instanceof ParseFailure) {
            return success;
        }
        else if (success instanceof ParseIncomplete) {
            return success;
        }

        throw new NoWhenBranchMatchedException();
    }

    // Reads groups of key, count and (time, amount) pairs into per-key sample lists; returns null on malformed input
    public final SampleBatch parseCommandLine(String header, String line, Function3 sampleFactory) {
        // Returns null rather than a failure result; the malformed cases below also end in null
        // through the catch.
        if (!CameraPhotoHelper.containsResponsePrefix(header, line)) {
            return null;
        }

        try {
            HashMap samples = new HashMap();
            List value = CameraPhotoHelper.splitResponse(header, line);
            int sampleCount = Integer.parseInt((String) value.get(0));
            // A bare count of 0 with no other fields gives an empty batch marked complete.
            if (sampleCount == 0 && value.size() == 1) {
                return new SampleBatch(sampleCount, true, samples);
            }
            // complete is true when TextChecks.isEmptyText does not report field 1 as empty.
            boolean complete = !TextChecks.isEmptyText((String) value.get(1));
            int index = 2;
            // From field 2 on, each group is a key, a count and then date-time and amount pairs;
            // the loop ends when no count field follows the next key.
            while (true) {
                int countIndex = index + 1;
                if (countIndex >= ((Collection) value).size()) {
                    return new SampleBatch(sampleCount, complete, samples);
                }

                String key = (String) value.get(index);
                // A key repeated in a later group appends to the same list.
                if (!samples.containsKey(key)) {
                    samples.put(key, new ArrayList());
                }

                index += 2;
                // The count read from the line passes through limitByEventType with the line's
                // event type; a limit of 0 or less reads no pairs and moves on to the next key.
                int limit = limitByEventType(Integer.parseInt((String) value.get(countIndex)), DeviceResponseParser.parseEventType(line));
                if (limit > 0) {
                    int valueIndex = 0;
                    while (valueIndex < limit) {
                        int nextIndex = index + 2;
                        if (nextIndex >= ((Collection) value).size()) {
                            throw new IllegalArgumentException("Failed requirement.".toString());
                        }

                        long valueTime = CameraPhotoHelper.parseDateTime((String) value.get(index));
                        float valueAmountAtIndex = Float.parseFloat((String) value.get(index + 1));
                        ArrayList keyList = (ArrayList) samples.get(key);
                        if (keyList != null) {
                            // Each pair becomes one element built by sampleFactory from the key,
                            // the parsed time and the float amount.
                            keyList.add(sampleFactory.invoke(key, Long.valueOf(valueTime), Float.valueOf(valueAmountAtIndex)));
                        }

                        ++valueIndex;
                        index = nextIndex;
                    }
                }
            }
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public final EventRecord parseEventRecord(String tripId, List components) {
        EventRecord eventRecord;
        try {
            eventRecord = super.parseEventRecord(tripId, components);
            // Statistics are read from the components after the first two; an exception here also
            // discards the base record and returns null.
            CarCrashStatistics statistics = DeviceResponseParser.parseRawSensorFrame(components.subList(2, components.size()));
            // A null base record stays null even when the statistics parse.
            if (eventRecord != null) {
                eventRecord.statistics = statistics;
            }
        }
        catch (Exception e) {
            eventRecord = null;
        }

        return eventRecord;
    }

    @Override
    public final int fieldsPerEvent() {
        return this.fieldsPerEvent;
    }

    @Override
    public final String deviceInfoPrefix() {
        return this.deviceInfoPrefix;
    }

    @Override
    public final int brakingThreshold() {
        return this.brakingThreshold;
    }

    @Override
    public final int accelerationThreshold() {
        return this.accelerationThreshold;
    }

    @Override
    public final int corneringThreshold() {
        return this.corneringThreshold;
    }

    @Override
    public final int carCrashThreshold() {
        return this.carCrashThreshold;
    }

    @Override
    public final String versionPrefix() {
        return this.versionPrefix;
    }

    @Override
    public final String sensorPrefix() {
        return this.sensorPrefix;
    }

    @Override
    public final ParseResult parseResponse(String response) {
        // Empty input is rejected before parserState is touched.
        if (response.length() == 0) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }

        // Accept the input if a line is already being buffered or it starts with a known command prefix
        boolean accepted = !Intrinsics.areEqual(this.parserState.content, "");
        // Only fresh input needs a known prefix; a chunk arriving while parserState already holds
        // content is accepted without a check.
        if (!accepted) {
            for (Object prefix : this.responseHandlers.keySet()) {
                if (StringsKt.startsWith(response, (String) prefix, false)) {
                    accepted = true;
                    break;
                }
            }
        }

        if (accepted) {
            String line = this.parserState.extractLine(response);
            // A null line means the chunk did not complete a line, so MORE_DATA_REQUIRED asks for
            // more input.
            if (line == null) {
                return new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
            }

            // The handler is chosen by the prefix extracted from the complete line, not by the
            // prefix matched above; a prefix absent from responseHandlers gives
            // UNSUPPORTED_COMMAND.
            Transformer handler = (Transformer) this.responseHandlers.get(DeviceResponseParser.extractCommandPrefix(line));
            return handler == null ? new ParseFailure(ParseErrorKind.UNSUPPORTED_COMMAND) : (ParseResult) ((Transformer) handler).transform(line);
        }

        // Fresh input that matches no prefix is reported as unexpected, not unsupported.
        return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
    }
}
