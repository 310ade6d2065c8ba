package app.ads3;

import android.content.Context;

/**
 * The layout id of a native ad template named in the ads config (templateType); 0 when the name
 * is empty or no such layout ships, which keeps the view's own template. (The shrunk build parks
 * this helper on kotlin.jvm.internal.k_2.G; a class of the kotlin.* packages that names Android
 * types can't run under Robolectric, which loads kotlin.* outside its sandbox.)
 */
public final class NativeTemplateLayout {

    private NativeTemplateLayout() {
    }

    public static int G(Context context, String templateType) {
        if (templateType == null || templateType.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(templateType, "layout", context.getPackageName());
    }
}
