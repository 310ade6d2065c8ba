package app.fragment.ext

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * The NavController of the activity's NavHostFragment, for FragmentExtensionsKt's navigation
 * helpers (imported as k_2, whose A this is). kotlin.jvm.internal.k_2 holds the same lookup, but a
 * class in a kotlin.* package is loaded outside Robolectric's sandbox, where android.app.Activity
 * then clashes, so no navigation ran under the tests.
 */
object NavHostLookup {
    @JvmStatic
    fun A(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
