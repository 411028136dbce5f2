package unnamed;

/**
 * Channel type that ChannelHandle joins with ChannelReceiver; nothing calls a member through it.
 */
public interface ChannelInterface {
}
