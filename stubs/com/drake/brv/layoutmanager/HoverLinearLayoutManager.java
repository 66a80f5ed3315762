// Stand-in for the BRV library's HoverLinearLayoutManager: a LinearLayoutManager (no sticky headers) keeping a pending scroll target in g (position, -1 = none) and h (offset).
package com.drake.brv.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HoverLinearLayoutManager extends LinearLayoutManager {
    public int g = -1;
    public int h = Integer.MIN_VALUE;

    public HoverLinearLayoutManager(Context context) {
        super(context);
    }

    public HoverLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
