/*
 * Connects the item_flow_video_layout layout to a HotBean view model. The static inflate and bind
 * factories create the binding or attach it to an existing view, and each one passes the layout id
 * to the ViewDataBinding base. A subclass implements setViewModel, and getViewModel returns the
 * protected mViewModel field.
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
import com.norratix.guigeinvisiblebrowser.data.bean.dance.HotBean;

public abstract class ItemFlowVideoLayoutBinding extends ViewDataBinding {
  /**
   * getViewModel returns null until an implementation of setViewModel assigns a bean here.
   */
  @Bindable
  protected HotBean mViewModel;

  public ItemFlowVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HotBean viewModel);

  @Nullable
  public HotBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFlowVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component stays null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlowVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the row detached, so the caller must add
    // getRoot() to a container itself.
    return (ItemFlowVideoLayoutBinding)inflateInternal(inflater, R.layout.item_flow_video_layout, null, false, component);
  }

  @NonNull
  public static ItemFlowVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlowVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true with a non-null root, the inflated view is added to root right away.
    return (ItemFlowVideoLayoutBinding)inflateInternal(inflater, R.layout.item_flow_video_layout, root, attachToRoot, component);
  }

  public static ItemFlowVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlowVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated, and the cast assumes the view came from
    // item_flow_video_layout.
    return (ItemFlowVideoLayoutBinding)bind(component, view, R.layout.item_flow_video_layout);
  }
}
