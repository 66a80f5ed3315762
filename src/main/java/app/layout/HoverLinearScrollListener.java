/*
 * Applies a HoverLinearLayoutManager's stored scroll target after the next global layout, then
 * unregisters itself from the observer passed in.
 */
package app.layout;

import android.view.ViewTreeObserver;

import com.drake.brv.layoutmanager.HoverLinearLayoutManager;

public final class HoverLinearScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HoverLinearLayoutManager layoutManager;
    public final ViewTreeObserver observer;

    public HoverLinearScrollListener(HoverLinearLayoutManager layoutManager, ViewTreeObserver observer) {
        this.layoutManager = layoutManager;
        this.observer = observer;
    }

    // applies the pending scroll position once, after the next layout pass
    @Override
    public final void onGlobalLayout() {
        // Removed before scrolling, so the relayout caused by the scroll does not call this again.
        observer.removeOnGlobalLayoutListener(this);
        HoverLinearLayoutManager manager = layoutManager;
        int pendingPosition = manager.g;
        // A g of -1 skips the scroll; after scrolling, g and h go back to -1 and
        // Integer.MIN_VALUE, so the same target is not applied twice.
        if (pendingPosition != -1) {
            manager.scrollToPositionWithOffset(pendingPosition, manager.h);
            manager.g = -1;
            manager.h = Integer.MIN_VALUE;
        }
    }
}
