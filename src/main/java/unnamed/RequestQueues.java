package unnamed;

/** The network manager as its API callers see it: the API client of a request type. */
public interface RequestQueues {
    RequestBuilder newRequest(RequestType2 type);

    default RequestBuilder forFormat(RequestType2 type) {
        return newRequest(type);
    }
}
