/*
 * One RadioGroup change listener serves four screens, and kind chooses which owner it casts and
 * updates; the owner must match the kind's class or the cast throws. Kind 0 stores the native view
 * bound toggle in the PreferencesHolder's SharedPreferences. Kinds 1 to 3 turn the 15, 30 or 60
 * second buttons into a time limit on the screen's view model and log an analytics event through
 * logFragmentEvent.
 */
package app.ads3;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment;
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment;
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.PreferencesHolder;
import app.fragment.ext.FragmentExtensionsKt;
import app.galromex.levelplay.TopicViewModelNamesKt;

public final  class TimingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public TimingRadioListener(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final  void onCheckedChanged(RadioGroup radioGroup, int i) {
		switch (kind) {
			case 0:
				{
					VeltelixConfigDebuggerActivity activity =  (VeltelixConfigDebuggerActivity) owner;
					kotlin.Lazy lazyDelegate = activity.lazyDelegate;
					// Any other id, including -1 when the group is cleared, writes false.
					if(i == R.id.radioShowViewBoundOn)
					{
						((SharedPreferences)((PreferencesHolder)lazyDelegate.getValue()).preferences.getValue()).edit().putBoolean("pref_show_native_view_bound", true).apply();
					} else {
						((SharedPreferences)((PreferencesHolder)lazyDelegate.getValue()).preferences.getValue()).edit().putBoolean("pref_show_native_view_bound", false).apply();
					}
					return;
				}
			case 1:
				{
					SenseLevelPlayFragment senseFragment =  (SenseLevelPlayFragment) owner;
					// The event is logged before the id is checked, so it fires even for an
					// unmatched id, which leaves the duration unchanged.
					FragmentExtensionsKt.logFragmentEvent(senseFragment, "click_timing_galromex", null);
					if (i == R.id.rdo_15s) {
						TopicViewModelNamesKt.getSelectedDuration(senseFragment.getViewModel()).setValue(Integer.valueOf(15));
					} else if (i == R.id.rdo_30s) {
						TopicViewModelNamesKt.getSelectedDuration(senseFragment.getViewModel()).setValue(Integer.valueOf(30));
					} else {
						if (i == R.id.rdo_60s) {
							TopicViewModelNamesKt.getSelectedDuration(senseFragment.getViewModel()).setValue(Integer.valueOf(60));
						}
					}
					return;
				}
			case 2:
				{
					ChallengePlayFragment challengeFragment =  (ChallengePlayFragment) owner;
					String str = "";
					// Two stores change together: usedSeconds on the view model as a Long and the
					// fragment's timeLeft counter; for example, rdo_30s sets both to 30 and logs
					// timing "30s".
					AtomicInteger atomicInteger = challengeFragment.getTimeLeft();
					if (i == R.id.rdo_15s) {
						challengeFragment.getPlayViewModel().getUsedSeconds().setValue(Long.valueOf(15));
						atomicInteger.set(15);
						str = "15s";
					} else if (i == R.id.rdo_30s) {
						challengeFragment.getPlayViewModel().getUsedSeconds().setValue(Long.valueOf(30));
						atomicInteger.set(30);
						str = "30s";
					} else if (i == R.id.rdo_60s) {
						challengeFragment.getPlayViewModel().getUsedSeconds().setValue(Long.valueOf(60));
						str = "60s";
						atomicInteger.set(60);
					}
					// An unmatched id still logs here, with an empty timing value, and leaves both
					// stores unchanged.
					FragmentExtensionsKt.logFragmentEvent(challengeFragment, "click_change_time", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("timing", str)));
					return;
				}
			default:
				{
					OneLinePlayFragment oneLineFragment =  (OneLinePlayFragment) owner;
					// The label starts as "15s", so an unmatched id logs timing "15s" while
					// timeLimitFlow stays unchanged.
					String str2 = "15s";
					if (i == R.id.rdo_15s) {
						oneLineFragment.getPlayViewModel().timeLimitFlow.setValue(Integer.valueOf(15));
						str2 = "15s";
					} else if (i == R.id.rdo_30s) {
						oneLineFragment.getPlayViewModel().timeLimitFlow.setValue(Integer.valueOf(30));
						str2 = "30s";
					} else if (i == R.id.rdo_60s) {
						oneLineFragment.getPlayViewModel().timeLimitFlow.setValue(Integer.valueOf(60));
						str2 = "60s";
					}
					FragmentExtensionsKt.logFragmentEvent(oneLineFragment, "click_choose_time_1line", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("timing", str2)));
					return;
				}
		}
	}
}
