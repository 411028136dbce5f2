package unnamed

/*
 * The measurement rule scripts CameraMetadataHolder kind 23 runs (runScripts): two maps of scripts by
 * key, each run with the shared script context and the event holder as its one argument; a run
 * whose result is a failed status (code 2) or no status at all rolls the holder's state back to the
 * snapshot taken before it. Written from runScripts' calls: plainest bodies.
 */

/** A rule script: runs in the context with its arguments and hands back its result. */
fun interface Script {
    fun execute(context: ScriptContext, arguments: List<ScriptArgument>): Any?
}

/** The context the scripts of one run share: the values they set for each other, by name. */
class ScriptContext {
    @JvmField val values = HashMap<String, Any?>()
}

/** The one argument of a script run: the holder whose state the scripts read and change. */
class ScriptArgument(@JvmField val holder: PermissionStateHolder)

/** The state a script changes, copied before each run so the run can be undone. */
class ScriptState : Cloneable {
    @JvmField val values = HashMap<String, Any?>()

    /** A copy with its own map, so a run on the state leaves the snapshot untouched. */
    public override fun clone(): Any {
        val copy = ScriptState()
        copy.values.putAll(values)
        return copy
    }
}

/** A script result that carries a status. */
class StatusResult(@JvmField val status: Any?)

/** The status codes of script results: a status enum's position, -1 for any other value. */
object EnumCodes {
    @JvmStatic
    fun codeOf(status: Any?): Int = (status as? Enum<*>)?.ordinal ?: -1
}

/** The options a flag holder (CameraMetadataHolder kind 2) is built with; it keeps the header and source only. */
class FlagOptions
