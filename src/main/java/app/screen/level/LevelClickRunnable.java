/*
 * Runs one of two level actions for a tapped level, chosen by type. Both branches read the
 * fragment's view model and the level's number, then launch a coroutine in the view model's scope.
 * Type 0 launches a PrimaryLevelJob and any other type launches a SecondaryLevelJob. The fragment
 * and the level are held from construction until run is called.
 */
package app.screen.level;

import com.evnelia.color.challenge.domain.model.OneLineLevel;
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment;



import runtime.Intrinsics;

public final class LevelClickRunnable implements Runnable {
    public final int type;
    public final OneLineLevelListFragment fragment;
    public final OneLineLevel level;

    public LevelClickRunnable(OneLineLevelListFragment oneLineLevelListFragment, OneLineLevel oneLineLevel, int type) {
        this.type = type;
        this.fragment = oneLineLevelListFragment;
        this.level = oneLineLevel;
    }

    @Override
    public final void run() {
        OneLineLevel oneLineLevel;
        OneLineLevelListFragment oneLineLevelListFragment;
        // Any value other than 0 takes the default branch, so only 0 selects PrimaryLevelJob.
        switch (this.type) {
            case 0: {
                oneLineLevelListFragment = this.fragment;
                oneLineLevel = this.level;
                int defaultValue = OneLineLevelListFragment.DEFAULT_VALUE;
                // Both checks throw if the fragment or the level is null, before the view model is
                // read.
                Intrinsics.checkNotNullParameter(oneLineLevelListFragment, "this$0");
                Intrinsics.checkNotNullParameter(oneLineLevel, "$oneLineLevel");
                OneLineLevelListViewModel viewModel = oneLineLevelListFragment.getViewModel();
                // Only the level number is passed to the job, not the whole OneLineLevel.
                int levelNumber = oneLineLevel.getLevel();
                // launch returns at once and the job runs in viewModelScope, so it is cancelled
                // when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrimaryLevelJob(viewModel, levelNumber, null));
                return;
            }
            default: {
                oneLineLevelListFragment = this.fragment;
                oneLineLevel = this.level;
                int defaultValue = OneLineLevelListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(oneLineLevelListFragment, "this$0");
                Intrinsics.checkNotNullParameter(oneLineLevel, "$oneLineLevel");
                OneLineLevelListViewModel viewModel = oneLineLevelListFragment.getViewModel();
                int levelNumber = oneLineLevel.getLevel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondaryLevelJob(viewModel, levelNumber, null));
                return;
            }
        }
    }
}
