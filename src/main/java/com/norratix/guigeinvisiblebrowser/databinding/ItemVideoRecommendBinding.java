/*
 * Gives typed access to the item_video_recommend layout and its one bindable value, a dance
 * VideoBean kept in mItem. The inflate methods create the views from R.layout.item_video_recommend
 * and return their binding, while the bind methods wrap views already inflated from that layout. A
 * concrete subclass implements setItem, which stores the bean and schedules the row to show it.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for item_video_recommend: no views with ids; variables item.
 */
public abstract class ItemVideoRecommendBinding extends ViewDataBinding {
  /**
   * Type is the VideoBean from the dance package, not the video one that item_video uses; it is
   * null until an item is set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean mItem;

  protected ItemVideoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null item is allowed by the annotation; what the row then shows is up to the subclass.
   */
  public abstract void setItem(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean item);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here with the item_video_recommend layout id; the forms without a
    // component use DataBindingUtil's default one.
    return ViewDataBinding.<ItemVideoRecommendBinding>inflateInternal(inflater, R.layout.item_video_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoRecommendBinding>inflateInternal(inflater, R.layout.item_video_recommend, null, false, component);
  }

  public static ItemVideoRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (ItemVideoRecommendBinding)bind(component, view, R.layout.item_video_recommend);
  }
}
