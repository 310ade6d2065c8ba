/*
 * Shows the reward screen's feature grid through a ListAdapter. Each bind loads the feature's
 * background image, sets its name from a string resource, and wires a click that passes that
 * feature to the handler.
 */
package master.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.work.ImageLoader
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.facebook.internal.i0_2

/**
 * The reward screen's grid of the other games (app_feature_v2_item.xml: picture and name); a tap
 * hands the feature to the click handler.
 */
class MasterRewardAdapter(private val onFeatureClicked: MasterRewardClickHandler) :
    ListAdapter<AppFeature, MasterRewardAdapter.FeatureViewHolder>(DIFF_CALLBACK) {

    /**
     * Both views are found once when the holder is created; !! fails fast if app_feature_v2_item
     * lacks an id.
     */
    class FeatureViewHolder(root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val background: ImageView = root.findViewById<ImageView>(R.id.background)!!
        val name: TextView = root.findViewById<TextView>(R.id.name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder =
        FeatureViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.app_feature_v2_item, parent, false) as ViewGroup
        )

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val feature = getItem(position)
        // The image is loaded again on every bind, so a recycled row takes on the new feature's
        // picture.
        ImageLoader.loadImage(holder.background, feature.backgroundRes)
        holder.name.setText(feature.nameRes)
        // The lambda captures this bind's feature, so a recycled row reports the item it now
        // shows.
        i0_2.d0(holder.itemView) { onFeatureClicked(feature) }
    }

    companion object {
        /**
         * Identity and contents both use equality, so a feature whose fields change is treated as
         * a different item: removed and inserted rather than rebound in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AppFeature>() {
            override fun areItemsTheSame(oldItem: AppFeature, newItem: AppFeature) = oldItem == newItem

            override fun areContentsTheSame(oldItem: AppFeature, newItem: AppFeature) = oldItem == newItem
        }
    }
}
