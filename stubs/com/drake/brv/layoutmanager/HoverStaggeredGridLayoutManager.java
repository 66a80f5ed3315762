// Stand-in for the BRV library's HoverStaggeredGridLayoutManager: a StaggeredGridLayoutManager (no sticky headers) keeping a pending scroll target in g (position, -1 = none) and h (offset).
package com.drake.brv.layoutmanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class HoverStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public int g = -1;
    public int h = Integer.MIN_VALUE;

    public HoverStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
