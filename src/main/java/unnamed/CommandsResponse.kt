package unnamed

/**
 * The server's answer to the command poll: the commands as a JSON object in text, and the id of
 * the batch that is acknowledged at client/commands/{id}/ack (empty when there is nothing to ack).
 */
class CommandsResponse(@JvmField val commands: String?, @JvmField val id: String?)
