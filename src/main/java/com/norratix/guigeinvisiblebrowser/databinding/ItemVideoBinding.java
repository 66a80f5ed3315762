/*
 * Gives typed access to the item_video layout and its one bindable value, a video VideoBean kept
 * in mItem. The inflate methods create the views from R.layout.item_video and return their
 * binding, while the bind methods wrap views already inflated from that layout. The subclass
 * implements setItem, which stores the bean and schedules the tile's picture and title to refresh.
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
 * Binding for item_video: no views with ids; variables item.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and read by getItem; null until a bean is set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean mItem;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null item is allowed; the next pass then clears the picture and blanks the title.
   */
  public abstract void setItem(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean item);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here with the item_video layout id; the forms without a component
    // use DataBindingUtil's default one.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view; the result is cast to
    // this type.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
