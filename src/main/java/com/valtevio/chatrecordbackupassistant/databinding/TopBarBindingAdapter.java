/*
 * Sets a view's top padding to the platform status bar height.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.BindingAdapter;

/** Places a screen's top bar below the status bar of a translucent window. */
public final class TopBarBindingAdapter {
  private TopBarBindingAdapter() {
  }

  @BindingAdapter("topBar")
  public static void bindTopBar(View view, boolean topBar) {
    // When the value is false, the padding is left untouched.
    if (topBar) {
      bindTopBar(view);
    }
  }

  @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
  public static void bindTopBar(View view) {
    Resources res = view.getResources();
    int id = res.getIdentifier("status_bar_height", "dimen", "android");
    // An id of 0 means the dimension was not found, and the top padding becomes 0.
    int statusBar = id > 0 ? res.getDimensionPixelSize(id) : 0;
    // The top padding is replaced, not added to, so repeated calls do not stack.
    view.setPadding(view.getPaddingLeft(), statusBar, view.getPaddingRight(), view.getPaddingBottom());
  }
}
