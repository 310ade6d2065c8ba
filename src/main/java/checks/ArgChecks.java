package checks;

/** The null check of compiled Kotlin code (kotlin.jvm.internal.Intrinsics) under the name ResultNavigationTask uses. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkParam(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
