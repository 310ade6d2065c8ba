/*
 * Binds the reward screen. inflate builds fragment_master_reward with no parent, and bind resolves
 * seven required children in a fixed order, failing on the first absent one. Only then is the
 * passed view cast to the root ConstraintLayout, which also holds the separate content
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of fragment_master_reward.xml: medal, streak count and the list of other games.
 */
public final class FragmentMasterRewardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ImageView background;
    public final ImageView btnBack;
    public final ImageView ivMedal;
    public final LinearLayout streakView;
    public final TextView tvStreakCount;
    public final RecyclerView rvMore;

    public FragmentMasterRewardBinding(ConstraintLayout root, ConstraintLayout content, ImageView background, ImageView btnBack, ImageView ivMedal, LinearLayout streakView, TextView tvStreakCount, RecyclerView rvMore) {
        this.root = root;
        this.content = content;
        this.background = background;
        this.btnBack = btnBack;
        this.ivMedal = ivMedal;
        this.streakView = streakView;
        this.tvStreakCount = tvStreakCount;
        this.rvMore = rvMore;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A null parent means the root's XML layout_ attributes are not applied; the caller attaches
     * the returned root.
     */
    public static FragmentMasterRewardBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_master_reward, null, false));
    }

    public static FragmentMasterRewardBinding bind(View view) {
        // Order: content, background, btn_back, iv_medal, streak_view, tv_streak_count, rv_more.
        // missingId is set before each lookup, so the exception names the first absent id: a
        // layout missing iv_medal and rv_more reports iv_medal, and rv_more is never searched.
        int missingId;
        missingId = R.id.content;
        // content is looked up below the root, so it must be a descendant; the same id on the root
        // alone does not count.
        ConstraintLayout content = ViewBindings.findChildViewById(view, missingId);
        if (content != null) {
            missingId = R.id.background;
            ImageView background = ViewBindings.findChildViewById(view, missingId);
            if (background != null) {
                missingId = R.id.btn_back;
                ImageView btnBack = ViewBindings.findChildViewById(view, missingId);
                if (btnBack != null) {
                    missingId = R.id.iv_medal;
                    ImageView ivMedal = ViewBindings.findChildViewById(view, missingId);
                    if (ivMedal != null) {
                        missingId = R.id.streak_view;
                        // streak_view must be a LinearLayout in the XML. The generic lookup result
                        // is cast to the declared type, so a different view class under that id
                        // throws ClassCastException here.
                        LinearLayout streakView = ViewBindings.findChildViewById(view, missingId);
                        if (streakView != null) {
                            missingId = R.id.tv_streak_count;
                            TextView tvStreakCount = ViewBindings.findChildViewById(view, missingId);
                            if (tvStreakCount != null) {
                                missingId = R.id.rv_more;
                                RecyclerView rvMore = ViewBindings.findChildViewById(view, missingId);
                                if (rvMore != null) {
                                    // The root cast throws if the inflated top view is not a
                                    // ConstraintLayout.
                                    return new FragmentMasterRewardBinding((ConstraintLayout) view, content, background, btnBack, ivMedal, streakView, tvStreakCount, rvMore);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
