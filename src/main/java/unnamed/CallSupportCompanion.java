package unnamed;

/**
 * Companion of CallSupport; nothing calls a member through it.
 */
public final class CallSupportCompanion {
}
