/*
 * Lists languages for selection through a ListAdapter, so a submitted list is diffed against the
 * previous one. Each bind sets the name, routes the check view on the item's selected flag, and
 * installs a debounced click that reports that row's item.
 */
package languagescreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.StatefulLanguage
import com.facebook.internal.i0_2
import ui.click.DebouncedClickListener

/**
 * Rows of language_item.xml: the language name, and the check mark on the selected one. A tap
 * reports the row's language.
 */
class LanguageAdapter(private val onLanguageClicked: (StatefulLanguage) -> Unit) :
    ListAdapter<StatefulLanguage, LanguageAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

    /**
     * Finds both child views once per holder; the !! makes creation fail immediately if
     * language_item lacks either id.
     */
    class LanguageViewHolder(val root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val tvName: TextView = root.findViewById<TextView>(R.id.tv_name)!!
        val ivCheck: ImageView = root.findViewById<ImageView>(R.id.iv_check)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false) as ViewGroup
        )

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvName.setText(item.language.countryName)
        // Every bind makes exactly one of the two calls, chosen by selected, so a recycled holder
        // is set again for each item it shows.
        if (item.selected) i0_2.m0(holder.ivCheck) else i0_2.D(holder.ivCheck)
        // A new debounced listener per bind captures this item, including its selected state at
        // bind time.
        holder.root.setOnClickListener(DebouncedClickListener { onLanguageClicked(item) })
    }

    companion object {
        /**
         * Rows are matched by language, then compared in full. Toggling selected on the same
         * language counts as a content change, so that row rebinds in place instead of being
         * removed and inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StatefulLanguage>() {
            override fun areItemsTheSame(oldItem: StatefulLanguage, newItem: StatefulLanguage) =
                oldItem.language == newItem.language

            override fun areContentsTheSame(oldItem: StatefulLanguage, newItem: StatefulLanguage) =
                oldItem == newItem
        }
    }
}
