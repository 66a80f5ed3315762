/*
 * Binds the item_home_video_listview layout to a VideoBean view model plus a row click listener.
 * The subclass implements both setters, and this class keeps the two @Bindable fields that the
 * getters return. The static factories inflate item_home_video_listview, with or without a parent,
 * or wrap a view already built from it.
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
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean;

public abstract class ItemHomeVideoListviewBinding extends ViewDataBinding {
  /**
   * Set through setOnItemClickListener, and it stays null until a listener is given.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The video shown in the row, null before setViewModel.
   */
  @Bindable
  protected VideoBean mViewModel;

  public ItemHomeVideoListviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable VideoBean viewModel);

  @Nullable
  public VideoBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHomeVideoListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-component overloads resolve DataBindingUtil.getDefaultComponent() and delegate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeVideoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the returned root has no parent and no parent-derived
    // layout params.
    return (ItemHomeVideoListviewBinding)inflateInternal(inflater, R.layout.item_home_video_listview, null, false, component);
  }

  @NonNull
  public static ItemHomeVideoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For adapter rows, pass the parent with attachToRoot false and let the list add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeVideoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root immediately.
    return (ItemHomeVideoListviewBinding)inflateInternal(inflater, R.layout.item_home_video_listview, root, attachToRoot, component);
  }

  public static ItemHomeVideoListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeVideoListviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, and the cast assumes it was inflated from item_home_video_listview.
    return (ItemHomeVideoListviewBinding)bind(component, view, R.layout.item_home_video_listview);
  }
}
