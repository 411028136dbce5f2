/*
 * Record of a named trace event with a label, a start time, a sampled flag and a duration. Only
 * completed can change, and it starts false. The three-argument constructor defaults to not
 * sampled with zero duration.
 */
package unnamed;

public final class TraceEvent {
   public final String name;
   public final String label;
   public final long startTimeMicros;
   public boolean completed;
   public final boolean sampled;
   public final long durationMicros;

   public TraceEvent(String name, String text, long time) {
      this(name, text, time, false, 0L);
   }

   public TraceEvent(String name, String text, long time, boolean sampled, long durationMicros) {
      this.name = name;
      this.label = text;
      this.startTimeMicros = time;
      this.completed = false;
      this.sampled = sampled;
      this.durationMicros = durationMicros;
   }
}
