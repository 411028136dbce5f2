/*
 * Merges ChannelInterface and ChannelReceiver into one type and exposes the shared ChannelDefaults
 * instance.
 */
package unnamed;

public interface ChannelHandle extends ChannelInterface, ChannelReceiver {
    final ChannelDefaults defaults = ChannelDefaults.instance;
}
