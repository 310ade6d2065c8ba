/*
 * Runs one of two steps of leaving the topic list, chosen by an integer ID. ID 0 logs the back
 * click and asks for an interstitial, passing a second instance with ID 1 as the follow-up. Any
 * other ID navigates to the home fragment.
 */
package app.screen.fill;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment;

import app.fragment.ext.FragmentExtensionsKt;

public final class TopicListAction implements Runnable {
    public final int actionId;
    public final TopicListFragment fragment;

    public TopicListAction(TopicListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        TopicListFragment fragment = this.fragment;
        // Only 0 gets special handling; 1 and every other value fall through to default.
        switch (actionId) {
            case 0:
                {
                    FragmentExtensionsKt.logFragmentEvent(fragment, "click_back_list_cats", null);
                    // Show the full-screen ad, then go home when it finishes
                    FragmentExtensionsKt.showInterstitialThen(fragment, "full_back_home", new TopicListAction(fragment, 1));
                    return;
                }
            default:
                {
                    // Navigates with no arguments.
                    FragmentExtensionsKt.navigateTo(fragment, R.id.homeFragment, null);
                    return;
                }
        }
    }
}
