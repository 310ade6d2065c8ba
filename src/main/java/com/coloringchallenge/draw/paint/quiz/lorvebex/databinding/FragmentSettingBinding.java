/*
 * Inflates or binds the settings screen layout and exposes its root, the toolbar and the settings
 * RecyclerView as typed fields. bind looks up the two required children in order and builds the
 * binding only when both are found; the toolbar child is bound in turn through its own
 * ToolbarBinding.
 */
package com.coloringchallenge.draw.paint.quiz.lorvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import common.ToolbarBinding;

/**
 * Binding of fragment_setting.xml: toolbar and the settings list.
 */
public final class FragmentSettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarWrapper;
    public final RecyclerView rvSetting;

    public FragmentSettingBinding(ConstraintLayout root, ToolbarBinding toolbarWrapper, RecyclerView rvSetting) {
        this.root = root;
        this.toolbarWrapper = toolbarWrapper;
        this.rvSetting = rvSetting;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and false the inflated view stays detached, and its root layout_
     * attributes are not applied until the caller adds getRoot to a container.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_setting, null, false));
    }

    public static FragmentSettingBinding bind(View view) {
        // missingId is set before each lookup, so the single throw reports whichever child was
        // missing, e.g. rv_setting when the toolbar was found but the list was not.
        int missingId;
        missingId = R.id.toolbar_wrapper;
        View toolbarWrapperView = ViewBindings.findChildViewById(view, missingId);
        if (toolbarWrapperView != null) {
            ToolbarBinding toolbarWrapper = ToolbarBinding.bind(toolbarWrapperView);
            missingId = R.id.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(view, missingId);
            if (rvSetting != null) {
                return new FragmentSettingBinding((ConstraintLayout) view, toolbarWrapper, rvSetting);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
