/*
 * Holds the resume state of a suspended record load, and when resumed stores the delivered value
 * and calls loadRecord again with itself as the continuation.
 */
package app.challenge;

// Continuation state for ChallengeRecordRepository.loadRecord.
public final class PendingCallContinuation extends jm.c_2 {
    public Object result;
    public int label;
    public final ChallengeRecordRepository repository;

    public PendingCallContinuation(ChallengeRecordRepository challengeRecordRepository, hm.f_2 continuation) {
        super(continuation);
        this.repository = challengeRecordRepository;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; the lower bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadRecord(0, this);
    }
}
