package app.fragment.ext

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * kotlin.jvm.internal.k_2.A (the NavController of the activity's NavHostFragment) outside the
 * kotlin.* packages: Robolectric loads those outside its sandbox, where they can't reach Android
 * classes (LinkageError on android.app.Activity), so every navigation failed in tests.
 */
object NavHostLookup {
    @JvmStatic
    fun A(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
