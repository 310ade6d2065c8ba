package navargs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Safe-Args check the generated fromBundle methods share: the bundle must not be null, it
 * reads with the args class's loader, and the key must be present.
 */
public final class BundleArgs {
    private BundleArgs() {
    }

    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
