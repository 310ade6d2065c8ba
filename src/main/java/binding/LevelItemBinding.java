package binding;

import android.view.View;

/**
 * The same merged item binding as bindings.LevelItemBinding, under the name this package's callers use.
 */
public class LevelItemBinding extends bindings.LevelItemBinding {

    public LevelItemBinding(View root, View first, View second, View third, View fourth, int kind) {
        super(root, first, second, third, fourth, kind);
    }
}
