package em;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's collection functions under the shrunk name the app-open retry calls: y1 = toMutableList. */
public final class p_2 {
    private p_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList y1(Collection collection) {
        return new ArrayList(collection);
    }
}
