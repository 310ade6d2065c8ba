package app.oneline.video

/** What the one-line result screen asks for next (app.oneline.result.resultAction acts on it). */
enum class VideoRequest { RETRY, NEXT }
