/*
 * Wraps one of several home-screen actions as a Runnable bound to a HomeFragment, chosen by an
 * integer code fixed at construction. Code 0 finishes the host activity together with the
 * activities below it in its task that share its affinity. Codes 1 to 4 navigate to fixed
 * destinations. Any other value opens the one-line game flow, whose destination depends on a
 * remote config flag and a stored tutorial flag.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.home.HomeFragment;

import app.data.prefs.AppPreferences;

import app.config.RemoteConfigReader;
import app.fragment.ext.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationAction implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public HomeNavigationAction(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        int currentAction = this.action;
        HomeFragment homeFragment = this.fragment;
        // For example, 1 goes to filterListFragment, 2 to topicListFragment, 3 to
        // senseTopicListFragment and 4 to challengeRecordListFragment; 5 or any other unlisted
        // code falls to the default.
        switch (currentAction) {
            case 0:
                Activity activity = homeFragment.getActivity();
                // getActivity() returns null once the fragment is detached; in that case the
                // action does nothing.
                if (activity != null) {
                    activity.finishAffinity();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentExtensionsKt.navigateTo(homeFragment, R.id.filterListFragment, null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentExtensionsKt.navigateTo(homeFragment, R.id.topicListFragment, null);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentExtensionsKt.navigateTo(homeFragment, R.id.senseTopicListFragment, null);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentExtensionsKt.navigateTo(homeFragment, R.id.challengeRecordListFragment, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // With enable_one_line_game off, the user goes straight to
                // oneLineLevelListFragment. With it on, the stored one_line_tutorial_played flag
                // decides: an absent key counts as false, so on first use the tutorial opens, and
                // afterwards gameLevelListFragment opens.
                if (!RemoteConfigReader.getBooleanParam("enable_one_line_game")) {
                    FragmentExtensionsKt.navigateTo(homeFragment, R.id.oneLineLevelListFragment, null);
                    return;
                } else if (homeFragment.getAdPreferences().store.getBoolean("one_line_tutorial_played", false)) {
                    // The bundle tells the level list that it was opened by a click.
                    Bundle bundle = new Bundle();
                    bundle.putString("fromEvent", "click");
                    FragmentExtensionsKt.navigateTo(homeFragment, R.id.gameLevelListFragment, bundle);
                    return;
                } else {
                    FragmentExtensionsKt.navigateTo(homeFragment, R.id.onelineGameTutorialFragment, null);
                    return;
                }
        }
    }
}
