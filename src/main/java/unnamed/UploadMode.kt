package unnamed

/** The work policy that an upload request runs under. */
typealias UploadMode = ReplaceMode
