// Stand-in for an image library's internal per-activity callback interface (short name h_2).
package com.bumptech.glide.manager;

import android.app.Activity;

public interface h_2 {
    void a(Activity activity);
}
