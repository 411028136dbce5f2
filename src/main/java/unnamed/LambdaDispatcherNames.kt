package unnamed

/** AppUtils2's image-uri parser in the call form LambdaDispatcher kind 0 uses (owner first). */
fun AppUtils2.parseImageUri(owner: Any, imageData: String?): android.net.Uri = with(this) { owner.parseImageUri(imageData) }
