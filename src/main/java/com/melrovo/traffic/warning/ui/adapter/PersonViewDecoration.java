/*
 * Sets fixed pixel offsets for a two-column layout. Even positions get a left inset of 226 and odd
 * positions 248. Positions 0 and 1 get no top gap, every other position gets 64, and the right and
 * bottom offsets are always 0.
 */
package com.melrovo.traffic.warning.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PersonViewDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The parity of the adapter position picks the column, which assumes items alternate left
        // and right.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 226;
        } else {
            outRect.left = 248;
        }
        if (parent.getChildAdapterPosition(view) == 0||parent.getChildAdapterPosition(view) == 1) {
            outRect.top = 0;
        } else {
            outRect.top = 64;
        }
        outRect.bottom = 0;
        outRect.right = 0;
    }
}
