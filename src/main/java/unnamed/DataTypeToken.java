package unnamed;

import com.google.gson.reflect.TypeToken;

/** The type of PlanInfoApi mode 0's "data" value: read as plain JSON values (maps, lists, strings, numbers). */
public final class DataTypeToken extends TypeToken<Object> {
}
