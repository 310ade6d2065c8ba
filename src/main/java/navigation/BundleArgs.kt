package navigation

import android.os.Bundle

/** Safe-args' check that a fragment's argument bundle holds a key, read with the args class's loader. */
object BundleArgs {
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "$name is null" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
