/*
 * Holds a value with a time and a duration, and kind records which constructor built it. Kind 0
 * stores any object; kind 1 stores a TimeUnit in data. Only kind 0 has a custom toString.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedBuffer {

    public final Object data;
    public final long time;
    public final long duration;
    public final int kind;

    public TimedBuffer(Object obj, long timestamp, long duration) { //BufferObject
        this.kind = 0;
        this.data = obj;
        this.time = timestamp;
        this.duration = duration;
    }

    public TimedBuffer(long timestamp, long duration, TimeUnit timeUnit) {
        this.kind = 1;
        this.time = timestamp;
        this.duration = duration;
        this.data = timeUnit;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("BufferObject{data=");
                Object obj = this.data;
                String str = "[not an array]";
                // Float arrays print comma-joined without spaces, any other value prints as [not
                // an array], and duration is never printed. For example, data {1f, 2.5f} with time
                // 7 gives BufferObject{data=[1.0,2.5], time=7}.
                if (obj instanceof float[]) {
                    StringBuilder string = new StringBuilder("[");
                    float[] values = (float[]) obj;

                    for (int i = 0; i < values.length; ++i) {
                        if (i > 0) {
                            string.append(",");
                        }

                        string.append(values[i]);
                    }

                    str = string.append("]").toString();
                }

                str = sb.append(str).append(", time=").append(this.time).append('}').toString();
                return str;
            default:
                return super.toString();
        }
    }
}
