/*
 * Tells a RecyclerView list differ whether two entries are the same item and whether their shown
 * content changed, choosing the rule by runtime type. ViralFilter pairs compare by id and by
 * selected fields, and AppFeature pairs compare by reference. Everything else, including a pair
 * whose two types differ, falls back to Objects.equals. The variant fixed at construction only
 * changes which ViralFilter fields count as content.
 */
package color.sense.ui;

import com.evnelia.color.challenge.domain.model.app_feature.AppFeature;
import com.evnelia.color.challenge.domain.model.viral.ViralFilter;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    // Selects which of the merged comparison variants this instance uses.
    public final int variant;

    /**
     * Only the value 4 changes a result; every other value, 7 included, takes the default
     * comparisons.
     */
    public ItemDiffCallback(int i) {
        this.variant = i;
    }

    /**
     * Two filters are the same entry when their ids match, whatever the variant, so a filter whose
     * fields changed keeps its row.
     */
    public final boolean isSameViralFilter(ViralFilter oldItem, ViralFilter newItem) {
        switch (this.variant) {
            case 4:
                return oldItem.getId() == newItem.getId();
            default:
                return oldItem.getId() == newItem.getId();
        }
    }

    /**
     * Variant 4 compares name, caption, thumbnail, owner id and heart, while other variants
     * compare owner id, caption, video and heart. For example, a changed thumbnail triggers a
     * rebind only under variant 4.
     */
    public final boolean hasSameViralFilterContent(ViralFilter oldItem, ViralFilter newItem) {
        switch (this.variant) {
            case 4:
                boolean same = true;
                if (Objects.equals(oldItem.getName(), newItem.getName())) {
                    if (Objects.equals(oldItem.getCaption(), newItem.getCaption()) && Objects.equals(oldItem.getThumbnail(), newItem.getThumbnail())) {
                        if (Objects.equals(oldItem.getUserId(), newItem.getUserId()) && oldItem.getHeart() == newItem.getHeart()) {
                            return same;
                        }
                    }
                }
                return false;
            default:
                boolean sameVideo = true;
                if (Objects.equals(oldItem.getUserId(), newItem.getUserId())) {
                    if (Objects.equals(oldItem.getCaption(), newItem.getCaption()) && Objects.equals(oldItem.getVideo(), newItem.getVideo()) && oldItem.getHeart() == newItem.getHeart()) {
                        return sameVideo;
                    }
                }
                return false;
        }
    }

    /**
     * Entries match only when both are the very same instance, so two distinct but equal objects
     * count as different.
     */
    public final boolean isSameAppFeature(AppFeature oldItem, AppFeature newItem) {
        switch (this.variant) {
            case 7:
                return oldItem == newItem;
            default:
                return oldItem == newItem;
        }
    }

    public final boolean hasSameAppFeatureContent(AppFeature oldItem, AppFeature newItem) {
        switch (this.variant) {
            case 7:
                return oldItem == newItem;
            default:
                return oldItem == newItem;
        }
    }

    /**
     * ViralFilter and AppFeature items use their own pair of methods; every other item (the
     * app's data classes and enums) compares by equals.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof ViralFilter && newItem instanceof ViralFilter) {
            return isSameViralFilter((ViralFilter) oldItem, (ViralFilter) newItem);
        }
        if (oldItem instanceof AppFeature && newItem instanceof AppFeature) {
            return isSameAppFeature((AppFeature) oldItem, (AppFeature) newItem);
        }
        // Pairs where only one side is a ViralFilter or AppFeature also land here, and
        // Objects.equals returns true for two nulls.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof ViralFilter && newItem instanceof ViralFilter) {
            return hasSameViralFilterContent((ViralFilter) oldItem, (ViralFilter) newItem);
        }
        if (oldItem instanceof AppFeature && newItem instanceof AppFeature) {
            return hasSameAppFeatureContent((AppFeature) oldItem, (AppFeature) newItem);
        }
        // For fallback items identity and content are the same test, so DiffUtil reports a changed
        // item as a removal plus an insertion rather than a rebind.
        return Objects.equals(oldItem, newItem);
    }
}
