/*
 * A Runnable that performs one of four actions on a SenseLevelResultFragment, chosen by actionId,
 * so one class can back several click or deferred callbacks. Each action calls into the fragment,
 * pops its back stack, or sends a ResultEvent through its result view model.
 */
package app.challenge.viewmodel;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment;

import java.util.Collections;

import java.util.HashMap;

import app.fragment.ext.FragmentExtensionsKt;

import app.config.RemoteConfigReader;

public final class SenseResultAction implements Runnable {
    public final int actionId;
    public final SenseLevelResultFragment fragment;

    public SenseResultAction(SenseLevelResultFragment senseLevelResultFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = senseLevelResultFragment;
    }

    @Override
    public final void run() {
        // actionId selects which fragment action this runnable performs
        switch (this.actionId) {
            case 0:
                this.fragment.handleResult();
                return;
            case 1:
                SenseLevelResultFragment target = this.fragment;
                // The remote config flag picks where to pop back to: when it is set, the topic
                // levels list is the destination instead of the level preview.
                if (RemoteConfigReader.shouldRemovePreview()) {
                    FragmentExtensionsKt.popBackTo(target, R.id.senseTopicLevelsFragment);
                    return;
                } else {
                    FragmentExtensionsKt.popBackTo(target, R.id.senseLevelPreviewFragment);
                    return;
                }
            case 2:
                SenseLevelResultFragment retryTarget = this.fragment;
                retryTarget.getResultViewModel().sendEvent(ResultEvent.RETRY);
                return;
            default:
                SenseLevelResultFragment nextTarget = this.fragment;
                // A failed level turns the next action into a retry, so NEXT is sent only once the
                // level is passed.
                if (!nextTarget.isPassed()) {
                    nextTarget.getResultViewModel().sendEvent(ResultEvent.RETRY);
                    return;
                }
                // The logged parameter is the level id from the fragment's arguments, as a string.
                FragmentExtensionsKt.logFragmentEvent(nextTarget, "click_next_level_galromex", new HashMap<String, Object>(Collections.singletonMap("level_present", String.valueOf(nextTarget.getArgs().id))));
                nextTarget.getResultViewModel().sendEvent(ResultEvent.NEXT);
                return;
        }
    }
}
