/*
 * Runs one of two back-navigation steps for the topic list screen, chosen by action. Action 0 logs
 * the back click, then shows an interstitial keyed full_back_home and passes a new action-1
 * instance as the follow-up. Any other action pops the back stack to the home fragment.
 */
package app.screen.browse;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment;

import app.fragment.ext.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TopicListClickAction implements Runnable {
    public final int action;
    public final SenseTopicListFragment fragment;

    public TopicListClickAction(SenseTopicListFragment senseTopicListFragment, int action) {
        this.action = action;
        this.fragment = senseTopicListFragment;
    }

    @Override
    public final void run() {
        int currentAction = this.action;
        SenseTopicListFragment senseTopicListFragment = this.fragment;
        switch (currentAction) {
            case 0:
                int backMarker = SenseTopicListFragment.staticInitMarker;
                senseTopicListFragment.getClass();
                FragmentExtensionsKt.logFragmentEvent(senseTopicListFragment, "click_back_color_sense", null);
                // The pop to home is handed over as a separate Runnable rather than run here, so
                // showInterstitialThen controls when it runs.
                FragmentExtensionsKt.showInterstitialThen(senseTopicListFragment, "full_back_home", new TopicListClickAction(senseTopicListFragment, 1));
                break;
            default:
                int homeMarker = SenseTopicListFragment.staticInitMarker;
                Intrinsics.checkNotNullParameter(senseTopicListFragment, "this$0");
                // Pops the back stack until homeFragment is on top.
                FragmentExtensionsKt.popBackTo(senseTopicListFragment, R.id.homeFragment);
                break;
        }
    }
}
