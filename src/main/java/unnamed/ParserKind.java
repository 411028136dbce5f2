package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBridge;
import kotlinx.datetime.format.DateTimeFormatBuilder.WithUtcOffset;
import kotlinx.datetime.format.Padding;

/**
 * Thirteen shared instances, each fixed to one kind and built with arity 0. create() returns the
 * object for that kind.
 */
public final class ParserKind extends AbstractFunction implements Supplier
{
	public static final ParserKind VARIANT_0 = new ParserKind(0, 0);
	public static final ParserKind VARIANT_1 = new ParserKind(0, 1);
	public static final ParserKind VARIANT_2 = new ParserKind(0, 2);
	public static final ParserKind VARIANT_3 = new ParserKind(0, 3);
	public static final ParserKind VARIANT_4 = new ParserKind(0, 4);
	public static final ParserKind VARIANT_5 = new ParserKind(0, 5);
	public static final ParserKind VARIANT_6 = new ParserKind(0, 6);
	public static final ParserKind VARIANT_7 = new ParserKind(0, 7);
	public static final ParserKind VARIANT_8 = new ParserKind(0, 8);
	public static final ParserKind VARIANT_9 = new ParserKind(0, 9);
	public static final ParserKind VARIANT_10 = new ParserKind(0, 10);
	public static final ParserKind VARIANT_11 = new ParserKind(0, 11);
	public static final ParserKind VARIANT_12 = new ParserKind(0, 12);
	
	public final int kind;
	
	public ParserKind(int arity, int kind)
	{
		super(arity);
		this.kind = kind;
	}
	
	@Override
	public final Object create()
	{
		// Kinds 0 through 11 have their own case, and every other value, 12 included, falls to the
		// default.
		switch(kind)
		{
			case 0:
				return new SynchronizedPool(12);
			case 1:
				return new Accumulator();

			case 2:
				ParserBuilder builder1 = new ParserBuilder(new DeviceList());
				// Kind 2 parses year, month and day separated by '-'. Kind 3 parses the same
				// fields with no separators.
				ViewFinder.appendYear(builder1);
				AppUtil.appendChar(builder1, '-');
				ViewFinder.appendMonth(builder1);
				AppUtil.appendChar(builder1, '-');
				ViewFinder.appendDay(builder1);
				return new IntermediateResultStep(ResultUtils.create(builder1));
			case 3:
				ParserBuilder builder = new ParserBuilder(new DeviceList());
				ViewFinder.appendYear(builder);
				ViewFinder.appendMonth(builder);
				ViewFinder.appendDay(builder);
				return new IntermediateResultStep(ResultUtils.create(builder));
			case 4:
				// Kind 4 parses only the hour of day.
				FieldRules localfield6 = FieldRules.HOUR_OF_DAY;
				LocalTimeBuilder localtimebuilder1 = new LocalTimeBuilder(new DeviceList());
				localfield6.apply(localtimebuilder1);
				return new LocalDateTimeStep(ResultUtils.create(localtimebuilder1));
			case 5:
				TimeBuilder timebuilder = new TimeBuilder(new DeviceList());
				// Kind 5 parses hour and minute separated by ':'.
				TextBindingAdapter.appendHour(timebuilder);
				AppUtil.appendChar(timebuilder, ':');
				TextBindingAdapter.appendMinute(timebuilder);
				AppUtil.invokeWithArray(timebuilder, new Function1[] {
					FieldRules.HOUR
				}, FieldRules.MINUTE);
				return new LocalTimeStep(ResultUtils.create(timebuilder));
				
			case 6:
				// Kind 6 returns a message string rather than a parser, so callers must not treat
				// it as a parse step.
				return "There is more input to consume";
			case 7:
				WithUtcOffset offsetbuilder = DateTimeFormatBridge.offsetBuilder();
				// Kind 7 parses offset hours followed directly by offset minutes.
				offsetbuilder.offsetHours(Padding.ZERO);
				offsetbuilder.offsetMinutesOfHour(Padding.ZERO);
				return DateTimeFormatBridge.buildOffset(offsetbuilder);
			case 8:
				WithUtcOffset offsetbuilder1 = DateTimeFormatBridge.offsetBuilder();
				AppUtil.invokeWithArray(offsetbuilder1, new Function1[] {
					CallbackSelector.OPTIONAL_COLON_ZERO
				}, CallbackSelector.OPTIONAL_ZERO);
				return DateTimeFormatBridge.buildOffset(offsetbuilder1);
			case 9:
				WithUtcOffset offsetbuilder2 = DateTimeFormatBridge.offsetBuilder();
				AppUtil.invokeWithArray(offsetbuilder2, new Function1[] {
					CallbackSelector.ALTERNATIVE_TIME
				}, CallbackSelector.ALTERNATIVE_OFFSET);
				return DateTimeFormatBridge.buildOffset(offsetbuilder2);
			case 10:
				// Kinds 10, 11 and the default return case-insensitive formatters for an hhmm
				// offset, an hhmmss offset and an offset id respectively.
				return ReceiverAndDateFormats.appendOffsetHhmm(
					ReceiverAndDateFormats.newFormatterBuilder()
					.parseCaseInsensitive()).toFormatter();
			case 11:
				return ReceiverAndDateFormats.appendOffsetHhmmss(
					ReceiverAndDateFormats.newFormatterBuilder()
					.parseCaseInsensitive()).toFormatter();
			default:
				return ReceiverAndDateFormats.newFormatterBuilder()
					.parseCaseInsensitive()
					.appendOffsetId()
					.toFormatter();
		}
	}
}
