/*
 * Holds a settings row's binding and the callback that receives the clicked SettingItem, so the
 * adapter can reuse both whenever the recycled row is rebound.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LevelItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.evnelia.color.challenge.domain.model.SettingItem;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;
    public final Function1<SettingItem, Unit> onSettingClicked;

    public SettingViewHolder(LevelItemBinding binding, Function1<SettingItem, Unit> onSettingClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onSettingClicked = onSettingClicked;
    }
}
