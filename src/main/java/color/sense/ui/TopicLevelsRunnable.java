package color.sense.ui;

import com.evnelia.color.challenge.presentation.color_sense.color_level.SenseTopicLevelsFragment;

import app.fragment.ext.FragmentExtensionsKt;

/**
 * Variant 0 refreshes the fragment's level list; any other value leaves the screen (its back
 * action). Both act on the same fragment instance.
 */
public final class TopicLevelsRunnable implements Runnable {
    public final int variant;
    public final SenseTopicLevelsFragment fragment;

    public TopicLevelsRunnable(SenseTopicLevelsFragment senseTopicLevelsFragment, int i) {
        this.variant = i;
        this.fragment = senseTopicLevelsFragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                int i = SenseTopicLevelsFragment.INITIAL_COUNT;
                this.fragment.refreshLevels();
                return;
            default:
                int i2 = SenseTopicLevelsFragment.INITIAL_COUNT;
                FragmentExtensionsKt.popBackTo(this.fragment, null);
                return;
        }
    }
}
