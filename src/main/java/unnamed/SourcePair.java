/*
 * Pairs a source message with an index, running Checks.checkNotNull on the source.
 */
package unnamed;

public final class SourcePair {
   public final Message2 source;
   public final int index;

   public SourcePair(Message2 source, int index) {
      Checks.checkNotNull(source);
      this.source = source;
      this.index = index;
   }
}
