/*
 * Hands deferred work back to a OneLinePlayFragment as a Runnable, either leaving the screen or
 * restarting play through the fragment's view model.
 */
package app.oneline.play;

import com.evnelia.color.challenge.domain.model.PlayState;
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment;

public final class OneLinePlayTask implements Runnable {

    /** Selects the work done in {@link #run()}: 0 requests the exit, any other value resumes play. */
    public final int action;
    public final OneLinePlayFragment fragment;

    public OneLinePlayTask(OneLinePlayFragment oneLinePlayFragment, int action) {
        this.action = action;
        this.fragment = oneLinePlayFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        OneLinePlayFragment oneLinePlayFragment = this.fragment;
        switch (action) {
            case 0:
                OneLinePlayFragment.Companion offset = OneLinePlayFragment.Companion;
                oneLinePlayFragment.exitScreen();
                return;
            default:
                OneLinePlayFragment.Companion defaultOffset = OneLinePlayFragment.Companion;
                // While recording, play resumes only when resumePending is set and the fragment is
                // not paused; the flag is cleared before the state change, so a second run of this
                // task does nothing, and if either condition fails the state is left as is.
                if (oneLinePlayFragment.isRecording()) {
                    if (oneLinePlayFragment.getPlayViewModel().resumePending.get() && !oneLinePlayFragment.isPaused().get()) {
                        oneLinePlayFragment.getPlayViewModel().resumePending.set(false);
                        oneLinePlayFragment.getPlayViewModel().setPlayState(PlayState.PLAYING);
                        return;
                    }
                    return;
                }
                // Outside recording, play is set to PLAYING unconditionally.
                oneLinePlayFragment.getPlayViewModel().setPlayState(PlayState.PLAYING);
                return;
        }
    }
}
