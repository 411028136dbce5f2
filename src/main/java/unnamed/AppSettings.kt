package unnamed

/** DeviceUtils' extension-registry loader names protobuf's registry AppSettings. */
typealias AppSettings = com.google.protobuf.ExtensionRegistryLite
