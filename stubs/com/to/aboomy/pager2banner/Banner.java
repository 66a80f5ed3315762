// Stand-in for the pager2banner library's Banner: a ViewPager2 that turns to the next page on a timer while it is shown;
// each page fills the banner, whatever size its layout asks for.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private static final long DEFAULT_TURNING_TIME = 3000L;

    private final ViewPager2 viewPager2;
    private long autoTurningTime = DEFAULT_TURNING_TIME;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // From the last page this stub scrolls back to page 0, while the library's Banner
                // loops endlessly by adding extra pages around the real ones, so it keeps moving
                // forward.
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager2.setAdapter(adapter == null ? null : fill(adapter));
        restartTurning();
        return this;
    }

    public Banner setOrientation(int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        restartTurning();
        return this;
    }

    private void restartTurning() {
        removeCallbacks(turnTask);
        if (isAttachedToWindow()) postDelayed(turnTask, autoTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private static <VH extends RecyclerView.ViewHolder> FillAdapter<VH> fill(RecyclerView.Adapter<VH> pages) {
        return new FillAdapter<>(pages);
    }

    /** Hands every call to the banner's adapter; the pages it creates are stretched to the banner's size. */
    private static final class FillAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        private final RecyclerView.Adapter<VH> pages;

        FillAdapter(RecyclerView.Adapter<VH> pages) {
            this.pages = pages;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            VH holder = pages.onCreateViewHolder(parent, viewType);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            pages.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return pages.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return pages.getItemViewType(position);
        }

        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            pages.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            pages.unregisterAdapterDataObserver(observer);
        }
    }
}
