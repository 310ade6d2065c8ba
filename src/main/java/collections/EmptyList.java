package collections;

import java.util.List;

/** Kotlin's emptyList() under the name the banner cache reads (EmptyList.INSTANCE). */
public final class EmptyList {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
