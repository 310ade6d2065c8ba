package dp;

/** Kotlin's text functions under the name the native ad listener calls: s0 = contains. */
public final class m_2 {
    private m_2() {
    }

    public static boolean s0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
