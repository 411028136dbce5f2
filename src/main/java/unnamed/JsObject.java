package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Script-style object backed by a HashMap. Key order in iteration and in toString follows the
 * map's hashing, not insertion order.
 */
public class JsObject implements KeyValueStore, JsonValue {
  public final HashMap<String, JsonValue> properties = new HashMap<>();

  @Override
  public final JsonValue get(String key) {
    // An absent key gives MISSING, never null, so callers can tell an unset key from a stored
    // value.
    return properties.containsKey(key) ? properties.get(key) : JsonValue.MISSING;
  }

  @Override
  public final void put(String key, JsonValue value) {
    // Putting null deletes the key, so put never stores a null value.
    if (value == null) {
      properties.remove(key);
      return;
    }
    properties.put(key, value);
  }

  @Override
  public final boolean contains(String key) {
    return properties.containsKey(key);
  }

  @Override
  public final Iterator keyIterator() {
    return new KeyIteratorAdapter(properties.keySet().iterator());
  }

  /**
   * The copy is shallow for nested key-value stores: changes made through the copy to a nested
   * object also show in the original.
   */
  @Override
  public final JsonValue copy() {
    JsObject copy = new JsObject();
    for (Map.Entry<String, JsonValue> entry : this.properties.entrySet()) {
      // Nested key-value stores are shared, everything else is copied.
      if (entry.getValue() instanceof KeyValueStore) {
        copy.properties.put(entry.getKey(), entry.getValue());
      } else {
        copy.properties.put(entry.getKey(), entry.getValue().copy());
      }
    }
    return copy;
  }

  @Override
  public final Boolean toBoolean() {
    return true;
  }

  @Override
  public final Double toNumber() {
    return Double.NaN;
  }

  @Override
  public final String toJsString() {
    return "[object Object]";
  }

  @Override
  public JsonValue callMethod(String method, CarAnimationHeaderBinding printer, ArrayList args) {
    if ("toString".equals(method)) {
      return new StringValue(toString());
    } else {
      return InvalidTypeError.callMember(this, new StringValue(method), printer, args);
    }
  }

  @Override
  public final int hashCode() {
    return properties.hashCode();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof JsObject)) {
      return false;
    }
    JsObject other = (JsObject) obj;
    return properties.equals(other.properties);
  }

  @Override
  public final String toString() {
    StringBuilder s = new StringBuilder("{");
    if (!properties.isEmpty()) {
      for (String key : properties.keySet()) {
        JsonValue t = properties.get(key);
        s.append(String.format("%s: %s,", key, t));
      }
      // Removes the comma after the last entry, so "{a: 1,}" becomes "{a: 1}". An empty map skips
      // this and gives "{}".
      int sIndex = s.lastIndexOf(",");
      s.deleteCharAt(sIndex);
    }
    return s.append("}").toString();
  }
}
