package unnamed;

/**
 * Copies length bytes of data from offset into a new array (protobuf's ByteString array copier, a
 * private library interface): GeofenceManager's copyRange role.
 */
public interface ByteRangeCopier {
    byte[] copyRange(byte[] data, int offset, int length);
}
