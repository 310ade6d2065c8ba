/*
 * Runs one of two actions for a tapped level on the sense topic screen, chosen by the variant
 * given at construction. Variant 0 navigates. It goes straight to the play screen when
 * RemoteConfigReader.shouldRemovePreview is true, and otherwise to the preview screen with the
 * topic and level ids in a bundle. Any other variant hands the level to the fragment's view model
 * by launching a LevelClickJob in its viewModelScope.
 */
package color.sense.ui;

import android.os.Bundle;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.SenseLevel;
import com.evnelia.color.challenge.presentation.color_sense.color_level.SenseTopicLevelsFragment;

import app.config.RemoteConfigReader;



import app.fragment.ext.FragmentExtensionsKt;

import app.galromex.levelplay.SenseLevelPlayFragmentArgs;

public final class SenseLevelClickRunnable implements Runnable {
    public final int variant;
    public final SenseTopicLevelsFragment fragment;
    public final SenseLevel senseLevel;

    public SenseLevelClickRunnable(SenseTopicLevelsFragment senseTopicLevelsFragment, SenseLevel senseLevel, int i) {
        this.variant = i;
        this.fragment = senseTopicLevelsFragment;
        this.senseLevel = senseLevel;
    }

    @Override
    public final void run() {
        int i = this.variant;
        SenseLevel senseLevel = this.senseLevel;
        SenseTopicLevelsFragment senseTopicLevelsFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SenseTopicLevelsFragment.INITIAL_COUNT;
                if (RemoteConfigReader.shouldRemovePreview()) {
                    // The direct route builds its bundle through SenseLevelPlayFragmentArgs with
                    // false as the third value, while the preview route writes its keys by hand.
                    FragmentExtensionsKt.navigateTo(senseTopicLevelsFragment, R.id.senseLevelPlayFragment, new SenseLevelPlayFragmentArgs(senseLevel.getTopicId(), senseLevel.getId(), false).toBundle());
                    return;
                }
                String topicId = senseLevel.getTopicId();
                int id = senseLevel.getId();
                Bundle bundle = new Bundle();
                // If these keys differ from the ones the preview destination reads, it receives
                // Bundle's defaults, null and 0.
                bundle.putString("topicId", topicId);
                bundle.putInt("levelId", id);
                FragmentExtensionsKt.navigateTo(senseTopicLevelsFragment, R.id.senseLevelPreviewFragment, bundle);
                return;
            default:
                int i3 = SenseTopicLevelsFragment.INITIAL_COUNT;
                SenseTopicViewModel viewModel = senseTopicLevelsFragment.getViewModel();
                // Launched in viewModelScope, so the job is cancelled when the view model is
                // cleared, not when the fragment's view is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LevelClickJob(viewModel, senseLevel, null));
                return;
        }
    }
}
