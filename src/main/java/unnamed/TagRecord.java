/*
 * Plain mutable holder of a tag's JSON metadata, history, properties and readings, plus timing
 * fields.
 */
package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TagRecord {
    public JSONObject metadata;
    public JSONArray history;
    public Date timestamp;
    public long lastSeenMillis;
    public JSONObject properties;
    public JSONArray readings;
}
