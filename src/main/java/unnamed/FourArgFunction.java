package unnamed;

import kotlin.Function;

/** A function of four arguments (the cursor factory's database, driver, table and query): JsonString's arity 4. */
public interface FourArgFunction extends Function {
}
