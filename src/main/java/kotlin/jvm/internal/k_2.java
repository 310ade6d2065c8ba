// k_2 stands for the app's navigation helper: the NavController of the activity's nav host.
package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

public final class k_2 {

    private k_2() {
    }

    /**
     * The layout id of a native ad template named in the ads config (templateType); 0 when the
     * name is empty or no such layout ships, which keeps the view's own template.
     */
    public static int G(Context context, String templateType) {
        if (templateType == null || templateType.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(templateType, "layout", context.getPackageName());
    }

    /** The NavController of the activity's NavHostFragment (R.id.nav_host_fragment). */
    public static NavController A(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }
}
