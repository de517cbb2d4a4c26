/*
 * Callback set for a task's lifecycle: start, progress, success, error, cancel and finish.
 */
package app.ads

interface ResultCallback3 {
  fun onStart()

  fun onFinish()

  fun onCancel()

  fun onSuccess(result: Any?)

  fun onError(errorCode: Int?, errorMessage: String?, errorDetail: String?)

  fun onProgress(progress: Int)
}
