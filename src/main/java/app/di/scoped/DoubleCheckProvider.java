/*
 * Lazily gets one value from a wrapped provider and hands that same value back on later get calls,
 * using double-checked locking on the volatile instance field. UNINITIALIZED marks the empty
 * state, so a null result is cached like any other.
 */
package app.di.scoped;

import cm.a_2;

public final class DoubleCheckProvider implements a_2 {
    // Marks that the instance has not been created yet.
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile a_2 provider;

    public DoubleCheckProvider(ScopedProvider scopedProvider) {
        this.provider = scopedProvider;
    }

    public static a_2 of(ScopedProvider scopedProvider) {
        return (Object) scopedProvider instanceof DoubleCheckProvider ? scopedProvider : new DoubleCheckProvider(scopedProvider);
    }

    @Override
    public final Object get() {
        // Reads the volatile field once, so calls after the value exists take no lock.
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // Reads again under the lock, since another thread may have stored the value while
                // this one waited.
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    Object current = this.instance;
                    // A reentrant call from provider.get() may already have stored a value; the
                    // identical object is accepted, any other fails.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Releases the provider once the value is stored, since later calls take the
                    // fast path.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
