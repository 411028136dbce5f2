package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A query with its arguments (QueryCursorFactory kind 0): invoked with the compiled statement's binder, it binds them.
 */
public interface BoundQuery extends Function1<ProtoWriter, Unit> {
}
