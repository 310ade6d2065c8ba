/*
 * Displays SenseTopic items in a RecyclerView list and diffs submitted lists with a shared
 * ItemDiffCallback. onCreateViewHolder inflates sense_topic_item, binds its thumbnail, size ratio
 * and name views into a RecordItemBinding, and gives each TopicViewHolder the click callback.
 * onBindViewHolder then fills in the name and thumbnail for a position and attaches a click
 * handler built from the holder and the topic.
 */
package app.screen.browse;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MultiCaseLambda;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.SenseTopic;
import com.evnelia.color.challenge.domain.model.SenseTopicType;
import com.facebook.internal.i0_2;

import kotlin.jvm.internal.Intrinsics;

import color.sense.ui.ItemDiffCallback;

import app.work.ImageLoader;

import databinding.RecordItemBinding;

import kotlin.jvm.functions.Function1;

import ui.AppDirectories;

public final class TopicAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    public final Function1 onTopicClick;

    public TopicAdapter(TopicClickHandler onTopicClick) {
        super(DIFF_CALLBACK);
        this.onTopicClick = onTopicClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder producing only TopicViewHolder instances.
        final TopicViewHolder viewHolder = (TopicViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        final SenseTopic senseTopic = (SenseTopic) item;
        RecordItemBinding binding = viewHolder.binding;
        Context context = binding.getRoot().getContext();
        String name = senseTopic.getName();
        // Known topic types show their localized title instead of the raw name.
        SenseTopicType senseTopicType = SenseTopicType.Companion.getByName(name);
        if (senseTopicType != null) {
            String string = context.getString(senseTopicType.getTitle());
            if (string != null) {
                name = string;
            }
        }
        // name comes from either getName or the localized title. If neither yields a value, this
        // Kotlin null check throws.
        Intrinsics.checkNotNull(name);
        binding.textView.setText(name);
        ImageView ivThumbnail = (ImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
        // Loads the topic's thumbnail into the holder's image view.
        ImageLoader.load(senseTopic.getThumbnail(), ivThumbnail);
        ConstraintLayout constraintLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // A new handler is built on every bind from the current holder and topic, so it refers to
        // the topic now bound at this position.
        i0_2.d0(constraintLayout, new MultiCaseLambda(6, viewHolder, senseTopic));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = AppDirectories.inflate(parent, R.layout.sense_topic_item, parent, false);
        // missingId tracks the view currently being looked up, so the exception below names the
        // first required child that was not found.
        int missingId = R.id.iv_thumbnail;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.Z(R.id.iv_thumbnail, view);
        if (imageView != null) {
            missingId = R.id.size_ratio;
            View sizeRatio = com.bumptech.glide.c_2.Z(R.id.size_ratio, view);
            if (sizeRatio != null) {
                missingId = R.id.tv_name;
                TextView textView = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_name, view);
                if (textView != null) {
                    // The size ratio view is required for the binding, even though
                    // onBindViewHolder never touches it.
                    return new TopicViewHolder(new RecordItemBinding((ConstraintLayout) view, imageView, sizeRatio, textView, 6), this.onTopicClick);
                }
            }
        }
        // Reached when any of the three required children is absent. For example, a layout without
        // tv_name reports the tv_name resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
