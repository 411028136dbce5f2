package unnamed

/** The activation request's name for the client of a request type (NetworkManager.getClient). */
fun NetworkManager.createClient(type: RequestType2): ApiClient2 = getClient(type)

/** A driver change resets the file storage: its folders are cleaned (FileStorage.cleanAll). */
fun FileStorage.reset() = cleanAll()
