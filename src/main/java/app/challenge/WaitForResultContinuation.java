/*
 * Holds the resume state for a suspended call on MappingFlowCollector, and when resumed stores the
 * delivered value and re-enters that collector with null and itself.
 */
package app.challenge;

import app.callback.MappingFlowCollector;

// Continuation state for MappingFlowCollector.a.
public final class WaitForResultContinuation extends jm.c_2 {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public WaitForResultContinuation(MappingFlowCollector mappingFlowCollector, hm.f_2 continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
