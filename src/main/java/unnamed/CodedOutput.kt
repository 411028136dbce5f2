package unnamed

/** The protobuf output that TypedHolder's wire writer writes to: the library's CodedOutputStream. */
typealias CodedOutput = com.google.protobuf.CodedOutputStream
