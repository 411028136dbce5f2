package unnamed

/**
 * AgentDataSync's name for its sync source: the FactoryRegistry of kind 17 (record parser and the key naming
 * the enrollment path) that ServiceLocator builds it with, as for the other synced repositories.
 */
typealias DeviceIdProvider = FactoryRegistry
