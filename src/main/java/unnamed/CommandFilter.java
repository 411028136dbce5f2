package unnamed;

/**
 * The filter AppContainer holds for the engineering commands (EngCommandWorker, TaskKind code 11). TaskKind only
 * checks the container holds one before it runs the commands, so it has no members of its own.
 */
public final class CommandFilter {
}
