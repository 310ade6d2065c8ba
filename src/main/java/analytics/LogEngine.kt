package analytics

/** EventLogger's name for its primary sink. */
typealias LogEngine = LocalTracker
