package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * `k_2.A` of the shrunk build (kotlin.jvm.internal.k_2): the NavController of the activity's
 * NavHostFragment. Kept outside the kotlin.* packages, whose classes Robolectric loads outside its
 * Android sandbox, where a call with an Activity can't link.
 */
object NavHostLookup {
    @JvmStatic
    fun A(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
