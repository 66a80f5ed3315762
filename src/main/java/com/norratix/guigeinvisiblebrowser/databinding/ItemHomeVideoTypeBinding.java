/*
 * Binds the item_home_video_type layout to a VideoTypeBean view model. The static factories
 * inflate item_home_video_type or attach to an existing view, and all of them forward the layout
 * id to the ViewDataBinding base. The subclass implements setViewModel, and getViewModel returns
 * the stored bean.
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
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeBean;

public abstract class ItemHomeVideoTypeBinding extends ViewDataBinding {
  /**
   * The category shown by this row, which is null until setViewModel runs.
   */
  @Bindable
  protected VideoTypeBean mViewModel;

  public ItemHomeVideoTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VideoTypeBean viewModel);

  @Nullable
  public VideoTypeBean getViewModel() {
    // May return null if no bean has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemHomeVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil.getDefaultComponent() and calls the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller must attach getRoot() itself.
    return (ItemHomeVideoTypeBinding)inflateInternal(inflater, R.layout.item_home_video_type, null, false, component);
  }

  @NonNull
  public static ItemHomeVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params, and attachToRoot decides whether the view is added to
    // it now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding, and the layout id fixes which binding class is produced.
    return (ItemHomeVideoTypeBinding)inflateInternal(inflater, R.layout.item_home_video_type, root, attachToRoot, component);
  }

  public static ItemHomeVideoTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeVideoTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from item_home_video_type or the cast fails.
    return (ItemHomeVideoTypeBinding)bind(component, view, R.layout.item_home_video_type);
  }
}
