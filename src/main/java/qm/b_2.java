package qm;

/** Kotlin's Function1 under its shrunk name (item click callbacks). */
public interface b_2<T> extends kotlin.jvm.functions.Function1<T, kotlin.Unit> {
}
