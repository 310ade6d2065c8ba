/*
 * Pushes a list of AppFeatureV2 values into the home fragment's banner FeatureV2ListAdapter.
 * invoke calls create, which stores the emitted value in a new instance's items, then runs
 * invokeSuspend on that instance immediately.
 */
package app.home

import app.coroutines.SuspendLambda
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2
import com.evnelia.color.challenge.presentation.home.HomeFragment
import kotlin.coroutines.Continuation

class SecondListUpdater(
    val fragment: HomeFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Filled only by create; invokeSuspend casts it to a list, so an instance that create did not
     * fill fails that cast.
     */
    var items: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val updater = SecondListUpdater(fragment, completion)
        updater.items = value
        return updater
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<Any?>) as SecondListUpdater).invokeSuspend(Unit)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val items = this.items as List<AppFeatureV2>
        val adapter = fragment.bannerAdapter.value
        (adapter as FeatureV2ListAdapter).updateItems(items)
        return Unit
    }
}
