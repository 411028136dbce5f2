package unnamed

/*
 * The types of four ServiceLocator getters (getDeviceSigner, getEventBus, getEventValueFeeder, getQueueStorage).
 * Their lazies' builders (ModuleFactory 7/3, ComponentFactory 27/23) build nothing in the code shown, and nothing
 * calls these getters or any member of what they return, so no class is known for them: each is the plain
 * object type the lazy holds.
 */
typealias DeviceSigner = Any

typealias AppEventBus = Any

typealias EventValueFeeder = Any

typealias QueueStorage = Any
