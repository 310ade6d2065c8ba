package common;

import android.view.View;

import color.sense.ui.SenseLevelViewHolder;

import com.evnelia.color.challenge.domain.model.SenseLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a level row. Kind 5: hands the sense level to its holder's level click.
 */
public final class ItemClickAction implements Function1<View, Unit> {
    public final int kind;
    public final SenseLevelViewHolder holder;
    public final SenseLevel level;

    public ItemClickAction(int kind, SenseLevelViewHolder holder, SenseLevel level) {
        this.kind = kind;
        this.holder = holder;
        this.level = level;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(View view) {
        holder.levelClick.invoke(level);
        return Unit.INSTANCE;
    }
}
