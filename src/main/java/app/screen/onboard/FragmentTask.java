/*
 * Runs one of two navigation steps for TopicChallengesFragment. Kind 0 handles back and chains a
 * kind-1 task; kind 1 pops back.
 */
package app.screen.onboard;

import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment;

import app.fragment.ext.FragmentExtensionsKt;

public final class FragmentTask implements Runnable {
	public final int kind;
	public final TopicChallengesFragment fragment;

	public FragmentTask(TopicChallengesFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				// Back pressed: log it, then navigate back once the full-screen ad is done.
				FragmentExtensionsKt.logFragmentEvent(this.fragment, "click_back_detailed_1cat", null);
				// The continuation is a kind-1 task, which reaches the default branch, so the pop
				// happens only after the interstitial step calls it.
				FragmentExtensionsKt.showInterstitialThen(this.fragment, "full_back_category", new FragmentTask(this.fragment, 1));
				return;

			default:
				FragmentExtensionsKt.popBackTo(this.fragment, null);
				return;
		}
	}
}
