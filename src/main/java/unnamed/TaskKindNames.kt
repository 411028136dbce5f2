package unnamed

import okio.sink

// TaskKind's survey update (kind 21, SurveyUpdateWorker) names its reply parser and its POST by names of their own;
// these join them to ResponseParser and ApiClient2.post.

/** The survey update's reply parser: ResponseParser's success flag (true only for a 200) for this kind. */
fun SurveyUpdateApi(kind: Int, client: ApiClient2): ResponseParser = ResponseParser(client, kind)

/** POSTs the body to the path on this client, as ApiClient2.post does. */
fun ApiClient2.send(path: String, headers: Map<String, String>, body: String, apiName: String, handler: ResponseHandler2): UploadResult =
    post(path, headers, body, apiName, handler)

/** The value the reply's parser made. */
val UploadResult.body: Any?
    get() = data

/** createFileWriter's sink: okio's sink over the file stream. */
typealias StreamSink = okio.Sink

/** okio's OutputStream sink, as createFileWriter opens it: kind 1 is the stream sink, and okio gives each sink its
 *  own fresh Timeout, as the caller does. */
@Suppress("UNUSED_PARAMETER")
fun StreamSink(out: java.io.OutputStream, kind: Int, timeout: okio.Timeout): StreamSink = out.sink()

/**
 * TaskKind's mapper casts its value to the popup model: the project's one popup model is PopupData (title, message),
 * the value ViewObserverFactory and SessionController show.
 */
typealias PopupModel = PopupData
