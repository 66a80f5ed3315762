// Stand-in for the GDT ad SDK's native express ad view: an empty view that shows no ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public NativeExpressADView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
