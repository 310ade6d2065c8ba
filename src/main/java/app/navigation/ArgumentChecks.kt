package app.navigation

import android.os.Bundle

/** The checks a generated navigation-args class runs on its bundle. */
object ArgumentChecks {
    /**
     * Sets the args class's class loader on the bundle (so parcelled values can be read) and
     * tells whether the bundle holds the key. `name` is the parameter name a failure would report.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.setClassLoader(argsClass.classLoader)
        return bundle.containsKey(key)
    }
}
