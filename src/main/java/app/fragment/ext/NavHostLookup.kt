package app.fragment.ext

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * kotlin.jvm.internal.k_2.A (the NavController of the activity's nav host) in an app package:
 * Robolectric loads kotlin.* classes outside its sandbox, where they can't link against the
 * sandbox's NavController.
 */
object NavHostLookup {
    @JvmStatic
    fun A(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
