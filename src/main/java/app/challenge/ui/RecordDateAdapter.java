/*
 * Binds challenge records to card rows that show a thumbnail and a date. onCreateViewHolder
 * inflates challenge_record_item_v2, confirms each required child view, packs them into a
 * RecordItemBinding and wraps that in a RecordDateHolder carrying the adapter's clickListener.
 * onBindViewHolder later casts the holder back, loads the record's path into the thumbnail through
 * ImageLoader, writes the date or a placeholder, and passes the row root with a lambda capturing
 * holder and record to i0_2.d0.
 */
package app.challenge.ui;

import lists.DiffListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.library.records.FragmentFunctionAdapter;
import app.ui.callbacks.MultiCaseLambda;

import color.sense.ui.ItemDiffCallback;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.ChallengeRecord;
import com.facebook.internal.i0_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import text.StringSearch;

import bindings.RecordItemBinding;

import views.AppDirectories;

import app.work.ImageLoader;

import listeners.ErrorCallback;

import checks.Intrinsics;

public final class RecordDateAdapter extends DiffListAdapter {

    /**
     * Read only by onCreateViewHolder, which passes it into each new RecordDateHolder; this class
     * never calls it.
     */
    public final ErrorCallback clickListener;

    public RecordDateAdapter(
            FragmentFunctionAdapter clickListener
    ) {
        super(new ItemDiffCallback(10));
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder _holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RecordDateHolder instances.
        RecordDateHolder holder = (RecordDateHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object current = getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "getItem(...)");

        // Every list item must be a ChallengeRecord, otherwise this cast throws
        // ClassCastException.
        ChallengeRecord item = (ChallengeRecord) current;
        RecordItemBinding binding = holder.binding;
        // The thumbnail is read from secondView, so this read must change together with the
        // argument order in onCreateViewHolder, where ivThumbnail comes after cardView.
        ShapeableImageView ivThumbnail = (ShapeableImageView) binding.secondView;

        Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
        ImageLoader.load(item.getPath(), ivThumbnail);

        String tvDate = item.getDate();
        // When StringSearch.isBlank reports the date blank, the label shows the empty_data_holder
        // string instead of the raw value.
        if (StringSearch.isBlank(tvDate)) {
            tvDate = binding.getRoot().getContext().getString(R.string.empty_data_holder);
            Intrinsics.checkNotNullExpressionValue(tvDate, "getString(...)");
        }
        binding.textView.setText(tvDate);

        ConstraintLayout binding_root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(binding_root, "getRoot(...)");
        // Built fresh on every bind so the lambda captures the record now at this position, not
        // one from an earlier bind of a recycled holder.
        i0_2.d0(
                binding_root,
                new MultiCaseLambda(13, holder, item)
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = AppDirectories.inflate(parent, R.layout.challenge_record_item_v2, parent, false);
        // i tracks the id being checked so the exception below names the first required view that
        // came back null; e.g. if cardView resolves but iv_thumbnail does not, the message names
        // iv_thumbnail.
        int i = R.id.cardView;
        MaterialCardView cardView = (MaterialCardView) com.bumptech.glide.c_2.Z(
                R.id.cardView,
                view
        );

        if (cardView != null) {
            i = R.id.iv_thumbnail;
            ShapeableImageView ivThumbnail = (ShapeableImageView) com.bumptech.glide.c_2.Z(
                    R.id.iv_thumbnail,
                    view
            );

            if (ivThumbnail != null) {
                i = R.id.tv_date;
                TextView tvDate = (TextView) com.bumptech.glide.c_2.Z(
                        R.id.tv_date,
                        view
                );

                if (tvDate != null) {
                    // Assumes the layout's top element is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    RecordItemBinding binding = new RecordItemBinding(
                            root,
                            cardView,
                            ivThumbnail,
                            tvDate,
                            2
                    );

                    return new RecordDateHolder(binding, clickListener);
                }
            }
        }

        // A missing child view fails here at creation instead of surfacing as a null during
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
