package failure

/** The consent SDK's form error, as the fragments' consent callbacks name it. */
typealias RequestError = com.google.android.ump.FormError
