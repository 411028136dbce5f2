package unnamed

/** Remote Config's stored config container (configs, fetch time, personalization and rollout metadata). */
typealias Descriptor = com.google.firebase.remoteconfig.internal.ConfigContainer
