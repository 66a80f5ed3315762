/*
 * Gives typed access to the item_search_history_text layout: the itemDelete TextView and one
 * bindable SearchHistory kept in mViewModel. The inflate methods build the views from
 * R.layout.item_search_history_text and return the binding, and the bind methods wrap views
 * already inflated from it. The subclass implements setViewModel, which stores the entry and
 * schedules the row to show its name and to show or hide itemDelete.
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
 * Binding for item_search_history_text: itemDelete; variables viewModel.
 */
public abstract class ItemSearchHistoryTextBinding extends ViewDataBinding {
  /**
   * Exposed so the caller can attach its own handling, such as a click listener; its visibility is
   * driven by the binding, not set here.
   */
  @NonNull
  public final android.widget.TextView itemDelete;

  /**
   * Written by setViewModel in the subclass and returned by getViewModel; null until an entry is
   * set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory mViewModel;

  protected ItemSearchHistoryTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already located by the subclass, which takes it from index 2 of its
    // bindings array.
    this.itemDelete = itemDelete;
  }

  /**
   * A null entry is allowed; the row then shows null text and hides itemDelete.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchHistoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the item_search_history_text layout id; the overloads
    // without a component use DataBindingUtil's default.
    return ViewDataBinding.<ItemSearchHistoryTextBinding>inflateInternal(inflater, R.layout.item_search_history_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryTextBinding>inflateInternal(inflater, R.layout.item_search_history_text, null, false, component);
  }

  public static ItemSearchHistoryTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHistoryTextBinding)bind(component, view, R.layout.item_search_history_text);
  }
}
