/*
 * Backs a list or grid with SenseColorTile items. For each position it inflates sense_color_rect,
 * tints the rect with that tile's color, and passes the root, together with a MultiCaseLambda that
 * holds this adapter and the tile, to i0_2.d0. The item id is simply the position.
 */
package color.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.SenseTileClick;
import app.ui.callbacks.MultiCaseLambda;

import binding.SenseColorRectBinding;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.domain.model.SenseColorTile;
import com.facebook.internal.i0_2;

import functions.ErrorCallback;

import runtime.Intrinsics;

import java.util.List;

public final class SenseColorAdapter extends BaseAdapter {
    public final Context context;
    /**
     * This is a raw List, so getView casts each element to SenseColorTile, and any other element
     * type fails with a ClassCastException.
     */
    public final List tiles;
    public final ErrorCallback onTileClicked;

    public SenseColorAdapter(Context context, List list, SenseTileClick onTileClicked) {
        Intrinsics.checkNotNullParameter(list, "tiles");
        this.context = context;
        this.tiles = list;
        this.onTileClicked = onTileClicked;
    }

    @Override
    public int getCount() {
        return this.tiles.size();
    }

    @Override
    public Object getItem(int position) {
        return this.tiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The view argument is ignored, so every call inflates a new row and no row is reused.
        SenseColorRectBinding bind = SenseColorRectBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.sense_color_rect, parent, false));

        SenseColorTile senseColorTile = (SenseColorTile) this.tiles.get(position);
        // ColorStateList.valueOf gives the same color for every view state.
        bind.rect.setBackgroundTintList(ColorStateList.valueOf(senseColorTile.getColor()));

        ConstraintLayout root = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The lambda is built with the tile at this position, so each row's handler is tied to its
        // own tile.
        i0_2.d0(root, new MultiCaseLambda(7, this, senseColorTile));

        ConstraintLayout root2 = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }
}
