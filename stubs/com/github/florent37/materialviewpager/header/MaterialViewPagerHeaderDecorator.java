package com.github.florent37.materialviewpager.header;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for MaterialViewPager's header decorator (the library is not served): leaves header
 * room above the items of the first row.
 */
public class MaterialViewPagerHeaderDecorator extends RecyclerView.ItemDecoration {
    private static final int HEADER_DP = 16;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int firstRow = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < firstRow) {
            outRect.top = (int) (HEADER_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
