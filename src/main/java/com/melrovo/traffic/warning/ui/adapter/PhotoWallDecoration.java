/*
 * Gives each item of a spanCount-column photo grid its spacing offsets, deriving the column from
 * position % spanCount. The horizontal gap is split between left and right so that every column
 * loses the same width. includeEdge chooses whether the outer edges and every row's bottom also
 * get spacing, or only the gaps between cells.
 */
package com.melrovo.traffic.warning.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PhotoWallDecoration extends RecyclerView.ItemDecoration {


    private int spanCount;
    private int hor_spacing;
    private int por_spacing;
    private boolean includeEdge;

    public PhotoWallDecoration(int spanCount, int spacing, int por_spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hor_spacing = spacing;
        this.por_spacing = por_spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // Because the column comes from the position, this is correct only when each item takes
        // exactly one span.
        int column = position % spanCount;

        if (includeEdge) {
            outRect.left = hor_spacing - column * hor_spacing / spanCount;
            outRect.right = (column + 1) * hor_spacing / spanCount;

            if (position < spanCount) {
                outRect.top = por_spacing;
            }
            outRect.bottom = por_spacing;
        } else {
            // For example, with spanCount 4 and spacing 40 without edges, the columns get
            // left/right offsets of 0/30, 10/20, 20/10 and 30/0, so adjacent offsets sum to 40 and
            // each cell loses 30.
            outRect.left = column * hor_spacing / spanCount;
            outRect.right = hor_spacing - (column + 1) * hor_spacing / spanCount;
            // Every row except the first gets the vertical gap as a top offset, so there is no
            // space above the first row or below the last.
            if (position >= spanCount) {
                outRect.top = por_spacing;
            }
        }
    }
}
