/*
 * Gives each item of a spanCount-column grid its spacing offsets so that all columns keep the same
 * width. The column comes from the adapter position, which fits only when every item takes one
 * span. The horizontal gap is split between each cell's left and right offsets. includeEdge
 * decides whether the outer edges and each row's bottom also get spacing.
 */
package com.melrovo.traffic.warning.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int hor_spacing;
    private int por_spacing;
    private boolean includeEdge;

    public GridDecoration(int spanCount, int spacing, int por_spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hor_spacing = spacing;
        this.por_spacing = por_spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with spanCount 3, spacing 30 and includeEdge set, column 0 gets left 30 and
        // right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30, so each cell loses 40.
        int column = position % spanCount;

        if (includeEdge) {
            outRect.left = hor_spacing - column * hor_spacing / spanCount;
            outRect.right = (column + 1) * hor_spacing / spanCount;

            // Only the first row gets a top offset here; later rows get their vertical gap from
            // the bottom offset of the row above.
            if (position < spanCount) {
                outRect.top = por_spacing;
            }
            outRect.bottom = por_spacing;
        } else {
            outRect.left = column * hor_spacing / spanCount;
            outRect.right = hor_spacing - (column + 1) * hor_spacing / spanCount;
            // Without edges, each row except the first gets its vertical gap as a top offset, and
            // nothing is added below the last row.
            if (position >= spanCount) {
                outRect.top = por_spacing;
            }
        }
    }
}
