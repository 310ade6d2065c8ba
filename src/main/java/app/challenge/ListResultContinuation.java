/*
 * Carries the state of a suspended stage lookup, with a field for a saved list, and on resume
 * stores the delivered value and calls findStage again with itself as the continuation.
 */
package app.challenge;

import java.util.List;

// Continuation state for BrainGymStageRepository.findStage.
public final class ListResultContinuation extends jm.c_2 {
    public List savedList;
    public Object result;
    public int label;
    public final BrainGymStageRepository repository;

    public ListResultContinuation(BrainGymStageRepository brainGymStageRepository, hm.f_2 continuation) {
        super(continuation);
        this.repository = brainGymStageRepository;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.findStage(0, 0, this);
    }
}
