/*
 * Runs one of six result-screen actions for a FillChallengeResultV3Fragment, picked by the mode
 * given at construction. Modes 0, 4 and the default navigate or pop the back stack directly, and
 * mode 1 delegates to the fragment's handleClose. Modes 2 and 3 launch a ResultActionJob in the
 * view model's viewModelScope, so that work is tied to the ViewModel rather than the fragment. The
 * default mode reads the view model's challenge list and current challenge to choose the next
 * challenge to play.
 */
package app.challenge.result;

import app.config.RemoteConfigReader;
import app.fragment.ext.FragmentExtensionsKt;
import app.game.reset.ChallengePlayArgs;
import app.screen.drawing.ChallengeDetailArgs;
import checks.ArgChecks;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.FillChallenge;
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment;
import androidx.lifecycle.ViewModelKt;


import java.util.ArrayList;

public final class ResultNavigationTask implements Runnable {
    public final int mode;
    public final FillChallengeResultV3Fragment fragment;

    public ResultNavigationTask(FillChallengeResultV3Fragment fillChallengeResultV3Fragment, int i) {
        this.mode = i;
        this.fragment = fillChallengeResultV3Fragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // hasSourceKey is used only by the default branch; it stays false unless the fragment's
        // source key is non-empty.
        boolean hasSourceKey = false;
        FillChallengeResultV3Fragment fillChallengeResultV3Fragment = this.fragment;
        switch (mode) {
            case 0:
                int i = FillChallengeResultV3Fragment.resultCode;
                ArgChecks.checkParam(fillChallengeResultV3Fragment, "this$0");
                // When the remote config flag is on, the preview is skipped and play starts
                // directly, with the third ChallengePlayArgs argument fixed to false; otherwise
                // the challenge detail screen opens with the same challenge and topic.
                if (RemoteConfigReader.shouldRemovePreview()) {
                    FillChallenge challenge = fillChallengeResultV3Fragment.getChallenge();
                    final String topicName = fillChallengeResultV3Fragment.getTopicName();

                    final ChallengePlayArgs args = new ChallengePlayArgs(topicName, challenge, false);
                    FragmentExtensionsKt.navigateTo(fillChallengeResultV3Fragment, R.id.challengePlayFragment, args.toBundle());
                } else {
                    FragmentExtensionsKt.navigateTo(fillChallengeResultV3Fragment, R.id.challengeDetailFragment, new ChallengeDetailArgs(fillChallengeResultV3Fragment.getChallenge(), fillChallengeResultV3Fragment.getTopicName()).toBundle());
                }
                return;
            case 1:
                int closeCode = FillChallengeResultV3Fragment.resultCode;

                fillChallengeResultV3Fragment.handleClose();
                return;
            case 2:
                int retryCode = FillChallengeResultV3Fragment.resultCode;
                ArgChecks.checkParam(fillChallengeResultV3Fragment, "this$0");
                ChallengeViewModel viewModel = fillChallengeResultV3Fragment.getViewModel();

                // The retry runs as a coroutine in viewModelScope with the default start mode, so
                // it is cancelled when the ViewModel is cleared rather than when this fragment
                // goes away.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultActionJob(viewModel, ResultAction.RETRY, null));
                return;
            case 3:
                int nextCode = FillChallengeResultV3Fragment.resultCode;
                ArgChecks.checkParam(fillChallengeResultV3Fragment, "this$0");
                ChallengeViewModel viewModel2 = fillChallengeResultV3Fragment.getViewModel();

                // An incorrect result turns the forward action into RETRY; only a correct one
                // sends NEXT.
                ResultAction action = !fillChallengeResultV3Fragment.isCorrect()
                        ? ResultAction.RETRY : ResultAction.NEXT;

                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultActionJob(viewModel2, action, null));
                return;
            case 4:
                int topicsCode = FillChallengeResultV3Fragment.resultCode;
                ArgChecks.checkParam(fillChallengeResultV3Fragment, "this$0");
                // Returns to the topic challenges screen by popping the back stack to that
                // destination instead of pushing a new one.
                FragmentExtensionsKt.popBackTo(fillChallengeResultV3Fragment, R.id.topicChallengesFragment);
                return;
            default:
                int playNextCode = FillChallengeResultV3Fragment.resultCode;
                FillChallengeResultV3Fragment fragment = fillChallengeResultV3Fragment;

                ChallengeViewModel viewModel3 = fragment.getViewModel();

                ArrayList challenges = viewModel3.challenges;

                // next stays null when the list is empty or when the current challenge is the last
                // match in the list, and then no navigation happens.
                FillChallenge next = null;
                if (!challenges.isEmpty()) {
                    int currId = -1;
                    int index = 0;
                    // The whole list is scanned and currId keeps the last index whose id matches.
                    // If no id matches, currId stays -1 and the first item is chosen. For ids
                    // [5,7,9]: current 7 gives 9, current 9 gives nothing, and current 4 gives 5.
                    for (Object obj : challenges) {
                        int i2 = index + 1;
                        // index only goes negative after the counter overflows int, in which case
                        // throwIndexOverflow is called.
                        if (index < 0) {
                            FragmentExtensionsKt.throwIndexOverflow();
                            throw null;
                        }
                        FillChallenge challenge2 = (FillChallenge) obj;

                        // The current challenge's id is re-read on every iteration; matching is by
                        // id, not by object identity.
                        long currentChallengeId = viewModel3.currentChallenge.getId();
                        if (currentChallengeId == challenge2.getId()) {
                            currId = index;
                        }
                        index = i2;
                    }
                    // currId + 1 is always a valid index here: with currId = -1 it is 0, and the
                    // check excludes the last index.
                    if (currId < challenges.size() - 1) {
                        next = (FillChallenge) challenges.get(currId + 1);
                    }
                }

                if (next != null) {
                    final String topicName = fragment.getTopicName();

                    // A non-empty source key marks the next play with true; an empty one leaves it
                    // false.
                    if (fragment.getSourceKey().length() > 0) {
                        hasSourceKey = true;
                    }


                    ChallengePlayArgs args = new ChallengePlayArgs(topicName, next, hasSourceKey);

                    FragmentExtensionsKt.navigateTo(fragment, R.id.challengePlayFragment, args.toBundle());
                }
                return;
        }
    }
}
