// k_2 stands for the app's navigation helper: the NavController of the activity's nav host.
package kotlin.jvm.internal;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

public final class k_2 {

    private k_2() {
    }

    /** The NavController of the activity's NavHostFragment (R.id.nav_host_fragment). */
    public static NavController A(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }
}
