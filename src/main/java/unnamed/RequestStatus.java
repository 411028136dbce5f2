package unnamed;

/**
 * Status of a request (RequestStatusMappings numbers its cases).
 */
public enum RequestStatus {
    PROGRESS,
    SUCCESS
}
