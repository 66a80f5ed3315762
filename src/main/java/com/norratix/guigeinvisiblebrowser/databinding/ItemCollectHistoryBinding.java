/*
 * Exposes the collect image and delete text of the item_collect_history layout, plus a bindable
 * SearchHistory held in mViewModel. It also provides the static inflate and bind entry points for
 * that layout. setViewModel is abstract: the concrete binding stores the value, marks it dirty and
 * schedules a rebind, while getViewModel just returns the stored field. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or bind with the layout id.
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
 * Binding for item_collect_history: collect, delete; variables viewModel.
 */
public abstract class ItemCollectHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView collect;

  @NonNull
  public final android.widget.TextView delete;

  /**
   * Written by setViewModel in the concrete binding, which then calls notifyPropertyChanged so
   * property listeners learn of the change.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory mViewModel;

  protected ItemCollectHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView collect,
      android.widget.TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.delete = delete;
  }

  /**
   * Implementations must also mark the model dirty and request a rebind; otherwise the collect
   * icon and the name text keep showing the previous record.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory getViewModel() {
    // Returns null until setViewModel is given a value, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ItemCollectHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCollectHistoryBinding>inflateInternal(inflater, R.layout.item_collect_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ItemCollectHistoryBinding>inflateInternal(inflater, R.layout.item_collect_history, null, false, component);
  }

  public static ItemCollectHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_collect_history layout.
    return (ItemCollectHistoryBinding)bind(component, view, R.layout.item_collect_history);
  }
}
