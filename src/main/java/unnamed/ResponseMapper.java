/*
 * Routes each reply string to the parse step chosen by caseId. Most cases either delegate to a
 * static helper or strip a command prefix and read fixed field positions. A thrown exception or a
 * null parse becomes an unexpected-input failure instead of escaping. Cases 9, 10, 11 and 14 cast
 * the bound receiver to a QueclinkBst100Parser. Cases 11 and 14 keep partial data inside that
 * parser between calls, so a multi-part result appears only after enough replies have passed
 * through the same receiver.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One transform per caseId, each turning a reply string into SuccessResult, ParseFailure or
 * ParseIncomplete. Cases 16 and up return an Integer from the receiver.
 */
public final class ResponseMapper extends FunctionReferenceImpl implements Transformer {
    /**
     * Set once at construction, so a given instance always applies the same parse.
     */
    public final int caseId;

    /**
     * The first six arguments pass straight to FunctionReferenceImpl. Cases 9 to 11, 14 and 16
     * onward cast the receiver and call into it.
     */
    public ResponseMapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object transform(Object p0) {
        // Cases 0 to 14 cast p0 to String before the null check, so any other input type throws
        // ClassCastException first.
        switch (this.caseId) {
            case 0: {
                String p02 = (String) p0;
                Intrinsics.checkNotNullParameter(p02, "p0");
                // The result type comes entirely from ObservableBase.parseAckResponse. This case
                // adds only the null check.
                return ObservableBase.parseAckResponse(p02);
            }
            case 1: {
                String response = (String) p0;
                Intrinsics.checkNotNullParameter(response, "p0");
                CalibrationData parsedData = null;
                // A reply without the +ACK:P,11 prefix skips parsing and falls through to the
                // failure result.
                if (CameraPhotoHelper.containsResponsePrefix(response, "+ACK:P,11")) {
                    try {
                        // After the prefix, field 0 holds the numeric state and fields 1 to 9 hold
                        // nine floats, so the reply needs at least ten fields.
                        List parts = CameraPhotoHelper.splitResponse(response, "+ACK:P,11");
                        int stateValue = Integer.parseInt((String) parts.get(0));
                        CalibrationState state = null;
                        // Linear search for the CalibrationState whose value equals the parsed
                        // number. The first match wins.
                        Iterator iterator = CalibrationState.getEntries().iterator();
                        while (iterator.hasNext()) {
                            CalibrationState entry = (CalibrationState) iterator.next();
                            if (entry.getValue() == stateValue) {
                                state = entry;
                                break;
                            }
                        }
                        if (state == null) {
                            // An unknown state number throws here and is caught below, so it ends
                            // up as the same unexpected-input failure as any malformed field.
                            throw new IllegalArgumentException(StringConcat.append(stateValue, "No enum constant with value "));
                        }
                        parsedData = new CalibrationData(
                                state,
                                Float.parseFloat((String) parts.get(1)),
                                Float.parseFloat((String) parts.get(2)),
                                Float.parseFloat((String) parts.get(3)),
                                Float.parseFloat((String) parts.get(4)),
                                Float.parseFloat((String) parts.get(5)),
                                Float.parseFloat((String) parts.get(6)),
                                Float.parseFloat((String) parts.get(7)),
                                Float.parseFloat((String) parts.get(8)),
                                Float.parseFloat((String) parts.get(9))
                        );
                    } catch (Exception e) {
                        // malformed reply, reported below as unexpected input
                    }
                }
                // parsedData is still null when the prefix was missing or any step threw.
                return parsedData != null ? new SuccessResult(parsedData) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 2: {
                String p0_2 = (String) p0;
                Intrinsics.checkNotNullParameter(p0_2, "p0");
                // Unlike case 1, the state is not read from the reply. Field 0 is skipped and the
                // result is always Calibrated.
                if (!CameraPhotoHelper.containsResponsePrefix(p0_2, "+EVT:ASC")) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                try {
                    // Fewer than ten fields, or a non-numeric one, throws inside the try and
                    // becomes a failure.
                    List parts = CameraPhotoHelper.splitResponse(p0_2, "+EVT:ASC");
                    CalibrationData calibration = new CalibrationData(
                            CalibrationState.Calibrated,
                            Float.parseFloat((String) parts.get(1)),
                            Float.parseFloat((String) parts.get(2)),
                            Float.parseFloat((String) parts.get(3)),
                            Float.parseFloat((String) parts.get(4)),
                            Float.parseFloat((String) parts.get(5)),
                            Float.parseFloat((String) parts.get(6)),
                            Float.parseFloat((String) parts.get(7)),
                            Float.parseFloat((String) parts.get(8)),
                            Float.parseFloat((String) parts.get(9))
                    );
                    return new SuccessResult(calibration);
                } catch (Exception e) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
            }
            case 3: {
                String p03 = (String) p0;
                Intrinsics.checkNotNullParameter(p03, "p0");
                // Cases 3 to 6 share one static ack parser and differ only in which reference
                // created them.
                return DeviceResponseParser.parseAckResponse(p03);
            }
            case 4: {
                String p04 = (String) p0;
                Intrinsics.checkNotNullParameter(p04, "p0");
                return DeviceResponseParser.parseAckResponse(p04);
            }
            case 5: {
                String p05 = (String) p0;
                Intrinsics.checkNotNullParameter(p05, "p0");
                return DeviceResponseParser.parseAckResponse(p05);
            }
            case 6: {
                String p06 = (String) p0;
                Intrinsics.checkNotNullParameter(p06, "p0");
                return DeviceResponseParser.parseAckResponse(p06);
            }
            case 7: {
                String p07 = (String) p0;
                Intrinsics.checkNotNullParameter(p07, "p0");
                try {
                    // The check is case-sensitive and looks anywhere in the reply. Replies without
                    // OK fail without further parsing.
                    if (StringsKt.contains(p07, "OK", false)) {
                        // Drops the leading "+ACK:P,4," and trailing ",OK", then splits on commas.
                        // For example, "+ACK:P,4,3,7,OK" becomes 3 and 7.
                        List parts = StringUtils.split(StringUtils.removeSuffix(StringUtils.removePrefix(p07, "+ACK:P,4".concat(",")), ",".concat("OK")), new String[]{","});
                        int first = Integer.parseInt((String) parts.get(0));
                        int second = Integer.parseInt((String) parts.get(1));
                        return new SuccessResult(new ValuePair(first, second));
                    }
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                } catch (Exception e) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
            }
            case 8: {
                String response2 = (String) p0;
                Intrinsics.checkNotNullParameter(response2, "p0");
                try {
                    if (StringsKt.contains(response2, "OK", false)) {
                        List parts = StringUtils.split(StringUtils.removeSuffix(StringUtils.removePrefix(response2, "+EVT:BPL".concat(",")), ",".concat("OK")), new String[]{","});
                        int first = Integer.parseInt((String) parts.get(0));
                        // The second field is a decimal, scaled by 1000 and truncated toward zero,
                        // so 1.2345 becomes 1234.
                        int scaled = (int) (Float.parseFloat((String) parts.get(1)) * 1000);
                        return new SuccessResult(new ValuePair(first, scaled));
                    }
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                } catch (Exception e) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
            }
            case 9: {
                String response3 = (String) p0;
                Intrinsics.checkNotNullParameter(response3, "p0");
                // The bound parser instance does the work. A null return maps to the
                // unexpected-input failure.
                DeviceInfo2 deviceInfo = ((QueclinkBst100Parser) this.receiver).parseDeviceInfo2(response3);
                return deviceInfo != null ? new SuccessResult(deviceInfo) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 10: {
                String response4 = (String) p0;
                Intrinsics.checkNotNullParameter(response4, "p0");
                VersionInfo versionInfo = ((QueclinkBst100Parser) this.receiver).parseVersionInfo(response4);
                return versionInfo != null ? new SuccessResult(versionInfo) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 11: {
                String response5 = (String) p0;
                Intrinsics.checkNotNullParameter(response5, "p0");
                final QueclinkBst100Parser parser3 = (QueclinkBst100Parser) this.receiver;
                TripListPage parsedData2 = null;
                if (CameraPhotoHelper.containsResponsePrefix(response5, "+ACK:P,5")) {
                    try {
                        List parts = CameraPhotoHelper.splitResponse(response5, "+ACK:P,5");
                        // Field 0 is the page status. A reply holding status 0 and nothing else
                        // becomes an empty page with its flag set to true.
                        int parseStatus = Integer.parseInt((String) parts.get(0));
                        if (parseStatus == 0 && parts.size() == 1) {
                            parsedData2 = new TripListPage(parseStatus, true, new ArrayList());
                        } else {
                            // A non-blank field 1 sets the same page flag the empty-page branch
                            // sets to true.
                            boolean flag = !StringChecks.isBlank((String) parts.get(1));
                            ArrayList trips = new ArrayList();
                            // Trips start at field 4 and take three fields each, so fields 2 and 3
                            // are never read. With ten fields the loop reads 4 to 6 and 7 to 9,
                            // then stops when i reaches 10.
                            int i = 4;
                            while (true) {
                                if (i < parts.size() - 2) {
                                    // The id is at i and the times are at i+1 and i+2, but
                                    // TripEntry receives the two times first and the id last.
                                    trips.add(new TripEntry(CameraPhotoHelper.parseDateTime((String) parts.get(i + 1)), CameraPhotoHelper.parseDateTime((String) parts.get(i + 2)), (String) parts.get(i)));
                                    i += 3;
                                } else {
                                    parsedData2 = new TripListPage(parseStatus, flag, trips);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // ignore
                    }
                }
                // Pages are collected by status until accept reports the listing complete.
                // Until then the result is MORE_DATA_REQUIRED.
                if (parsedData2 != null) {
                    // The accumulator belongs to the parser, so pages from earlier calls on the
                    // same receiver are combined with this one.
                    SensorAccumulator multiPartParser = parser3.eventSink;
                    boolean isComplete = parsedData2.complete;
                    if (multiPartParser.accept(parsedData2.status, parsedData2, isComplete)) {
                        // Trips are gathered in HashMap value order, which need not match status
                        // order.
                        Collection values = ((HashMap) multiPartParser.batches).values();
                        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                        ArrayList arrayList = new ArrayList();
                        for (Object element : (Iterable) values) {
                            CollectionsKt.addAll(arrayList, ((TripListPage) element).trips);
                        }
                        ((HashMap) multiPartParser.batches).clear();
                        return new SuccessResult(new TripListResult(arrayList));
                    }
                    return new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
                }
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 12: {
                String response6 = (String) p0;
                Intrinsics.checkNotNullParameter(response6, "p0");
                // Cases 12 and 13 rely on static helpers, and a null from either becomes a
                // failure.
                TripStart tripStart = DeviceResponseParser.parseTripAck(response6);
                return tripStart != null ? new SuccessResult(tripStart) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 13: {
                String response7 = (String) p0;
                Intrinsics.checkNotNullParameter(response7, "p0");
                TripStateEvent tripEvent = DeviceResponseParser.parseTripEvent(response7);
                return tripEvent != null ? new SuccessResult(tripEvent) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 14: {
                String response = (String) p0;
                Intrinsics.checkNotNullParameter(response, "p0");
                final QueclinkBst100Parser parser = (QueclinkBst100Parser) this.receiver;
                // A null batch means this reply line could not be parsed, and it is reported as
                // unexpected input.
                SampleBatch command = parser.parseCommandLine(response, "+ACK:P,8", new TripEventFactory(3));
                if (command != null) {
                    // Events wait in the parser until this returns a map. A null here means more
                    // replies are still needed.
                    LinkedHashMap events = parser.drainPendingEvents("+ACK:P,8", command);
                    return events != null
                        ? new SuccessResult(new HistoricalBrakingEvents(events))
                        : new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
                }
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 15:
                // kind 15 has no mapping
                throw null;
            case 16:
                // Cases 16 and default do the same lookup. The cast means a value that is not an
                // Integer throws ClassCastException.
                return (Integer) ((PropertyAccessor) this.receiver).getOrThrow(p0);
            default:
                return (Integer) ((PropertyAccessor) this.receiver).getOrThrow(p0);
        }
    }
}
