/*
 * Seeds a ParametersHolder with a mutable copy of an optional factory's values and intercepts
 * class lookup: w0_2 is answered by m_2.p over the stored registry, and any other class goes to
 * the parent lookup.
 */
package app.providers

import androidx.lifecycle.w0_2
import com.facebook.appevents.m_2
import params.ParametersHolder
import registry.BaseRegistry
import registry.CameraLifecycleRegistry
import kotlin.reflect.KClass

class ProviderList(create: (() -> ParametersHolder?)?, registry: CameraLifecycleRegistry) :
    ParametersHolder(providerList(create = create)) {

    val registry: BaseRegistry = registry

    override fun findByClass(d: KClass<*>): Any? {

        val fallback: () -> Any? = { super.findByClass(d) }
        if (d == w0_2::class) {
            return m_2.p(registry)
        }

        return fallback()

    }
}



private fun providerList(create: (() -> ParametersHolder?)?): MutableList<Any?> {
    val values = create?.invoke()?.values
    // A null factory, or one that returns null, gives an empty list.
    return if (values != null) {
        values.toMutableList()
    } else {
        ArrayList()
    }
}
