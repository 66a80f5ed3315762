// Stand-in for the pager2banner library's ScaleInTransformer: pages beside the current one are shown shrunk, growing as they scroll in.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private final float minScale;

    public ScaleInTransformer() {
        this(DEFAULT_MIN_SCALE);
    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setElevation(-Math.abs(position));
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        page.setPivotX(width / 2f);
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (position < -1) {
            page.setPivotX(width);
        } else if (position > 1) {
            page.setPivotX(0);
        } else {
            page.setPivotX(position < 0 ? width * (0.5f + 0.5f * offset) : width * (0.5f - 0.5f * offset));
        }
    }
}
