/*
 * Binds a list of fill topics to recycled row views. Rows are inflated from the topic layout, and
 * each required child view is checked before the row binding and holder are built. Binding shows a
 * localized title when the topic name matches a known topic type, loads the thumbnail into the
 * cover, and attaches a handler to the row root. That handler carries the holder and the topic,
 * and the holder keeps the click callback passed in here.
 */
package app.screen.fill;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MultiCaseLambda;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.FillTopic;
import com.evnelia.color.challenge.domain.model.FillTopicType;
import com.facebook.internal.i0_2;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.RecordItemBinding;
import color.sense.ui.ItemDiffCallback;
import app.work.ImageLoader;
import util.CommonUtils;

public final class TopicAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);
    public final kotlin.jvm.functions.Function1 onTopicClicked;

    public TopicAdapter(kotlin.jvm.functions.Function1 onTopicClicked) {
        super(DIFF_CALLBACK);
        this.onTopicClicked = onTopicClicked;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        FillTopic topic = (FillTopic) getItem(position);
        RecordItemBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        // Prefer the localized title of a known topic type over the raw name
        String name = topic.getName();
        // A null result means the name is not a known type, and the raw name is shown unchanged.
        FillTopicType byName = FillTopicType.Companion.getByName(name);
        if (byName != null) {
            String string = context.getString(byName.getTitle());
            // The raw name is kept as a fallback if the lookup yields no string.
            if (string != null) {
                name = string;
            }
        }
        binding.tvName.setText(name);
        ShapeableImageView cover = (ShapeableImageView) binding.ivCover;
        ImageLoader.loadImage(topic.getThumbnail(), cover);
        ConstraintLayout root = binding.getRoot();
        // The handler object gets both the holder and this position's topic, so the row is tied to
        // the item bound at this moment.
        i0_2.d0(root, new MultiCaseLambda(8, holder, topic));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent; RecyclerView adds it itself.
        View view = CommonUtils.inflate(parent, R.layout.topic_item, parent, false);
        // The ID of the next view to be checked is recorded before each lookup. For example, if
        // the background is found but the cover is not, missingId is already iv_cover, and that is
        // the name in the exception.
        int missingId = R.id.background;
        View background = com.bumptech.glide.c_2.Z(R.id.background, view);
        if (background != null) {
            missingId = R.id.iv_cover;
            ShapeableImageView cover = (ShapeableImageView) com.bumptech.glide.c_2.Z(R.id.iv_cover, view);
            if (cover != null) {
                missingId = R.id.tv_name;
                TextView nameView = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_name, view);
                if (nameView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    RecordItemBinding binding = new RecordItemBinding(root, background, cover, nameView, 7);
                    kotlin.jvm.functions.Function1 onTopicClicked = this.onTopicClicked;
                    return new TopicViewHolder(binding, onTopicClicked);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A layout without one of the three required views fails at once here instead of failing
        // later during binding.
        throw new NullPointerException(message);
    }
}
