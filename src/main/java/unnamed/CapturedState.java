package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The captured argument binding of a raw query (JsonString's state): invoked with the compiled statement's binder
 * before its cursor is built (QueryCursorFactory), it binds the query's arguments.
 */
public interface CapturedState extends Function1<ProtoWriter, Unit> {
}
