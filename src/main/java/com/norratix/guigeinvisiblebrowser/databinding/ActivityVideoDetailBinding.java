/*
 * Declares the binding for the activity_video_detail layout, holding final references to its
 * return icon and ViewPager2 plus one bindable VideoDetailViewModel variable. Subclasses supply
 * setVm and decide how the variable is stored. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id, while bind overloads wrap a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norratix.guigeinvisiblebrowser.R;
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailViewModel;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only through the subclass's setVm, so getVm returns null until a view model has been
   * set.
   */
  @Bindable
  protected VideoDetailViewModel mVm;

  /**
   * The view references are assigned once here from the resolved hierarchy, and _localFieldCount
   * is passed straight on to ViewDataBinding.
   */
  public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icReturn, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable VideoDetailViewModel vm);

  @Nullable
  public VideoDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the sibling below, so the layout id in these two calls
    // decides which layout this binding type wraps.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the bound view comes from the same layout id this class represents.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
