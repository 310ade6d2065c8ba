/*
 * Shows count identical swatches that all share one color. Each row inflates sense_color_rect,
 * tints its rect, and hands the root and a lambda that calls onSwatchClicked to i0_2.d0. There are
 * no backing items, so getItem returns null and every item id is 0.
 */
package color.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.SenseColorRectBinding;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.facebook.internal.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwatchAdapter extends BaseAdapter {
    public final Context context;
    public final int count;
    public final int color;
    public final Function0<Unit> onSwatchClicked;

    public SwatchAdapter(Context context, int count, int color, Function0<Unit> clickHandler) {
        this.context = context;
        this.count = count;
        this.color = color;
        this.onSwatchClicked = clickHandler;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object getItem(int position) {
        // There is no data behind the rows, so this returns null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item id is 0, so ids cannot tell the rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The view argument is ignored, so every call inflates a new row.
        SenseColorRectBinding bind = SenseColorRectBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.sense_color_rect, parent, false));

        // Every swatch gets the same color, whatever its position.
        bind.rect.setBackgroundTintList(ColorStateList.valueOf(this.color));
        ConstraintLayout root = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click captures only this adapter, so nothing about the position reaches it.
        i0_2.d0(root, clicked -> onSwatchClicked != null ? onSwatchClicked.invoke() : Unit.INSTANCE);
        ConstraintLayout root2 = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }
}
