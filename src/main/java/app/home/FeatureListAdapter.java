/*
 * Shows a list of AppFeature items as cards in a RecyclerView. onCreateViewHolder inflates
 * R.layout.app_feature_item, checks that its five required child views are present and wraps them
 * in a GuidedCardBinding inside a FeatureViewHolder, which also keeps the handler given to the
 * constructor. onBindViewHolder then puts the feature's background image, name and subtitle into
 * that binding. It also gives the root layout, with a lambda that sends the bound feature to the
 * holder's handler, to i0_2.d0. When a new list is submitted, items are compared with the shared
 * DIFF_CALLBACK.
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

import app.ui.binding.GuidedCardBinding;
import kotlin.Unit;
import app.work.ImageLoader;

import color.sense.ui.ItemDiffCallback;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature;
import com.facebook.internal.i0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

public final class FeatureListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Static, so every instance of this adapter shares one diff callback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(7);
    /**
     * Passed unchanged to each FeatureViewHolder this adapter creates; binding invokes the
     * holder's copy, not this field.
     */
    public final Function1 onItemClick;

    public FeatureListAdapter(Function1 clickHandler) {
        super(DIFF_CALLBACK);
        this.onItemClick = clickHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Passing false leaves the item view unattached, because RecyclerView adds item views
        // itself; the parent is still used to build layout params.
        View inflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_feature_item, viewGroup, false);
        // missingId is set before each lookup, so a null result names that view in the exception.
        // For example, if tv_sub is absent, the first three lookups succeed and missingId is
        // tv_sub when the chain falls through.
        int missingId = R.id.iv_background;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.Z(R.id.iv_background, inflater);
        if (imageView != null) {
            missingId = R.id.shadow_guideline;
            // The shadow guideline is only checked for presence and is not passed to the binding.
            if (((Guideline) com.bumptech.glide.c_2.Z(R.id.shadow_guideline, inflater)) != null) {
                missingId = R.id.thumb_guideline;
                Guideline guideline = (Guideline) com.bumptech.glide.c_2.Z(R.id.thumb_guideline, inflater);
                if (guideline != null) {
                    missingId = R.id.tv_sub;
                    TextView textView = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_sub, inflater);
                    if (textView != null) {
                        missingId = R.id.tv_title;
                        TextView textView2 = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_title, inflater);
                        if (textView2 != null) {
                            // Casting the root to ConstraintLayout requires the layout's root
                            // element to be that type.
                            return new FeatureViewHolder(new GuidedCardBinding((ConstraintLayout) inflater, imageView, guideline, textView, textView2), this.onItemClick);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder this adapter binds comes from its own
        // onCreateViewHolder.
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(featureViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Submitted lists must contain only AppFeature values; any other item type fails this cast
        // with ClassCastException.
        AppFeature appFeature = (AppFeature) item;
        GuidedCardBinding binding = featureViewHolder.binding;
        // The root view's context is used to resolve the string resources below.
        Context context = binding.getRoot().getContext();
        ImageView imageView = binding.iconStart;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBackground");
        ImageLoader.loadImage(imageView, appFeature.getBackgroundRes());
        ((TextView) binding.scrim).setText(context.getString(appFeature.getNameRes()));
        // LIBRARY and ONE_LINE_STROKE get three subtitle lines and every other feature gets two;
        // for example, FILL gives 2.
        int lines = (appFeature == AppFeature.LIBRARY || appFeature == AppFeature.ONE_LINE_STROKE) ? 3 : 2;
        TextView textView = binding.titleText;
        textView.setMaxLines(lines);
        textView.setText(context.getString(appFeature.getSubRes()));
        ConstraintLayout constraintLayout = binding.getLayout();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // The lambda captures the feature bound at this position, so a recycled holder gets a new
        // lambda with its current item on each bind. It returns Unit.INSTANCE because a Kotlin
        // Function1 must return a value.
        i0_2.d0(constraintLayout, view -> { featureViewHolder.onItemClicked.invoke(appFeature); return Unit.INSTANCE; });
    }
}
