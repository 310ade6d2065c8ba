/*
 * Keeps final references to a title, an EditText input field and a toolbar binding, set by the
 * constructor, with getRoot returning the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import common.ToolbarBinding;

public final class TextInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final EditText inputField;
    public final ToolbarBinding contentBinding;

    /**
     * Values are stored without checks. A null input field is only noticed when a caller reads
     * from it.
     */
    public TextInputBinding(ConstraintLayout root, TextView titleText, EditText inputField, ToolbarBinding contentBinding) {
        this.root = root;
        this.titleText = titleText;
        this.inputField = inputField;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
