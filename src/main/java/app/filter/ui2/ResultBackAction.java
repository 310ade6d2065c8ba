package app.filter.ui2;

import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment;

/**
 * The result screen's system back, the same as its back button: case 3 of
 * app.filter.list.ActionRunnable, whose other cases include library code that does not build.
 */
public final class ResultBackAction implements Runnable {

    public final int action;
    public final Object target;

    public ResultBackAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
                FilterResultFragment fragment = (FilterResultFragment) this.target;
                FilterResultFragment.Companion i = FilterResultFragment.Companion;
                fragment.handleBack();
                return;
    }
}
