/*
 * Contract for a view that shows pager position: it supplies its view and RelativeLayout params,
 * takes the page count and selection, and receives pager callbacks.
 */
package pager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Px;

public interface PageIndicator {
    View getView();

    RelativeLayout.LayoutParams getParams();

    void initIndicatorCount(int total, int selectPosition);

    void onPageSelected(int selectPosition);

    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    void onPageScrollStateChanged(int scrollState);
}
