/*
 * Builds navigation options that apply the shared default animations. It then pops the back stack
 * up to popUpToId and also removes that destination when popUpToInclusive is true.
 */
package app.navigation2

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationLambda

class PopUpNavOptions(private val popUpToId: Int, private val popUpToInclusive: Boolean ) : (NavOptionsBuilder)-> Unit{
    override fun invoke(it: NavOptionsBuilder) {
        @Suppress("UNCHECKED_CAST")
        it.anim(NavigationLambda.defaultAnimations as AnimBuilder.() -> Unit)

        it.popUpTo(popUpToId) {
            inclusive = popUpToInclusive
        }
    }
}
