package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Bst100ResponseParser (tag firmware 1) reply handlers, one per caseId 5 to 19, each turning a
 * reply into SuccessResult, ParseFailure or ParseIncomplete.
 */
public final class ParserReference extends FunctionReferenceImpl implements Transformer {
    public final int caseId;
    /** The pages of a trip list reply (caseId 16) until its last page arrives. */
    public final SensorAccumulator pages = new SensorAccumulator(1);

    public ParserReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    /** The driving event history of one event type by tag trip id, or failure. */
    private static ParseResult history(Bst100ResponseParser parser, String response, String eventType, int variant, int caseId) {
        TriFunction factory = new TripEventFactory(variant)::invoke;
        HashMap events = parser.parseIndexedRecords(response, eventType, factory);
        if (events == null) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }
        return new SuccessResult(caseId == 5 ? new HistoricalAccelerationEvents(events)
                : caseId == 6 ? new HistoricalCorneringEvents(events) : new HistoricalBrakingEvents(events));
    }

    @Override
    public final Object transform(Object p0) {
        String response = (String) p0;
        Intrinsics.checkNotNullParameter(response, "p0");
        Bst100ResponseParser parser = (Bst100ResponseParser) this.receiver;
        switch (this.caseId) {
            case 5:
                return history(parser, response, "+ACK:P,9", 1, 5);
            case 6:
                return history(parser, response, "+ACK:P,10", 0, 6);
            case 7:
                return DeviceResponseParser.parseHbmEvent(response);
            case 8: {
                SensorSample setup = parser.parseSensorSample(response);
                return setup != null ? new SuccessResult(setup) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 9: {
                // Car crash history in one reply: per tag trip its id, the crash count and
                // fieldsPerEvent() fields per crash.
                if (!CameraPhotoHelper.containsResponsePrefix(response, "+ACK:P,7")) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                HashMap groups = parser.parseEventGroups(CameraPhotoHelper.splitResponse(response, "+ACK:P,7"));
                return groups != null ? new SuccessResult(new HistoricalCarCrashEvents(groups))
                        : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 10: {
                // One crash: the tag trip id, then the crash's fields.
                if (!CameraPhotoHelper.containsResponsePrefix(response, "+EVT:CRA")) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                List parts = CameraPhotoHelper.splitResponse(response, "+EVT:CRA");
                EventRecord record = parts.size() > 1 ? parser.parseEventRecord((String) parts.get(0), parts.subList(1, parts.size())) : null;
                return record != null ? new SuccessResult(record) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 11:
                return ObservableBase.parseAckResponse(response);
            case 12:
            case 13:
                return Bst100ResponseParser.parseBatteryInfoResponse(parser, response);
            case 14: {
                DeviceInfo2 setup = parser.parseDeviceInfo2(response);
                return setup != null ? new SuccessResult(setup) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 15: {
                VersionInfo setup = parser.parseVersionInfo(response);
                return setup != null ? new SuccessResult(setup) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 16: {
                // The tag's trip list, in pages: status, a last-page mark, then from field 4 the
                // name, start and end of each trip. The pages are joined once the last one came.
                TripListPage page = null;
                if (CameraPhotoHelper.containsResponsePrefix(response, "+ACK:P,5")) {
                    try {
                        List parts = CameraPhotoHelper.splitResponse(response, "+ACK:P,5");
                        int status = Integer.parseInt((String) parts.get(0));
                        if (status == 0 && parts.size() == 1) {
                            page = new TripListPage(status, true, new ArrayList());
                        } else {
                            ArrayList trips = new ArrayList();
                            for (int i = 4; i < parts.size() - 2; i += 3) {
                                trips.add(new TripEntry(CameraPhotoHelper.parseDateTime((String) parts.get(i + 1)),
                                        CameraPhotoHelper.parseDateTime((String) parts.get(i + 2)), (String) parts.get(i)));
                            }
                            page = new TripListPage(status, !TextChecks.isEmptyText((String) parts.get(1)), trips);
                        }
                    } catch (Exception e) {
                        page = null;
                    }
                }
                if (page == null) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                if (!pages.accept(page.status, page, page.complete)) {
                    return new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
                }
                ArrayList trips = new ArrayList();
                for (Object collected : pages.batches.values()) {
                    CollectionsKt.addAll(trips, ((TripListPage) collected).trips);
                }
                pages.batches.clear();
                return new SuccessResult(new TripListResult(trips));
            }
            case 17: {
                TripStart tripStart = DeviceResponseParser.parseTripAck(response);
                return tripStart != null ? new SuccessResult(tripStart) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 18: {
                TripStateEvent tripEvent = DeviceResponseParser.parseTripEvent(response);
                return tripEvent != null ? new SuccessResult(tripEvent) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            default:
                return history(parser, response, "+ACK:P,8", 2, 19);
        }
    }
}
