/*
 * Inflates one share-grid cell and keeps its root, icon and label, found by id straight after
 * inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Holds one cell of the share grid (item_share_platform): the platform's icon and its name.
 */
public final class SharePlatformItemBinding implements ViewBinding {
    public final LinearLayout layout;
    public final ImageView image;
    public final TextView label;

    public SharePlatformItemBinding(LinearLayout layout, ImageView image, TextView label) {
        this.layout = layout;
        this.image = image;
        this.label = label;
    }

    public static SharePlatformItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to LayoutInflater.inflate, so the parent supplies
        // layout params. The result is cast to LinearLayout, and the icon and label are found
        // under it with findViewById.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_share_platform, parent, attachToParent);
        return new SharePlatformItemBinding(root, root.findViewById(R.id.iv_platform), root.findViewById(R.id.tv_platform));
    }

    @Override
    public final View getRoot() {
        // The cell's LinearLayout, returned as a plain View.
        return layout;
    }
}
