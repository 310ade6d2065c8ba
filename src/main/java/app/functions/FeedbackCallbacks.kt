package app.functions

/** Called when Slack accepted the feedback. */
fun interface SuccessCallback {
    fun invoke()
}

/** Called with the reason when the feedback could not be posted. */
fun interface ErrorCallback {
    fun invoke(error: Exception)
}
