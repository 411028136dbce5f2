/*
 * Base for script-visible objects that keep named properties in a HashMap. Equality and hash
 * depend only on the object's name, never on its properties. As a value, the object is truthy and
 * its number is NaN. Lookups of absent keys yield JsonValue.UNDEFINED, storing null removes a key,
 * and method calls other than toString go to JsRuntime.invokeFunction with this object as
 * receiver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class JsObjectBase implements KeyValueStore, JsonValue {
    public final HashMap properties = new HashMap<>();
    public final String name;

    public JsObjectBase(String name) {
        this.name = name;
    }

    @Override
    public JsonValue asJsonValue() {
        return this;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another JsObjectBase with the same non-null name; two objects with null
        // names are unequal unless they are the same reference.
        if (this == other) {
            return true;
        } else if (!(other instanceof JsObjectBase)) {
            return false;
        } else {
            String name = this.name;
            if (name != null) {
                return name.equals(((JsObjectBase) other).name);
            } else {
                return false;
            }
        }
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final JsonValue get(String key) {
        HashMap properties = this.properties;
        // The containsKey check makes an absent key yield UNDEFINED rather than null.
        if (properties.containsKey(key)) {
            return (JsonValue) properties.get(key);
        } else {
            return JsonValue.UNDEFINED;
        }
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int hash;
        if (name != null) {
            // A null name hashes to 0; objects with equal names always hash alike, as equals
            // requires.
            hash = name.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean contains(String key) {
        return this.properties.containsKey(key);
    }

    @Override
    public final JsonValue invokeMethod(String methodName, Result result, ArrayList args) {
        // toString is answered locally with the name and never reaches the runtime dispatch.
        if ("toString".equals(methodName)) {
            return new StringValue(this.name);
        } else {
            StringValue method = new StringValue(methodName);
            return JsRuntime.invokeFunction(this, method, result, args);
        }
    }

    @Override
    public final Iterator keys() {
        // The iterator walks the live key set, whose HashMap order is unspecified, so callers
        // should not depend on key order.
        Iterator iterator = this.properties.keySet().iterator();
        return new KeyIterator(iterator);
    }

    @Override
    public final void put(String key, JsonValue value) {
        HashMap properties = this.properties;
        // A null value removes the key, so put never leaves a null mapping in the map.
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    public abstract JsonValue invoke(Result result, List args);
}
