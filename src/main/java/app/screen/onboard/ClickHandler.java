/*
 * Routes clicks from several screens through one listener class, casting target and item to the
 * types that match kind and forwarding the item to the target's callback.
 */
package app.screen.onboard;

import android.view.View;

import com.evnelia.color.challenge.domain.model.StatefulLanguage;
import com.evnelia.color.challenge.domain.model.viral.SharePlatform;

import app.screen.goal.GoalShareHandler;
import app.screen.stats.StatsAdapter;

// Shared click listener; kind selects which target and item are handled.
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ClickHandler(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0, a challenge row's tap, stands in ChallengeRowClick.
            case 1:
                GoalShareHandler goalShareHandler = (GoalShareHandler) (this.target);
                SharePlatform sharePlatform = (SharePlatform) (this.item);
                // The tapped platform is forwarded unchanged to the share handler's callback.
                goalShareHandler.onPlatformClicked.invoke(sharePlatform);
                return;
            case 2:
                StatsAdapter adapter = (StatsAdapter) (this.target);
                StatefulLanguage statefulLanguage = (StatefulLanguage) (this.item);
                adapter.onLanguageClicked.invoke(statefulLanguage);
                return;
            // Every kind other than 1 or 2 lands here, including 0. The call is skipped when the
            // target holds no listener.
            default:
                com.ironsource.sdk.k.e_2 webController = (com.ironsource.sdk.k.e_2) (this.target);
                com.ironsource.sdk.k.e_2.b_2 viewName = (com.ironsource.sdk.k.e_2.b_2) (this.item);
                com.ironsource.sdk.k.e_2.a_2 listener = webController.a;
                if (listener != null) {
                    listener.a(viewName);
                }
                return;
        }
    }
}
