package unnamed

/** The target of DispatchingReceiver kind 19 (DownloadManager completions): the running sync. */
class DownloadListener(@JvmField val session: DownloadSession)
