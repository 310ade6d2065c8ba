/*
 * Shows SenseLevel entries as cards in a RecyclerView list diffed by ItemDiffCallback.
 * onCreateViewHolder inflates the sense_level_item layout and looks up its four child views. It
 * wraps them in a LevelItemBinding and gives that to a SenseLevelViewHolder together with the
 * constructor's click handler. onBindViewHolder then fills each card from its level: the name
 * label, a preview grid shaped columns by rows in the level's color, a lock icon and background
 * set by unlock state, and a debounced click listener.
 */
package color.sense.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LevelItemBinding;

import callback.ClickCallback;

import ui.click.DebouncedClickListener;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.SenseLevel;
import com.evnelia.color.challenge.domain.model.SenseLevelType;
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview;
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView;

import common.ItemClickAction;

import app.fragment.ext.FragmentExtensionsKt;

import listeners.GridCallback;

import util.AppDirectories;

public final class SenseLevelAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Shared by every adapter instance. Variant 0 only affects ViralFilter content, and this
     * list's items are cast to SenseLevel, so they take the equals fallback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
    public final ClickCallback levelClick;

    public SenseLevelAdapter(LevelClickHandler levelClick) {
        super(DIFF_CALLBACK);
        this.levelClick = levelClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppDirectories.inflate(parent, R.layout.sense_level_item, parent, false);
        // Tracks the view id reported when a required child is missing.
        int missingId = R.id.gv_level;
        // Each lookup runs only after the previous one succeeded, and missingId is advanced first,
        // so a failure names the first absent child. For example, if gv_level exists but iv_lock
        // does not, the message reports iv_lock.
        SenseLevelPreview gvLevel = (SenseLevelPreview) com.bumptech.glide.c_2.Z(R.id.gv_level, view);
        if (gvLevel != null) {
            missingId = R.id.iv_lock;
            ImageView ivLock = (ImageView) com.bumptech.glide.c_2.Z(R.id.iv_lock, view);
            if (ivLock != null) {
                missingId = R.id.size_ratio;
                View sizeRatio = com.bumptech.glide.c_2.Z(R.id.size_ratio, view);
                if (sizeRatio != null) {
                    missingId = R.id.tv_level_name;
                    StrokedTextView tvLevelName = (StrokedTextView) com.bumptech.glide.c_2.Z(R.id.tv_level_name, view);
                    if (tvLevelName != null) {
                        LevelItemBinding inflate = new LevelItemBinding((ConstraintLayout) view, gvLevel, ivLock, sizeRatio, tvLevelName, 5);
                        ClickCallback levelClick2 = this.levelClick;
                        return new SenseLevelViewHolder(inflate, levelClick2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so creation fails here with the resource name
        // instead of failing later on a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item is cast to SenseLevel, so the list must hold only SenseLevel values or
        // binding throws ClassCastException.
        SenseLevelViewHolder holder2 = (SenseLevelViewHolder) holder;
        Object item = getItem(position);
        SenseLevel senseLevel = (SenseLevel) item;
        SenseLevelType type = senseLevel.getType();
        int rows = type.getRows();
        int columns = type.getColumns();
        LevelItemBinding levelItemBinding = holder2.binding;
        ((StrokedTextView) levelItemBinding.tvLevelName).setText(levelItemBinding.getRoot().getContext().getString(R.string.level_fmt, new Object[]{senseLevel.getId()}));
        SenseLevelPreview senseLevelPreview = (SenseLevelPreview) levelItemBinding.gvLevel;
        ConstraintLayout root = levelItemBinding.getRoot();
        // The preview keeps the level's grid proportions, width before height: a type with 4
        // columns and 6 rows gives the ratio string "4:6".
        FragmentExtensionsKt.setDimensionRatio(senseLevelPreview, root, columns + ":" + rows);
        View imageView = (ImageView) levelItemBinding.ivLock;
        // 0 and 8 are View.VISIBLE and View.GONE, so the lock shows only while the level is locked
        // and takes no space otherwise.
        imageView.setVisibility(!senseLevel.getUnlock() ? 0 : 8);
        levelItemBinding.getRoot().setBackgroundResource(senseLevel.getUnlock() ? R.drawable.sense_item_background : R.drawable.locked_item_background);
        // Color.parseColor throws IllegalArgumentException if the level's color string cannot be
        // parsed.
        senseLevelPreview.setGrid(rows, columns, Color.parseColor(senseLevel.getColor()), new GridCallback(2, holder2, senseLevel));
        View view = levelItemBinding.getRoot();
        ItemClickAction clickAction = new ItemClickAction(5, holder2, senseLevel);
        // A fresh listener is set on every bind and replaces the previous one, so a recycled row
        // never acts on the level it showed before.
        view.setOnClickListener(new DebouncedClickListener(clickAction));
    }
}
