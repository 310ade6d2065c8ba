/*
 * Binds the record list screen. inflate creates fragment_challenge_record_list without a parent,
 * and bind resolves five required children, nesting the included toolbar as a
 * viewbinding.ToolbarBinding, before treating the passed view as the root ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import viewbinding.ToolbarBinding;

/**
 * Binding of fragment_challenge_record_list.xml: header, record list, empty text and the create button.
 */
public final class FragmentChallengeRecordListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarWrapper;
    public final ImageView headerBackground;
    public final RecyclerView rvRecords;
    public final TextView emptyView;
    public final TextView btnCreate;

    public FragmentChallengeRecordListBinding(ConstraintLayout root, ToolbarBinding toolbarWrapper, ImageView headerBackground, RecyclerView rvRecords, TextView emptyView, TextView btnCreate) {
        this.root = root;
        this.toolbarWrapper = toolbarWrapper;
        this.headerBackground = headerBackground;
        this.rvRecords = rvRecords;
        this.emptyView = emptyView;
        this.btnCreate = btnCreate;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent view, the root's XML layout_ attributes are not applied; the caller attaches
     * the returned root.
     */
    public static FragmentChallengeRecordListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_challenge_record_list, null, false));
    }

    public static FragmentChallengeRecordListBinding bind(View view) {
        // missingId is reassigned before each lookup, so the exception names the first absent id
        // in the order toolbar_wrapper, header_background, rv_records, empty_view, btn_create. For
        // example, a layout without rv_records reports rv_records.
        int missingId;
        missingId = R.id.toolbar_wrapper;
        // Only the wrapper's presence is checked here; the nested bind on the next line does its
        // own lookups inside it.
        View toolbarWrapperView = ViewBindings.findChildViewById(view, missingId);
        if (toolbarWrapperView != null) {
            // The nested bind runs before header_background and the rest are looked up, so
            // anything it throws comes out before the remaining ids are checked.
            ToolbarBinding toolbarWrapper = ToolbarBinding.bind(toolbarWrapperView);
            missingId = R.id.header_background;
            ImageView headerBackground = ViewBindings.findChildViewById(view, missingId);
            if (headerBackground != null) {
                missingId = R.id.rv_records;
                RecyclerView rvRecords = ViewBindings.findChildViewById(view, missingId);
                if (rvRecords != null) {
                    missingId = R.id.empty_view;
                    TextView emptyView = ViewBindings.findChildViewById(view, missingId);
                    if (emptyView != null) {
                        missingId = R.id.btn_create;
                        TextView btnCreate = ViewBindings.findChildViewById(view, missingId);
                        if (btnCreate != null) {
                            // The root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            return new FragmentChallengeRecordListBinding((ConstraintLayout) view, toolbarWrapper, headerBackground, rvRecords, emptyView, btnCreate);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
