package core;

/** Kotlin's Lazy under the name the app-open resolver keeps its lazy slots in. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
