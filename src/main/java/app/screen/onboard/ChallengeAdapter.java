/*
 * Shows fill challenges in a RecyclerView list, one row per FillChallenge. onCreateViewHolder
 * inflates the row layout, requires its four child views and wraps them in a LevelItemBinding and
 * a ChallengeViewHolder that carries the click callback. onBindViewHolder then fills that binding
 * from the item at the position. It loads the thumbnail and switches the badge between a win-count
 * style and a play-icon style, and it attaches a fresh tap listener bound to that challenge.
 */
package app.screen.onboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.FillChallenge;
import com.facebook.internal.i0_2;

import app.work.ImageLoader;
import bindings.LevelItemBinding;
import kotlin.jvm.functions.Function1;
import color.sense.ui.ItemDiffCallback;
import androidx.recyclerview.widget.ListAdapter;
import util.CommonUtils;

public final class ChallengeAdapter extends ListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);

    public final Function1 onChallengeClicked;

    /**
     * The handler is passed to the base ListAdapter's diffing through DIFF_CALLBACK and kept here
     * only to hand to each new view holder.
     */
    public ChallengeAdapter(final ChallengeClickHandler onChallengeClicked) {
        super(DIFF_CALLBACK);
        this.onChallengeClicked = onChallengeClicked;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        View view = CommonUtils.inflate(parent, R.layout.topic_challenge_item, parent, false);
        // Tracks the id reported if a required child view is missing.
        int missingId = R.id.challenge_badge;
        FrameLayout challengeBadge = (FrameLayout) com.bumptech.glide.c_2.Z(R.id.challenge_badge, view);
        // The lookups are nested so that missingId always names the first child that came back
        // null; for example, a layout lacking iv_thumbnail fails with that id even if
        // tv_play_count is also absent.
        if (challengeBadge != null) {
            missingId = R.id.icon_play;
            ImageView iconPlay = (ImageView) com.bumptech.glide.c_2.Z(R.id.icon_play, view);
            if (iconPlay != null) {
                missingId = R.id.iv_thumbnail;
                ImageView ivThumbnail = (ImageView) com.bumptech.glide.c_2.Z(R.id.iv_thumbnail, view);
                if (ivThumbnail != null) {
                    missingId = R.id.tv_play_count;
                    TextView tvPlayCount = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_play_count, view);
                    if (tvPlayCount != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        LevelItemBinding binding = new LevelItemBinding(root, challengeBadge, iconPlay, ivThumbnail, tvPlayCount, 7);
                        return new ChallengeViewHolder(binding, this.onChallengeClicked);
                    }
                }
            }
        }
        // Any missing child ends here, so a layout change fails at row creation with the resource
        // name instead of later at bind time.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChallengeViewHolder holder = (ChallengeViewHolder) viewHolder;
        Object item = this.getItem(position);
        FillChallenge challenge = (FillChallenge)item;
        LevelItemBinding binding = holder.binding;
        ImageView imageView = (ImageView) binding.ivThumbnail;
        ImageLoader.load(challenge.getThumbnail(), imageView);
        // A positive win count shows the number in the badge on the primary oval; zero or less
        // takes the other branch with the success oval. tvPlayCount and iconPlay receive opposite
        // calls in the two branches.
        if (challenge.getWin() > 0) {
            TextView tvPlayCount = (TextView) binding.tvPlayCount;
            i0_2.m0(tvPlayCount);
            tvPlayCount.setText(String.valueOf(challenge.getWin()));
            ImageView iconPlay = (ImageView) binding.iconPlay;
            i0_2.D(iconPlay);
            ((FrameLayout) binding.challengeBadge).setBackgroundResource(R.drawable.oval_solid_primary);
        } else {
            TextView tvPlayCount = (TextView) binding.tvPlayCount;
            i0_2.D(tvPlayCount);
            ImageView iconPlay = (ImageView) binding.iconPlay;
            i0_2.m0(iconPlay);
            ((FrameLayout) binding.challengeBadge).setBackgroundResource(R.drawable.oval_solid_success);
        }

        // A new listener is made on every bind because holders are recycled across positions;
        // reusing one would fire with a stale challenge.
        binding.getRoot().setOnClickListener(new ChallengeRowClick(holder, challenge));
    }
}
