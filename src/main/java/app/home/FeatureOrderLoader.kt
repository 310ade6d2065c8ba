/*
 * Loads the home feature order and publishes it to HomeViewModel. invoke builds a fresh loader
 * through create and runs invokeSuspend at once, which either publishes every AppFeatureV2 to
 * uiState or parses a JSON list of names from config into AppFeature values for state. It never
 * suspends and always returns Unit.
 */
package app.home

import app.config.RemoteConfigReader
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2
import kotlin.coroutines.Continuation
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.ConfigReader

class FeatureOrderLoader(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored; only the view model is carried over to the new loader.
     */
    fun create(value: Any?, completion: Continuation<Any?>): FeatureOrderLoader {
        return FeatureOrderLoader(viewModel, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<Any?>) as FeatureOrderLoader).invokeSuspend(Unit)
        return Unit
    }

    fun invokeSuspend(result: Any?): Any? {
        val removePreview = RemoteConfigReader.shouldRemovePreview()
        if (removePreview) {
            viewModel.uiState.value = AppFeatureV2.entries
        } else {
            // A blank config string yields an empty list, which later selects the default order.
            val json = ConfigReader(18).get("feature_position")
            val names = if (json.isBlank()) {
                emptyList()
            } else {
                val builder = Moshi.Builder()
                builder.add(KotlinJsonAdapterFactory())
                val adapter = builder.build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                // A JSON null also parses to no order rather than failing.
                adapter.fromJson(json) ?: emptyList()
            }
            val backingField = viewModel.state
            // Without a configured order the default feature order is used
            val items = if (names.isNotEmpty()) {
                // Keeps the configured order: a config of two names yields those two features in
                // that order.
                names.map { name -> AppFeature.getFeatureByName(name) }
            } else {
                AppFeature.entries
            }
            backingField.value = items
        }
        return Unit
    }
}
