package unnamed

/** The activation request's name for the client of a request type (NetworkManager.getClient). */
fun NetworkManager.createClient(type: RequestType2): ApiClient2 = getClient(type)
