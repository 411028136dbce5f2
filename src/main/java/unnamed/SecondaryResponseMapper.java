package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The QueclinkBst100Parser reply handlers of caseId 20 to 29 (driving event history, single driving
 * events, car crash setup, history, events, statistics and raw data frames, generic
 * acknowledgements), each turning a reply into SuccessResult, ParseFailure or ParseIncomplete.
 */
public final class SecondaryResponseMapper extends FunctionReferenceImpl implements Transformer {
    public final int caseId;

    public SecondaryResponseMapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object transform(Object p0) {
        String response = (String) p0;
        Intrinsics.checkNotNullParameter(response, "p0");
        QueclinkBst100Parser parser = (QueclinkBst100Parser) this.receiver;
        switch (this.caseId) {
            case 20: {
                // As the braking history: the parts are collected until the last one arrives.
                SampleBatch command = parser.parseCommandLine(response, "+ACK:P,9", new TripEventFactory(5));
                if (command != null) {
                    LinkedHashMap events = parser.drainPendingEvents("+ACK:P,9", command);
                    return events != null ? new SuccessResult(new HistoricalAccelerationEvents(events))
                            : new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
                }
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 21: {
                SampleBatch command = parser.parseCommandLine(response, "+ACK:P,10", new TripEventFactory(4));
                if (command != null) {
                    LinkedHashMap events = parser.drainPendingEvents("+ACK:P,10", command);
                    return events != null ? new SuccessResult(new HistoricalCorneringEvents(events))
                            : new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
                }
                return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 22:
                return DeviceResponseParser.parseHbmEvent(response);
            case 23: {
                SensorSample setup = parser.parseSensorSample(response);
                return setup != null ? new SuccessResult(setup) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 24: {
                // Car crash history: the part number, a last-part mark, then per tag trip its id,
                // the crash count and fieldsPerEvent() fields per crash.
                if (!CameraPhotoHelper.containsResponsePrefix(response, "+ACK:P,7")) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                try {
                    List parts = CameraPhotoHelper.splitResponse(response, "+ACK:P,7");
                    int part = Integer.parseInt((String) parts.get(0));
                    boolean last = parts.size() == 1 || !TextChecks.isEmptyText((String) parts.get(1));
                    HashMap groups = parts.size() > 2 ? parser.parseEventGroups(parts.subList(2, parts.size())) : new HashMap();
                    if (groups == null) {
                        return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                    }
                    LinkedHashMap events = parser.drainPendingEvents("+ACK:P,7", new SampleBatch(part, last, groups));
                    return events != null ? new SuccessResult(new HistoricalCarCrashEvents(events))
                            : new ParseIncomplete(ParseErrorKind.MORE_DATA_REQUIRED);
                } catch (Exception e) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
            }
            case 25:
                return DeviceResponseParser.parseAckResponse(response);
            case 26: {
                // One crash: the tag trip id, then the crash's fields.
                if (!CameraPhotoHelper.containsResponsePrefix(response, "+EVT:CRA")) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                List parts = CameraPhotoHelper.splitResponse(response, "+EVT:CRA");
                EventRecord record = parts.size() > 1 ? parser.parseEventRecord((String) parts.get(0), parts.subList(1, parts.size())) : null;
                return record != null ? new SuccessResult(record) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 27: {
                if (!CameraPhotoHelper.containsResponsePrefix(response, "+EVT:CRAS")) {
                    return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
                }
                CarCrashStatistics statistics = DeviceResponseParser.parseRawSensorFrame(CameraPhotoHelper.splitResponse(response, "+EVT:CRAS"));
                return statistics != null ? new SuccessResult(statistics) : new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
            }
            case 28:
                return parser.parseEventLine(response, "+EVT:CRD");
            default:
                return parser.parseEventLine(response, "+EVT:BRD");
        }
    }
}
