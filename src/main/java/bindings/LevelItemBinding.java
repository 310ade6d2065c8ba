package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class serves several small layouts; kind says which one built it and which fields
 * are set (the others stay null). Callers cast each field to its view type.
 * kind 0: activity_veltelix_config_debugger (root is a LinearLayout, read it through root),
 * 3: brush_view, 4: oneline_level_item, 5: sense_level_item, 6: setting_item,
 * 7: topic_challenge_item; the five-argument constructor: app_feature_v2_item.
 */
public class LevelItemBinding implements ViewBinding {
    // Which layout this binding was built from.
    public final int kind;
    public final View root;
    public View radioGroupShowViewBound;
    public View brushHead;
    public View framePreview;
    public View gvLevel;
    public View ivLock;
    public View tvLevelName;
    public View icon;
    public View tvName;
    public View challengeBadge;
    public View iconPlay;
    public View ivThumbnail;
    public View tvPlayCount;
    public View background;
    public View name;

    public LevelItemBinding(View root, View first, View second, View third, View fourth, int kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 0:
                radioGroupShowViewBound = second;
                break;
            case 3:
                brushHead = first;
                break;
            case 4:
                framePreview = first;
                ivLock = second;
                tvLevelName = fourth;
                break;
            case 5:
                gvLevel = first;
                ivLock = second;
                tvLevelName = fourth;
                break;
            case 6:
                icon = third;
                tvName = fourth;
                break;
            case 7:
                challengeBadge = first;
                iconPlay = second;
                ivThumbnail = third;
                tvPlayCount = fourth;
                break;
            default:
                break;
        }
    }

    public LevelItemBinding(ConstraintLayout root, View background, Guideline midGuide, View name, View viewSize) {
        this(root, background, midGuide, name, viewSize, 1);
        this.background = background;
        this.name = name;
    }

    /**
     * Every kind but 0 has a ConstraintLayout root (BrushView is one itself); the debugger screen
     * of kind 0 uses its LinearLayout root directly and never calls this.
     */
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }
}
