/*
 * Binds the one-line tutorial page. inflate creates fragment_oneline_game_tutorial without a
 * parent, and bind requires only one child, btn_got_it. The picture in the layout is not held, so
 * nothing reaches it through this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of fragment_oneline_game_tutorial.xml: the tutorial picture and its button.
 */
public final class FragmentOnelineGameTutorialBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnGotIt;

    public FragmentOnelineGameTutorialBinding(ConstraintLayout root, TextView btnGotIt) {
        this.root = root;
        this.btnGotIt = btnGotIt;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentOnelineGameTutorialBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_oneline_game_tutorial, null, false));
    }

    public static FragmentOnelineGameTutorialBinding bind(View view) {
        int missingId;
        // With a single lookup, missingId can only name btn_got_it when the exception is thrown.
        missingId = R.id.btn_got_it;
        TextView btnGotIt = ViewBindings.findChildViewById(view, missingId);
        if (btnGotIt != null) {
            // The passed view must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentOnelineGameTutorialBinding((ConstraintLayout) view, btnGotIt);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
