package com.valtevio.chatrecordbackupassistant.databinding;

import android.view.View;

import androidx.databinding.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click and visibility adapters of the backup screens. */
public final class CommonBindingAdapter {
  private CommonBindingAdapter() {
  }

  @BindingAdapter("onClick")
  public static void setOnClick(View view, Function0<Unit> action) {
    view.setOnClickListener(action == null ? null : v -> action.invoke());
  }

  /** Shows the view, or removes it from the layout. */
  @BindingAdapter("visible")
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Shows the view, or hides it while it keeps its space. */
  @BindingAdapter("shown")
  public static void setShown(View view, boolean shown) {
    view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
  }
}
