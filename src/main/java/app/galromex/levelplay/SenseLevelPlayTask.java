/*
 * Runs one of two fragment actions chosen by kind: 0 runs the fragment's delayed action, and any
 * other value tries to resume play.
 */
package app.galromex.levelplay;

import com.evnelia.color.challenge.domain.model.PlayState;
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment;

public final class SenseLevelPlayTask implements Runnable {
    public final int kind;
    public final SenseLevelPlayFragment fragment;

    public SenseLevelPlayTask(SenseLevelPlayFragment senseLevelPlayFragment, int i) {
        this.kind = i;
        this.fragment = senseLevelPlayFragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SenseLevelPlayFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.runDelayedAction();
                return;
            default:
                // Resume play unless a deferred resume is still held back.
                if (!fragment.shouldDeferResume()) {
                    fragment.getViewModel().setPlayState(PlayState.PLAYING);
                } else if (fragment.getViewModel().resumeRequested.get() && !fragment.pausedManually.get()) {
                    fragment.getViewModel().resumeRequested.set(false);
                    fragment.getViewModel().setPlayState(PlayState.PLAYING);
                }
                return;
        }
    }
}
