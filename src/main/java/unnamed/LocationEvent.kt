package unnamed

/**
 * The ping-location row (table ping_loc_event) under the name the ping task builds it by: its
 * `data` is the stored message (ping_msg), setEncrypted marks it encrypted (is_encrypted).
 */
typealias LocationEvent = PingLocEvent
