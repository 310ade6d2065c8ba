/*
 * Shows a replaceable list of share platforms, one label per row. A click reports the platform
 * bound to that row.
 */
package filtershare

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SharePlatformItemBinding
import com.evnelia.color.challenge.domain.model.viral.SharePlatform

/** The share screen's grid of platforms; a tap hands the platform to onPlatformClick. */
class SharePlatformAdapter(
    private val onPlatformClick: (SharePlatform) -> Unit,
) : RecyclerView.Adapter<SharePlatformAdapter.ViewHolder>() {

    /**
     * Starts empty, so the grid has zero rows until setItems is called.
     */
    private var items: List<SharePlatform> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(platforms: List<SharePlatform>) {
        // Keeps the caller's list reference as is; later changes to that list show up only after
        // another notify call.
        items = platforms
        // Rebinds every row; there is no diffing, so even a single changed item redraws the whole
        // grid.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SharePlatformItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val platform = items[position]
        holder.binding.label.setText(platform.titleRes)
        // The listener is replaced on each bind and captures this position's platform, so a
        // recycled row reports its current item rather than an earlier one.
        holder.binding.root.setOnClickListener { onPlatformClick(platform) }
    }

    class ViewHolder(val binding: SharePlatformItemBinding) : RecyclerView.ViewHolder(binding.root)
}
