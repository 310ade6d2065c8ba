package qm;

/** Kotlin's Function0 under its shrunk name (lazy suppliers, dialog actions). */
@SuppressWarnings("rawtypes")
public interface a_2 extends kotlin.jvm.functions.Function0 {
}
