/*
 * Holds the resume state of a suspended save, a delivered value and a label, and when resumed
 * calls the repository's save method again, passing itself as the continuation.
 */
package app.challenge;

// Continuation state for FillChallengeRepository.saveResult.
public final class IndexedResultContinuation extends jm.c_2 {
    public Object result;
    public int label;
    public final FillChallengeRepository repository;

    public IndexedResultContinuation(FillChallengeRepository fillChallengeRepository, hm.f_2 continuation) {
        super(continuation);
        this.repository = fillChallengeRepository;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveResult(0, null, this);
    }
}
