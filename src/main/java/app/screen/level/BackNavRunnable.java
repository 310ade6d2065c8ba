package app.screen.level;

import app.fragment.ext.FragmentExtensionsKt;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment;

import runtime.Intrinsics;

/**
 * Type 0 handles the back press. Type 1 is the callback handed to showInterstitialThen and performs the
 * navigation.
 */
public final class BackNavRunnable implements Runnable {
    public final int type;
    public final OneLineLevelListFragment fragment;

    public BackNavRunnable(OneLineLevelListFragment oneLineLevelListFragment, int type) {
        this.type = type;
        this.fragment = oneLineLevelListFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                OneLineLevelListFragment oneLineLevelListFragment = this.fragment;
                int defaultValue = OneLineLevelListFragment.DEFAULT_VALUE;
                oneLineLevelListFragment.getClass();
                // The event is logged before showInterstitialThen is called, so it is recorded whatever
                // that call then does.
                FragmentExtensionsKt.logFragmentEvent(oneLineLevelListFragment, "click_back_list_level_1line", null);
                // This passes a type 1 instance of this class, so the default branch runs when
                // showInterstitialThen invokes it.
                FragmentExtensionsKt.showInterstitialThen(oneLineLevelListFragment, "full_back_home", new BackNavRunnable(oneLineLevelListFragment, 1));
                return;
            default:
                OneLineLevelListFragment oneLineLevelListFragment2 = this.fragment;
                int defaultValue2 = OneLineLevelListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(oneLineLevelListFragment2, "this$0");
                // Calls popBackTo with R.id.homeFragment as the destination id.
                FragmentExtensionsKt.popBackTo(oneLineLevelListFragment2, R.id.homeFragment);
                return;
        }
    }
}
