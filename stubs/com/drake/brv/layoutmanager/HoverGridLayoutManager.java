// Stand-in for the BRV library's HoverGridLayoutManager: a GridLayoutManager (no sticky headers) keeping a pending scroll target in g (position, -1 = none) and h (offset).
package com.drake.brv.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class HoverGridLayoutManager extends GridLayoutManager {
    public int g = -1;
    public int h = Integer.MIN_VALUE;

    public HoverGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public HoverGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
