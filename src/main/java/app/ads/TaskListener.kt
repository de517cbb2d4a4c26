package app.ads

/** A download task: its progress, the saved file's path, or its failure. */
interface TaskListener {
    fun onProgress(progress: Int)
    fun onSuccess(path: String?)
    fun onFailed()
}
