package com.valtevio.chatrecordbackupassistant.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Static binding adapters that the bindings of this module and of the app call: visibility,
 * clicks, selection, background colour and images loaded from a URL.
 */
public final class ViewBindingAdapters {
  /** Clicks closer together than this are dropped by {@link #rxViewClick1}. */
  private static final long THROTTLE_MS = 1000L;

  private ViewBindingAdapters() {
  }

  @BindingAdapter("visible")
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter("selected")
  public static void setSelected(View view, boolean selected) {
    view.setSelected(selected);
  }

  @BindingAdapter("onClick")
  public static void setOnClick(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  @BindingAdapter("clickListener")
  public static void setClickListener(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  @BindingAdapter("onClickListener")
  public static void bindOnClickListener(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  @BindingAdapter("onClickAction")
  public static void bindOnClickAction(View view, Function0<Unit> action) {
    view.setOnClickListener(action == null ? null : v -> action.invoke());
  }

  /** Runs the action on a click, ignoring repeated clicks within a second. */
  @BindingAdapter("throttleClick")
  public static void rxViewClick1(View view, Function0<Unit> action) {
    if (action == null) {
      view.setOnClickListener(null);
      return;
    }
    long[] last = {0L};
    view.setOnClickListener(v -> {
      long now = SystemClock.elapsedRealtime();
      if (now - last[0] >= THROTTLE_MS) {
        last[0] = now;
        action.invoke();
      }
    });
  }

  @BindingAdapter("backgroundColor")
  public static void setBackground(View view, int color) {
    view.setBackgroundColor(color);
  }

  /** Loads url into view; placeholder shows while loading and when url is missing or fails. */
  @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = false)
  public static void loadImage(ImageView view, String url, Drawable placeholder) {
    Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
  }

  @BindingAdapter(value = {"url", "placeholder"}, requireAll = false)
  public static void setImageUrl(ImageView view, String url, Drawable placeholder) {
    loadImage(view, url, placeholder);
  }
}
