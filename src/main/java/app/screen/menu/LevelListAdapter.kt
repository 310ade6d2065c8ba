/*
 * Shows a list of levels, each row a title above a nested grid of stage cells that is five cells
 * wide. Each level row binds by building a fresh StageAdapter and grid for its own view, then
 * handing it that level's stages. All those nested adapters share the one onStageClick given to
 * this adapter, so every stage tap anywhere in the list ends in the same callback. The two diff
 * callbacks match levels by their level value and stages by their level and stage pair.
 */
package app.screen.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import ui.click.DebouncedClickListener

/**
 * The brain-gym levels (game_level_item): each level's title over a grid of its stage cells
 * (game_stage_item). A tap on a stage goes to [onStageClick] (LevelListClickAdapter kind 3, which
 * ignores locked stages).
 */
class LevelListAdapter(
    private val onStageClick: (Any) -> Unit,
) : ListAdapter<BrainGymLevel, LevelListAdapter.LevelViewHolder>(LEVEL_DIFF) {

    /**
     * The !! calls make a row layout that lacks either id fail as soon as the holder is created,
     * not later on bind.
     */
    class LevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLevelName: TextView = view.findViewById<TextView>(R.id.tv_level_name)!!
        val rvStages: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_stages)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_level_item, parent, false)
        return LevelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val level = getItem(position)
        holder.tvLevelName.setText(level.level.title)
        // A new adapter and layout manager are made on every bind, so a recycled row drops the old
        // level's grid instead of diffing it. The first submitList on a fresh adapter has no
        // earlier list to compare against.
        val stageAdapter = StageAdapter(onStageClick)
        holder.rvStages.layoutManager = GridLayoutManager(holder.itemView.context, STAGE_COLUMNS)
        holder.rvStages.adapter = stageAdapter
        // Stages fill the grid in list order, STAGE_COLUMNS to a row; for example, 12 stages give
        // rows of 5, 5 and 2.
        stageAdapter.submitList(level.stages)
    }

    private class StageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvStage: TextView = view.findViewById<TextView>(R.id.tv_stage)!!
        val ivLock: ImageView = view.findViewById<ImageView>(R.id.iv_lock)!!
    }

    /**
     * One cell a stage: its number, a lock while locked; the selected stage is green, completed
     * ones are "success", open ones "primary".
     */
    private class StageAdapter(
        private val onStageClick: (Any) -> Unit,
    ) : ListAdapter<BrainGymStage, StageViewHolder>(STAGE_DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.game_stage_item, parent, false)
            return StageViewHolder(view)
        }

        override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
            val stage = getItem(position)
            holder.tvStage.text = stage.stage.toString()
            holder.ivLock.visibility = if (stage.locked) View.VISIBLE else View.GONE
            // The order of the branches sets priority: locked beats selected, and selected beats
            // completed. A stage both selected and completed shows green, and a locked stage keeps
            // the locked background even when selected.
            when {
                stage.locked -> holder.itemView.setBackgroundResource(R.drawable.locked_item_background)
                stage.selected -> holder.itemView.setBackgroundResource(R.color.green)
                stage.completed -> holder.itemView.setBackgroundResource(R.color.success)
                else -> holder.itemView.setBackgroundResource(R.color.primary)
            }
            // The listener is set again on every bind, so a recycled cell reports the stage bound
            // to it now. The whole stage goes out as Any, with locked stages not filtered here.
            holder.itemView.setOnClickListener(DebouncedClickListener { onStageClick(stage) })
        }
    }

    companion object {
        const val STAGE_COLUMNS = 5

        private val LEVEL_DIFF = object : DiffUtil.ItemCallback<BrainGymLevel>() {
            // Two rows are the same level when their level values are equal, so a level whose
            // stages changed is rebound in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: BrainGymLevel, newItem: BrainGymLevel) =
                oldItem.level == newItem.level

            // Rows that compare equal are not rebound, and their nested grid stays as it was.
            override fun areContentsTheSame(oldItem: BrainGymLevel, newItem: BrainGymLevel) =
                oldItem == newItem
        }

        private val STAGE_DIFF = object : DiffUtil.ItemCallback<BrainGymStage>() {
            // Both level and stage must match for two cells to count as the same item.
            override fun areItemsTheSame(oldItem: BrainGymStage, newItem: BrainGymStage) =
                oldItem.level == newItem.level && oldItem.stage == newItem.stage

            // Equality decides rebinding, so a cell is redrawn only when equals reports a
            // difference, such as a change in lock, selection or completion.
            override fun areContentsTheSame(oldItem: BrainGymStage, newItem: BrainGymStage) =
                oldItem == newItem
        }
    }
}
