package unnamed;

/**
 * What an upload's answer asks for (DialogBuilder.toResultCode); FileUploadCallback acts on the
 * position: 0 keeps the record and deletes the uploaded file, 1 clears the upload URL, 2 marks the
 * metadata invalid, 3 removes the file.
 */
public enum ResultCode {
    SUCCESS,
    CLEAR_URL,
    CLEAR_METADATA,
    DELETE_FILE
}
