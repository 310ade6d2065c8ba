package app.ui.callbacks;

import android.view.View;

import app.screen.browse.TopicViewHolder;

import color.widget.SenseColorAdapter;

import com.evnelia.color.challenge.domain.model.FillTopic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The shrunk build's merged row-click lambda: each kind hands its row's item to the holder's click
 * callback. Kind 6: a sense topic row (TopicAdapter); 7: a colour-sense tile (SenseColorAdapter); 8: a fill topic row; 12: a library record row (RecordThumbnailAdapter).
 */
public final class MultiCaseLambda implements Function1<View, Unit> {
    public final int kind;
    public final Object holder;
    public final Object item;

    public MultiCaseLambda(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(View view) {
        switch (kind) {
            case 6:
                ((TopicViewHolder) holder).onTopicClick.invoke(item);
                break;
            case 7:
                ((SenseColorAdapter) holder).onTileClicked.invoke(item);
                break;
            case 8:
                ((app.screen.fill.TopicViewHolder) holder).onTopicClicked.invoke((FillTopic) item);
                break;
            case 12:
                ((app.challenge.ui.RecordThumbnailHolder) holder).clickListener.invoke(item);
                break;
            default:
                throw new IllegalStateException("MultiCaseLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
