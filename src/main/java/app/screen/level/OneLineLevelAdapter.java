/*
 * Shows one-line levels in a RecyclerView list. onCreateViewHolder inflates the item layout, looks
 * up its four child views and wraps them in a LevelItemBinding inside a view holder that carries
 * the click callback. onBindViewHolder then fills a holder from the level at its position. It adds
 * a new preview that cannot be drawn on, sets the level name, chooses the lock icon and the
 * background from the unlock flag, and sets a debounced click that passes the level to the
 * callback. The ListAdapter compares submitted lists with the shared DIFF_CALLBACK.
 */
package app.screen.level;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import binding.LevelItemBinding;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.OneLineLevel;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView;

import color.sense.ui.ItemDiffCallback;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.ListAdapter;

import runtime.Intrinsics;

import ui.click.DebouncedClickListener;

import android.view.LayoutInflater;

public final class OneLineLevelAdapter extends ListAdapter {
    /**
     * Shared by every adapter instance and given to ListAdapter, which uses it when it compares
     * submitted lists.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(14);
    public final Function1<OneLineLevel, kotlin.Unit> onLevelClicked;

    public OneLineLevelAdapter(LevelClickReference onLevelClicked) {
        super(DIFF_CALLBACK);
        this.onLevelClicked = onLevelClicked;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OneLineLevelViewHolder holder = (OneLineLevelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        OneLineLevel oneLineLevel = (OneLineLevel) item;

        LevelItemBinding binding = holder.binding;
        // A new preview is made on every bind, and the frame is emptied before it is added, so a
        // recycled holder never shows two previews.
        DrawOneLineView oneLineView = new DrawOneLineView(binding.getRoot().getContext(), null);
        // -1 is MATCH_PARENT, so the preview fills the frame in both directions.
        oneLineView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ((FrameLayout) binding.framePreview).removeAllViews();
        ((FrameLayout) binding.framePreview).addView(oneLineView);
        // With drawing disabled, the preview only displays the quest's points and lines.
        oneLineView.setEnableDraw(false);
        DrawOneLineView.applyColors(oneLineView, 16.0f, 10.0f);
        oneLineView.setData(oneLineLevel.getQuest().getPoints(), oneLineLevel.getQuest().getLines());

        ((StrokedTextView) binding.tvLevelName).setText(binding.getRoot().getContext().getString(R.string.level_fmt, oneLineLevel.getLevel()));

        ImageView ivLock = (ImageView) binding.ivLock;
        Intrinsics.checkNotNullExpressionValue(ivLock, "ivLock");
        // 0 is View.VISIBLE and 8 is View.GONE, so the lock shows only for a locked level.
        ivLock.setVisibility(!oneLineLevel.getUnlock() ? 0 : 8);
        binding.getRoot().setBackgroundResource(oneLineLevel.getUnlock() ? R.drawable.oneline_item_background : R.drawable.locked_item_background);

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The listener captures this bind's level, so rebinding a recycled holder replaces the
        // click with the new level's.
        root.setOnClickListener(new DebouncedClickListener(view -> holder.onLevelClicked.invoke(oneLineLevel)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.oneline_level_item, parent, false);
        // missingId always holds the id now being looked up, so the exception names the first view
        // not found.
        int missingId = R.id.frame_preview;
        FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.c_2.Z(R.id.frame_preview, inflate);
        if (frameLayout != null) {
            missingId = R.id.iv_lock;
            ImageView imageView = (ImageView) com.bumptech.glide.c_2.Z(R.id.iv_lock, inflate);
            if (imageView != null) {
                missingId = R.id.size_ratio;
                View sizeRatio = com.bumptech.glide.c_2.Z(R.id.size_ratio, inflate);
                if (sizeRatio != null) {
                    missingId = R.id.tv_level_name;
                    StrokedTextView strokedTextView = (StrokedTextView) com.bumptech.glide.c_2.Z(R.id.tv_level_name, inflate);
                    if (strokedTextView != null) {
                        return new OneLineLevelViewHolder(new LevelItemBinding((ConstraintLayout) inflate, frameLayout, imageView, sizeRatio, strokedTextView, 4), this.onLevelClicked);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
