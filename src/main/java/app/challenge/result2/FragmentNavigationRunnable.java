/*
 * Runnable that performs one action on a ChallengeResultFragment, chosen by kind. Kind 0 calls
 * proceed, and kind 1 hands a new ChallengeLaunchBlock to h0_2.V together with the view model's
 * viewModelScope. Kind 2 always navigates to topicChallengesFragment. Any other kind reads the
 * remote config at run time to choose between topicChallengesFragment and challengeDetailFragment.
 */
package app.challenge.result2;

import app.config.RemoteConfigReader;
import app.fragment.ext.FragmentExtensionsKt;
import b5.h0_2;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment;

public final class FragmentNavigationRunnable implements Runnable {

    public final int kind;

    public final ChallengeResultFragment fragment;

    public FragmentNavigationRunnable(
            ChallengeResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.proceed();
                return;
            case 1:
                // The view model is fetched when run executes, not when the runnable is built, so
                // it reflects the fragment's state at that moment.
                ChallengeResultViewModel viewModel = this.fragment.getViewModel();
                // The block receives the same view model whose scope is passed in, so its work is
                // tied to that view model's lifetime.
                h0_2.V(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        null,
                        0,
                        new ChallengeLaunchBlock(
                                viewModel,
                                null),
                        3);
                return;
            case 2:
                FragmentExtensionsKt.navigateTo(
                        this.fragment, R.id.topicChallengesFragment, null);
                return;
            default:
                // shouldRemovePreview is evaluated on every run, so a config change between runs
                // changes the destination; true sends the user to topicChallengesFragment, false
                // to challengeDetailFragment.
                FragmentExtensionsKt.navigateTo(
                        this.fragment,
                        RemoteConfigReader.shouldRemovePreview()
                                ? R.id.topicChallengesFragment
                                : R.id.challengeDetailFragment, null);
                return;
        }
    }
}
