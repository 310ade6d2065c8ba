/*
 * Binds challenge records to rows that show a thumbnail and, for videos only, a mm:ss length
 * label. onCreateViewHolder inflates challenge_record_item, confirms its three required child
 * views, builds a RecordItemBinding and wraps it in a RecordThumbnailHolder with the adapter's
 * clickListener. onBindViewHolder casts the holder back, loads the record's path into the
 * thumbnail through ImageLoader, sets the length text and its visibility, then hands the row root
 * and a lambda capturing holder and record to i0_2.d0.
 */
package app.challenge.ui;

import androidx.recyclerview.widget.ListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MultiCaseLambda;

import color.sense.ui.ItemDiffCallback;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.ChallengeRecord;
import com.evnelia.color.challenge.domain.model.ChallengeType;
import com.facebook.internal.i0_2;
import com.google.android.material.imageview.ShapeableImageView;

import bindings.RecordItemBinding;

import util.AppDirectories;

import java.util.Locale;

import app.work.ImageLoader;

import functions.ErrorCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RecordThumbnailAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Passed to each RecordThumbnailHolder by onCreateViewHolder; this class never calls it.
     */
    public final ErrorCallback clickListener;

    public RecordThumbnailAdapter(
            ErrorCallback<ChallengeRecord> clickListener
    ) {
        super(new ItemDiffCallback(10));
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RecordThumbnailHolder
        // instances.
        RecordThumbnailHolder holder = (RecordThumbnailHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object current = getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "getItem(...)");

        // Every list item must be a ChallengeRecord, otherwise this cast throws
        // ClassCastException.
        ChallengeRecord item = (ChallengeRecord) current;
        RecordItemBinding binding = holder.binding;

        // The thumbnail is read from firstView here, matching onCreateViewHolder, where
        // ivThumbnail is passed before thumbnailContainer; changing one requires changing the
        // other.
        ShapeableImageView ivThumbnail = (ShapeableImageView) binding.firstView;
        Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
        ImageLoader.load(item.getPath(), ivThumbnail);

        TextView tvMediaLength = binding.textView;
        Intrinsics.checkNotNullExpressionValue(tvMediaLength, "tvMediaLength");
        // Non-video records hide the label with GONE, which also frees its layout space; the text
        // below is still set for them.
        tvMediaLength.setVisibility(item.getType() == ChallengeType.VIDEO ? View.VISIBLE : View.GONE);

        // The (int) cast binds to getLength() before the division and remainder, so any fraction
        // is dropped first; e.g. 125 gives 2 and 5, shown as 02:05, while 6000 gives 100:00
        // because %02d only pads. Locale.US keeps the digits ASCII on any device locale.
        tvMediaLength.setText(String.format(
                Locale.US,
                "%02d:%02d",
                (int) item.getLength() / 60, (int) item.getLength() % 60
        ));

        ConstraintLayout binding_root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(binding_root, "getRoot(...)");
        // Rebuilt on each bind so the lambda captures the record now at this position, not one
        // from an earlier bind of a recycled holder.
        i0_2.d0(
                binding_root,
                new MultiCaseLambda(12, holder, item)
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = AppDirectories.inflate(parent, R.layout.challenge_record_item, parent, false);
        // i follows the id being looked up so the final exception names the first missing view;
        // e.g. a layout lacking tv_media_length yields a message naming tv_media_length.
        int i = R.id.iv_thumbnail;
        ShapeableImageView ivThumbnail = (ShapeableImageView) com.bumptech.glide.c_2.Z(
                R.id.iv_thumbnail,
                view
        );

        if (ivThumbnail != null) {
            i = R.id.thumbnail_container;
            CardView thumbnailContainer = (CardView) com.bumptech.glide.c_2.Z(
                    R.id.thumbnail_container,
                    view
            );

            if (thumbnailContainer != null) {
                i = R.id.tv_media_length;
                TextView tvMediaLength = (TextView) com.bumptech.glide.c_2.Z(
                        R.id.tv_media_length,
                        view
                );

                if (tvMediaLength != null) {
                    // Assumes the layout's root element is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    RecordItemBinding binding = new RecordItemBinding(
                            root,
                            ivThumbnail,
                            thumbnailContainer,
                            tvMediaLength,
                            1
                    );

                    return new RecordThumbnailHolder(binding, clickListener);
                }
            }
        }

        // Any missing child view fails here at creation instead of surfacing as a null during
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
