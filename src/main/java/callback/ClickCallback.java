package callback;

/** An item click callback (Kotlin's Function1 of the item). */
public interface ClickCallback<T> extends kotlin.jvm.functions.Function1<T, kotlin.Unit> {
}
