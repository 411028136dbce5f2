/*
 * A string-keyed property map that also acts as a zzap value, with equality based on the map and
 * text wrapped in braces. Reading a missing key gives zzap.zzf, and putting null deletes the key.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaj;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsObject implements KeyValueStore, zzap {
  /**
   * Every method reads or writes this one map; HashMap keeps no key order, so the toString order
   * can vary.
   */
  public final HashMap<String, zzap> properties = new HashMap<>();

  @Override
  public final zzap get(String key) {
    // Stored values are never null, because put removes the key on null, so a present key never
    // reads as null.
    return properties.containsKey(key) ? properties.get(key) : zzap.zzf;
  }

  @Override
  public final void put(String key, zzap value) {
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
  public final Iterator zzl() {
    return zzaj.zzb(properties);
  }

  @Override
  public final zzap zzd() {
    JsObject copy = new JsObject();
    for (Map.Entry<String, zzap> entry : this.properties.entrySet()) {
      // Nested key-value stores are shared, everything else is copied.
      if (entry.getValue() instanceof KeyValueStore) {
        copy.properties.put(entry.getKey(), entry.getValue());
      } else {
        copy.properties.put(entry.getKey(), entry.getValue().zzd());
      }
    }
    return copy;
  }

  @Override
  public final Boolean zzg() {
    // Ignores the properties, so an empty object also returns true.
    return true;
  }

  @Override
  public final Double zzh() {
    return Double.NaN;
  }

  @Override
  public final String zzi() {
    return "[object Object]";
  }

  @Override
  public zzap zzbU(String method, zzg printer, List args) {
    // Only toString is answered here; every other method name goes to zzaj.zza along with this
    // object.
    if ("toString".equals(method)) {
      return new zzat(toString());
    } else {
      return zzaj.zza(this, new zzat(method), printer, args);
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
    // Subclass instances also compare by their maps, since only the JsObject type is checked.
    if (!(obj instanceof JsObject)) {
      return false;
    }
    JsObject other = (JsObject) obj;
    return properties.equals(other.properties);
  }

  @Override
  public final String toString() {
    StringBuilder s = new StringBuilder("{");
    // An empty map skips both the loop and the comma removal and yields "{}".
    if (!properties.isEmpty()) {
      for (String key : properties.keySet()) {
        zzap t = properties.get(key);
        // Each pair is followed by a comma with no space, e.g. "{a: x,b: y,", and the last comma
        // is removed below to give "{a: x,b: y}".
        s.append(String.format("%s: %s,", key, t));
      }
      int sIndex = s.lastIndexOf(",");
      s.deleteCharAt(sIndex);
    }
    return s.append("}").toString();
  }
}
