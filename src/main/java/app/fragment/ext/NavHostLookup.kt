package app.fragment.ext

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * The NavController of the activity's NavHostFragment (R.id.nav_host_fragment): the same lookup as
 * kotlin.jvm.internal.k_2.A, outside the kotlin package, whose classes Robolectric loads outside its
 * Android sandbox (so a kotlin-package class that names android.app.Activity fails to link there).
 */
object NavHostLookup {
    @JvmStatic
    fun A(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
