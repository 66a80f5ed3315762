/*
 * Declares the binding for the item_window layout: itemCancel is a public TextView passed in by a
 * subclass, and mViewModel holds a bindable Window set through an abstract setter. The inflate and
 * bind overloads all end in deprecated ones that take a component. Those overloads pass
 * R.layout.item_window to ViewDataBinding.inflateInternal or bind.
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
 * Binding for item_window: itemCancel; variables viewModel.
 */
public abstract class ItemWindowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemCancel;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.Window mViewModel;

  /**
   * ItemWindowBindingImpl passes itemCancel from slot 3 of its mapped views, found through the
   * item_cancel id, together with a count of 0 watched fields.
   */
  protected ItemWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCancel = itemCancel;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Window viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.Window getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ItemWindowBinding>inflateInternal(inflater, R.layout.item_window, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWindowBinding>inflateInternal(inflater, R.layout.item_window, null, false, component);
  }

  public static ItemWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding from the item_window layout id; the cast assumes the
    // view came from that layout.
    return (ItemWindowBinding)bind(component, view, R.layout.item_window);
  }
}
