/*
 * Holds the resume state of a suspended stage load, and when resumed stores the delivered value
 * and calls loadStages again with itself as the continuation.
 */
package app.challenge;

// Continuation state for BrainGymStageRepository.loadStages.
public final class SingleSuspendContinuation extends jm.c_2 {
    public Object result;
    public int label;
    public final BrainGymStageRepository repository;

    public SingleSuspendContinuation(BrainGymStageRepository brainGymStageRepository, hm.f_2 continuation) {
        super(continuation);
        this.repository = brainGymStageRepository;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadStages(this);
    }
}
