/*
 * Pushes a list of AppFeature values into the home fragment's FeatureListAdapter. invoke calls
 * create, which puts the emitted value into a new instance's items, then runs invokeSuspend on
 * that instance right away.
 */
package app.home

import app.coroutines.SuspendLambda
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.presentation.home.HomeFragment
import kotlin.coroutines.Continuation

class FirstListUpdater(
    val fragment: HomeFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create; invokeSuspend casts it to a list, so running it on an instance that
     * create did not fill fails the cast.
     */
    var items: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val updater = FirstListUpdater(fragment, completion)
        updater.items = value
        return updater
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<Any?>) as FirstListUpdater).invokeSuspend(Unit)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val items = this.items as List<AppFeature>
        val adapter = fragment.featureAdapter.value
        (adapter as FeatureListAdapter).updateItems(items)
        return Unit
    }
}
