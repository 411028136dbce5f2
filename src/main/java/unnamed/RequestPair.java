/*
 * Immutable holder that pairs a Headers value with a TimeSource.
 */
package unnamed;

public final class RequestPair {
   public final Headers request;
   public final TimeSource config;

   public RequestPair(Headers request, TimeSource config) {
      this.request = request;
      this.config = config;
   }
}
