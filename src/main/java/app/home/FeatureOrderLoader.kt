package app.home

import app.config.RemoteConfigReader
import app.coroutines.SuspendLambda
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2
import kotlin.coroutines.Continuation
import ml.a_2
import ml.z_2
import config.ConfigReader as AdLoadCallback
import p6.g_2
import rh.o_2

class FeatureOrderLoader(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return FeatureOrderLoader(viewModel, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<Any?>) as FeatureOrderLoader).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        // When set, every AppFeatureV2 entry is published in declaration order and backingState is
        // not updated.
        val removePreview = RemoteConfigReader.shouldRemovePreview()
        if (removePreview) {
            viewModel.featureV2State.g(AppFeatureV2.entries)
        } else {
            // A blank value skips parsing and falls back to the default order.
            val json = AdLoadCallback(18).get("feature_position")
            val names = if (json.isBlank()) {
                emptyList()
            } else {
                val builder = o_2()
                builder.a(a_2(6))
                val adapter = z_2(builder).b<List<String>>(g_2.B(List::class.java, String::class.java))
                // A null parse result counts as an empty list.
                adapter.a(json) ?: emptyList()
            }
            val backingField = viewModel.backingState
            // Without a configured order the default feature order is used
            val items = if (names.isNotEmpty()) {
                // Configured order and length are kept. A name listed twice yields two entries.
                names.map { name -> AppFeature.getFeatureByName(name) }
            } else {
                AppFeature.entries
            }
            // Always updated on this branch, even with the default order.
            backingField.g(items)
        }
        return Unit
    }
}
