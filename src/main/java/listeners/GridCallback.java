package listeners;

import color.sense.ui.SenseLevelViewHolder;

import com.evnelia.color.challenge.domain.model.SenseLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a level's preview grid. Kind 2: hands the sense level to its holder's level click.
 */
public final class GridCallback implements Function0<Unit> {
    public final int kind;
    public final SenseLevelViewHolder holder;
    public final SenseLevel level;

    public GridCallback(int kind, SenseLevelViewHolder holder, SenseLevel level) {
        this.kind = kind;
        this.holder = holder;
        this.level = level;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        holder.levelClick.invoke(level);
        return Unit.INSTANCE;
    }
}
