/*
 * Wraps Kotlin's lazy in core.LazyValue. The initializer runs on the first getValue, under
 * LazyKt.lazy's default synchronized mode, and later calls return the cached value.
 */
package runtime;

import core.LazyValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(initializer) under the name the recovered Java files call. */
public final class LazyExtensions {
    private LazyExtensions() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        final Lazy<T> lazy = LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
