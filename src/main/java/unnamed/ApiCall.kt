package unnamed

/**
 * One request through the app's API client (ApiClient2): the login presenter's follow-up call
 * after the stack storage is stored (MultiRoleAdapter), a GET of the given address whose response
 * goes to the handler. The kind is kept for the callers that pass it; 0 is that GET.
 */
class ApiCall(@JvmField val client: ApiClient2, @JvmField val kind: Int) {
    fun execute(path: String, handler: ResponseHandler2): UploadResult =
        client.get(path, emptyMap(), "ApiCall", handler)
}
