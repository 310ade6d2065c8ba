/*
 * Shows setting entries as rows, each with an icon and a localized title. onCreateViewHolder
 * inflates the setting layout, checks its four required child views in order and builds the row
 * binding and holder. onBindViewHolder fills the icon and title for the item at that position and
 * attaches a handler that passes that item to the click callback the holder keeps.
 */
package app.settings;

import androidx.recyclerview.widget.ListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.SettingItem;
import com.facebook.internal.i0_2;

import databinding.LevelItemBinding;
import color.sense.ui.ItemDiffCallback;
import app.work.ImageLoader;
import android.view.LayoutInflater;

public final class SettingAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(15);
    public final Function1<SettingItem, Unit> onSettingClicked;

    public SettingAdapter(Function1<SettingItem, Unit> onSettingClicked) {
        super(DIFF_CALLBACK);
        this.onSettingClicked = onSettingClicked;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingViewHolder holder = (SettingViewHolder) viewHolder;
        SettingItem item = (SettingItem) getItem(position);
        LevelItemBinding binding = holder.binding;
        ImageView icon = (ImageView) binding.icon;
        ImageLoader.loadIcon(icon, item.getIcon());
        ((TextView) binding.tvName).setText(binding.getRoot().getContext().getString(item.getTitle()));
        ConstraintLayout root = binding.getRoot();
        // The lambda captures the item bound at this moment, so a click reports the setting
        // currently shown in the row.
        i0_2.d0(root, view -> { holder.onSettingClicked.invoke(item); return Unit.INSTANCE; });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first of
        // arrow, bottom_divider, icon and tv_name that came back null.
        int missingId = R.id.arrow;
        ImageView arrow = (ImageView) com.bumptech.glide.c_2.Z(R.id.arrow, view);
        if (arrow != null) {
            missingId = R.id.bottom_divider;
            View bottomDivider = com.bumptech.glide.c_2.Z(R.id.bottom_divider, view);
            if (bottomDivider != null) {
                missingId = R.id.icon;
                ImageView icon = (ImageView) com.bumptech.glide.c_2.Z(R.id.icon, view);
                if (icon != null) {
                    missingId = R.id.tv_name;
                    TextView nameView = (TextView) com.bumptech.glide.c_2.Z(R.id.tv_name, view);
                    if (nameView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        LevelItemBinding binding = new LevelItemBinding(root, arrow, bottomDivider, icon, nameView, 6);
                        Function1<SettingItem, Unit> onSettingClicked = this.onSettingClicked;
                        return new SettingViewHolder(binding, onSettingClicked);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Any missing required view fails row creation at once, with that view's resource name in
        // the message.
        throw new NullPointerException(message);
    }
}
