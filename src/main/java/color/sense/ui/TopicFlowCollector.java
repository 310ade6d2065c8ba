/*
 * Receives values from a flow and writes them into the state of the view model or tracker it was
 * built with; the variant selects both the target's type and the kind of write. Variants 0 to 3
 * expect a List. Variants 0, 1 and 3 set it as the new value of a level or UI state flow, while 2
 * runs a DelayedListSender on MainDispatcherProvider.dispatcher. Any other variant stores a
 * TrackedState into a StateTracker's latest reference.
 */
package color.sense.ui;

import app.screen.menu.BrainGymViewModel;
import app.screen.menu.DelayedListSender;

import app.screen.onboard.TopicChallengesViewModel;

import coroutines.CoroutineLauncher;

import dispatch.DispatcherRegistry;

import flow.ValueCollector;

import java.util.List;

import mainloop.MainDispatcherProvider;

import app.screen.level.OneLineLevelListViewModel;

import results.NoResult;

import scheduling.BackgroundScheduler;

import suspendstate.SuspendMarker;

import suspension.ResumeCallback;

import tracking.StateTracker;
import tracking.TrackedState;

public final class TopicFlowCollector implements ValueCollector {
    // Selects which merged collector behaviour this instance runs.
    public final int variant;
    public final Object target;

    public TopicFlowCollector(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, ResumeCallback continuation) {
        switch (this.variant) {
            case 0:
                // The target and value are cast according to the variant, so a mismatched pair
                // fails with ClassCastException at the first emit.
                return emitList((List) obj, continuation);
            case 1:
                return emitList((List) obj, continuation);
            case 2:
                return emitList((List) obj, continuation);
            case 3:
                return emitList((List) obj, continuation);
            default:
                TrackedState trackedState = (TrackedState) obj;
                ((StateTracker) this.target).latest.set(trackedState);
                return NoResult.INSTANCE;
        }
    }

    public final Object emitList(List list, ResumeCallback continuation) {
        Object unit = NoResult.INSTANCE;
        switch (this.variant) {
            case 0:
                ((SenseTopicViewModel) this.target).levelsState.setValue(list);
                return unit;
            case 1:
                ((TopicChallengesViewModel) this.target).uiState.setValue(list);
                return unit;
            case 2:
                {
                    BackgroundScheduler scheduler = DispatcherRegistry.defaultScheduler;
                    Object result = CoroutineLauncher.withContext(continuation, MainDispatcherProvider.dispatcher, new DelayedListSender((BrainGymViewModel) this.target, list, null));
                    // If withContext suspends, the marker is passed up so the caller suspends too.
                    // Any completed result is replaced by NoResult, so callers never see the
                    // sender's own return value.
                    return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                ((OneLineLevelListViewModel) this.target).levelsState.setValue(list);
                return unit;
        }
    }
}
