/*
 * Continuation for tryAdvanceTopic: l stores the resumed result, sets the sign bit of label and
 * calls tryAdvanceTopic(false, this) again with this same object.
 */
package app.galromex.levelplay;

import hm.f_2;

import app.coroutines.c_2;

public final class PlayStateContinuation extends c_2 {

    public int label;
    public final SenseLevelPlayViewModel viewModel;
    public Object result;
    public int savedInt;

    public PlayStateContinuation(SenseLevelPlayViewModel topicViewModel, f_2 continuation) {
        super(continuation);
        this.viewModel = topicViewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Ors in the sign bit, leaving the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.tryAdvanceTopic(false, this);
    }
}
