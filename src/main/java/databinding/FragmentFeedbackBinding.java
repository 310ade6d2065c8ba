/*
 * Holds the feedback screen's send button, text field and nested toolbar binding. It has no
 * inflate or bind, so its creator supplies every view and an already-built toolbar.ToolbarBinding.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import toolbar.ToolbarBinding;

/**
 * Binding of fragment_feedback.xml: the send button, the feedback text box and the toolbar.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnSend;
    public final EditText edtFeedback;
    public final ToolbarBinding toolbar;

    /**
     * An EditText also fits btnSend's TextView slot, so swapping the send button and the text box
     * still compiles.
     */
    public FragmentFeedbackBinding(ConstraintLayout root, TextView btnSend, EditText edtFeedback, ToolbarBinding toolbar) {
        this.root = root;
        this.btnSend = btnSend;
        this.edtFeedback = edtFeedback;
        this.toolbar = toolbar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
