// c_2 stands for the app's view-lookup helper (ViewBindings.findChildViewById) and the FeedbackConfiguration holder.
package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.feedback2.FeedbackConfiguration;

public final class c_2 {

    /** The app-wide feedback settings, set in MainApplication.onCreate. */
    public static FeedbackConfiguration d;

    private c_2() {
    }

    /** The child view of view with this id, or null. */
    public static View Z(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
