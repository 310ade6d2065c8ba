/*
 * Shows a list of ViralFilter items as thumbnail rows. onCreateViewHolder inflates the row layout,
 * checks that six child views exist and wraps them in a ThreeLabelBinding inside a
 * FilterViewHolder carrying the adapter's click callback. onBindViewHolder then fills the
 * thumbnail, caption, user id and heart count from the item and attaches a click handler that
 * passes the item to that callback.
 */
package app.filter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function1;
import app.ui.binding.ThreeLabelBinding;
import color.sense.ui.ItemDiffCallback;
import android.view.LayoutInflater;
import app.work.ImageLoader;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.viral.ViralFilter;
import com.facebook.internal.i0_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViralFilterAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Stored once and passed into every holder created, so all rows share the same callback.
     */
    public final Function1 onFilterClick;


    public ViralFilterAdapter(Function1 onFilterClick) {
        // List diffing uses ItemDiffCallback built with argument 4, so submitted lists are
        // compared through it rather than rebound in full.
        super(new ItemDiffCallback(4));
        this.onFilterClick = onFilterClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every item must be a ViralFilter and every holder a FilterViewHolder; anything else
        // throws ClassCastException here.
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        Object item = getItem(position);
        ViralFilter filter = (ViralFilter) item;

        ThreeLabelBinding binding = holder.binding;
        Context context = binding.getLayout().getContext();


        // The binding's dividerOne view is used as the thumbnail image and must be a
        // ShapeableImageView.
        ShapeableImageView ivThumbnail = (ShapeableImageView) binding.dividerOne;
        ImageLoader.load(filter.getThumbnail(), ivThumbnail);

        binding.labelOne.setText(filter.getCaption());
        binding.labelThree.setText(filter.getUserId());
        // Formats the heart count into the heart_count string resource, so the wording and the
        // number's place in it come from resources.
        String heartText = context.getString(R.string.heart_count, filter.getHeart());
        binding.labelTwo.setText(heartText);

        ConstraintLayout root = binding.getLayout();
        // A new click lambda is built on every bind with this holder and filter, so a recycled
        // row never carries an earlier filter.
        i0_2.d0(root, view -> { holder.onFilterClick.invoke(filter); return kotlin.Unit.INSTANCE; });

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_thumbnail_item, viewGroup, false);
        // Id of the view being looked up, reported if it is missing.
        int i = R.id.iv_like;
        // Each lookup runs only if the previous view was found, and i is updated just before it,
        // so on the first null i names exactly that missing view.
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.Z(R.id.iv_like, inflate);
        if (imageView != null) {
            i = R.id.iv_thumbnail;
            ShapeableImageView shapeableImageView = (ShapeableImageView) com.bumptech.glide.c_2.Z(R.id.iv_thumbnail, inflate);
            if (shapeableImageView != null) {
                i = R.id.thumbnail;
                MaterialCardView materialCardView = (MaterialCardView) com.bumptech.glide.c_2.Z(R.id.thumbnail, inflate);
                if (materialCardView != null) {
                    i = R.id.tv_caption;
                    TextView textView = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_caption, inflate);
                    if (textView != null) {
                        i = R.id.tv_like;
                        TextView textView_2 = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_like, inflate);
                        if (textView_2 != null) {
                            i = R.id.tv_username;
                            TextView textView_3 = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_username, inflate);
                            if (textView_3 != null) {
                                // The root of filter_thumbnail_item must be a ConstraintLayout for
                                // this cast to succeed.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                ThreeLabelBinding binding_2 =
                                        new ThreeLabelBinding(constraintLayout,
                                                imageView,
                                                shapeableImageView,
                                                materialCardView,
                                                textView,
                                                textView_2,
                                                textView_3,
                                                0);
                                Function1 lambda = this.onFilterClick;
                                return new FilterViewHolder(binding_2, lambda);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view; e.g. if tv_caption is absent, the message ends with
        // the resource name of R.id.tv_caption.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
