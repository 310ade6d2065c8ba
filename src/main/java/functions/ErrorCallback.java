package functions;

/**
 * Kotlin's Function1 under the name the row adapters keep their item click in (a tapped item -> Unit).
 */
public interface ErrorCallback<T> extends kotlin.jvm.functions.Function1<T, kotlin.Unit> {
}
