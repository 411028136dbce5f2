package unnamed

/** The files_meta_data row as the upload code names it: url is its upload URL, expiresAt its timestamp. */
typealias FileMetaData = FileMetaDataRecord

var FileMetaDataRecord.url: String
    get() = uploadUrl
    set(value) {
        uploadUrl = value
    }

var FileMetaDataRecord.expiresAt: Long
    get() = timestamp
    set(value) {
        timestamp = value
    }
