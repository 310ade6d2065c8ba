/*
 * Shows AppFeatureV2 items in a RecyclerView in the same two steps as FeatureListAdapter.
 * onCreateViewHolder inflates R.layout.app_feature_v2_item, checks its four required children and
 * builds a LevelItemBinding inside a FeatureV2ViewHolder that carries the constructor's handler.
 * onBindViewHolder loads the background image and name, then gives the root layout, with a lambda
 * that sends the bound feature to that handler, to i0_2.d0. Unlike FeatureListAdapter, it sets no
 * subtitle or line limit.
 */
package app.home;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import app.work.ImageLoader;

import bindings.LevelItemBinding;

import color.sense.ui.ItemDiffCallback;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2;
import com.facebook.internal.i0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

public final class FeatureV2ListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final Function1 onItemClick;

    public FeatureV2ListAdapter(Function1 clickHandler) {
        // Each adapter instance makes its own diff callback, unlike the shared static one in
        // FeatureListAdapter.
        super(new ItemDiffCallback(8));
        this.onItemClick = clickHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Passing false leaves the item view unattached, because RecyclerView adds item views
        // itself; the parent only supplies layout params.
        View inflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_feature_v2_item, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view that came back null; for example, a missing name view leaves it at R.id.name.
        int missingId = R.id.background;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.Z(R.id.background, inflater);
        if (imageView != null) {
            missingId = R.id.mid_guide;
            Guideline guideline = (Guideline) com.bumptech.glide.c_2.Z(R.id.mid_guide, inflater);
            if (guideline != null) {
                missingId = R.id.name;
                TextView textView = (TextView) com.bumptech.glide.c_2.Z(R.id.name, inflater);
                if (textView != null) {
                    missingId = R.id.view_size;
                    // view_size is kept as a plain View with no cast, since the binding takes it
                    // as any view.
                    View sizeView = com.bumptech.glide.c_2.Z(R.id.view_size, inflater);
                    if (sizeView != null) {
                        return new FeatureV2ViewHolder(new LevelItemBinding((ConstraintLayout) inflater, imageView, guideline, textView, sizeView), this.onItemClick);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message includes that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeatureV2ViewHolder featureV2ViewHolder = (FeatureV2ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(featureV2ViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Submitted lists must contain only AppFeatureV2 values, or this cast throws
        // ClassCastException.
        AppFeatureV2 appFeatureV2 = (AppFeatureV2) item;
        LevelItemBinding binding = featureV2ViewHolder.binding;
        Context context = binding.getRoot().getContext();
        ImageView imageView = (ImageView) binding.background;
        Intrinsics.checkNotNullExpressionValue(imageView, "background");
        ImageLoader.loadImage(imageView, appFeatureV2.getBackgroundRes());
        ((TextView) binding.name).setText(context.getString(appFeatureV2.getNameRes()));
        ConstraintLayout constraintLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // The lambda captures this position's feature, so a recycled holder gets a fresh lambda
        // with its new item on each bind; it returns Unit.INSTANCE because a Function1 must return
        // a value.
        i0_2.d0(constraintLayout, view -> { featureV2ViewHolder.onFeatureClick.invoke(appFeatureV2); return Unit.INSTANCE; });
    }
}
