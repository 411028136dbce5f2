package unnamed

/** The crash report's name for the client of a request type (NetworkManager.getClient). */
fun NetworkManager.create(type: RequestType2): ApiClient2 = getClient(type)
