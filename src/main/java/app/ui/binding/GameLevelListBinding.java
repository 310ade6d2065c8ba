/*
 * Binds the brain-gym level list layout: inflate creates the view tree, and bind finds each
 * required child by id and stores the results in public fields. The lookups run in a fixed order
 * and stop at the first id that is absent. A layout lacking any one of the six children therefore
 * cannot produce a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

/**
 * Binding of fragment_game_level_list.xml: the brain-gym levels under the header and toolbar,
 * the play and "?" buttons and a native ad.
 */
public final class GameLevelListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnPlay;
    public final ImageView btnQuestion;
    public final ImageView headerBackground;
    public final NativeAdView nativeAd;
    public final RecyclerView rvLevels;
    public final ToolbarBinding toolbar;

    public GameLevelListBinding(ConstraintLayout root, TextView btnPlay, ImageView btnQuestion, ImageView headerBackground, NativeAdView nativeAd, RecyclerView rvLevels, ToolbarBinding toolbar) {
        this.root = root;
        this.btnPlay = btnPlay;
        this.btnQuestion = btnQuestion;
        this.headerBackground = headerBackground;
        this.nativeAd = nativeAd;
        this.rvLevels = rvLevels;
        this.toolbar = toolbar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static GameLevelListBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach false returns the layout's own root, unattached,
        // for the caller to add to a hierarchy.
        return bind(inflater.inflate(R.layout.fragment_game_level_list, null, false));
    }

    public static GameLevelListBinding bind(View view) {
        // Holds the id being looked up, so after any failed check it still names the missing child
        // when the exception is built.
        int missingId;
        missingId = R.id.btn_play;
        TextView btnPlay = ViewBindings.findChildViewById(view, missingId);
        if (btnPlay != null) {
            missingId = R.id.btn_question;
            ImageView btnQuestion = ViewBindings.findChildViewById(view, missingId);
            if (btnQuestion != null) {
                missingId = R.id.header_background;
                ImageView headerBackground = ViewBindings.findChildViewById(view, missingId);
                if (headerBackground != null) {
                    missingId = R.id.native_ad;
                    NativeAdView nativeAd = ViewBindings.findChildViewById(view, missingId);
                    if (nativeAd != null) {
                        missingId = R.id.rv_levels;
                        RecyclerView rvLevels = ViewBindings.findChildViewById(view, missingId);
                        if (rvLevels != null) {
                            missingId = R.id.toolbar;
                            // Found as a plain View and passed to ToolbarBinding.bind, whose
                            // result is kept as the nested toolbar binding.
                            View toolbar = ViewBindings.findChildViewById(view, missingId);
                            if (toolbar != null) {
                                // view itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException even when every child was found.
                                return new GameLevelListBinding((ConstraintLayout) view, btnPlay, btnQuestion, headerBackground, nativeAd, rvLevels, ToolbarBinding.bind(toolbar));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If btn_play is found but btn_question is not,
        // missingId still holds R.id.btn_question, and the message ends with its full resource
        // name, package:id/btn_question.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
