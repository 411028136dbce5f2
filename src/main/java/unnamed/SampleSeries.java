/*
 * Keeps a named series of timed float samples in a ring buffer and exports them as JSON. The
 * constructor adds the series to the manager's session set. addSample is the producer: it stores a
 * sample unless the buffer is full, and it asks the manager to start when free space runs short.
 * writeJson is the consumer: it drains the pending samples into one JSON object and holds the
 * writing flag meanwhile, which keeps addSample from starting the manager during the export.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SampleSeries {

   public final String name;

   public final FileLogger manager;

   public final SampleRingBuffer buffer;

   public SampleSeries(String name, String format, FileLogger manager, int sampleLimit, int rate) {
      if (manager == null) {
         throw new IllegalArgumentException("null manager");
      } else {
         this.name = name;
         this.manager = manager;
         manager.sessionSet.add(this);
         this.buffer = new SampleRingBuffer(rate * sampleLimit, sampleLimit, format);
      }
   }

   public final void writeJson(JsonWriter jw) throws IOException {
      SampleRingBuffer buffer = this.buffer;
      // Nothing is written, not even the name, unless more than one sample is pending.
      if (buffer.writeCount - buffer.readCount > 1) {
         jw.name(this.name);
         buffer.writing.set(true);
         try {
         jw.beginObject();
         int readCount = buffer.readCount;
         int writeCount = buffer.writeCount;
         if (readCount + 1 <= writeCount) {
            int count = writeCount - readCount;
            long[] timeStamps = new long[count];
            long[] durations = new long[count];
            jw.name(buffer.label);
            jw.beginArray();

            for(int i = 0; i < count; ++i) {
               // The index moves before the read, matching addSample, which moves writeIndex
               // before it stores.
               buffer.readIndex = (buffer.readIndex + 1) % buffer.capacity;
               TimedBuffer entry = buffer.entries[buffer.readIndex];
               jw.beginArray();
               timeStamps[i] = entry.time;
               durations[i] = entry.duration;
               Object data = entry.data;
               if (data != null) {
                  float[] values = (float[])data;
                  if (values.length > 0) {
                     // Only the first three values are written, each rounded through its decimal
                     // text to five places half up, e.g. 0.1234567 becomes 0.12346.
                     float value = values[0];
                     BigDecimal decimal = new BigDecimal(String.valueOf(value));
                     value = decimal.setScale(5, RoundingMode.HALF_UP).floatValue();
                     jw.value(value);
                     if (values.length > 1) {
                        value = values[1];
                        decimal = new BigDecimal(String.valueOf(value));
                        value = decimal.setScale(5, RoundingMode.HALF_UP).floatValue();
                        jw.value(value);
                        if (values.length > 2) {
                           value = values[2];
                           decimal = new BigDecimal(String.valueOf(value));
                           value = decimal.setScale(5, RoundingMode.HALF_UP).floatValue();
                           jw.value(value);
                        }
                     }
                  }
               }

               jw.endArray();
            }

            jw.endArray();
            // Timestamps and durations follow as parallel arrays under TS and tsd, in the same
            // order as the sample rows.
            jw.name("TS");
            jw.beginArray();

            for(int i = 0; i < count; ++i) {
               jw.value(timeStamps[i]);
            }

            jw.endArray();
            jw.name("tsd");
            jw.beginArray();

            for(int i = 0; i < count; ++i) {
               jw.value(durations[i]);
            }

            jw.endArray();
            readCount = buffer.readCount;
            // Samples count as read only after every row has been written.
            buffer.readCount = readCount + count;
         }

         jw.endObject();
         } finally {
            buffer.writing.set(false);
         }
      }
   }

   public final void addSample(long eventId, long duration, float[] data) {
      SampleRingBuffer buffer = this.buffer;
      TimedBuffer entry =  new TimedBuffer(data, eventId, duration);
      synchronized(buffer){
         int idx = buffer.readCount;
         // The sample is dropped only when the pending samples already fill the capacity.
         if (buffer.writeCount - idx < buffer.capacity) {
            buffer.writeIndex = (buffer.writeIndex + 1) % buffer.capacity;
            buffer.entries[buffer.writeIndex] = entry;
            ++buffer.writeCount;
         }
      }

      SampleRingBuffer buffer1 = this.buffer;
      if (!buffer1.writing.get()) {
         int pending = buffer1.writeCount - buffer1.readCount;
         float rate = buffer1.rate;
         // Notify the manager once the free space falls below the threshold
         if ((buffer1.capacity - pending) / rate < rate / 15.0F * (pending / (60.0F * rate) * 0.1F) * 10.0F) {
            FileLogger wsm = this.manager;
            if (wsm != null) {
               wsm.start(false);
            }
         }
      }

   }
}
