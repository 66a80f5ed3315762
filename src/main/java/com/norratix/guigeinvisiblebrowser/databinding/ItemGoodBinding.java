/*
 * Binds the item_good layout to a GoodInfoWrap view model. Callers use one of the static
 * factories, either inflating a fresh view or wrapping an inflated one with bind, and then call
 * setViewModel. A subclass must supply setViewModel, and getViewModel reads back the stored
 * wrapper.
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

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.norratix.guigeinvisiblebrowser.R;

public abstract class ItemGoodBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected GoodInfoWrap mViewModel;

  public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent here, so layout params from a parent are not applied.
    return (ItemGoodBinding)inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView or list parent as root with attachToRoot false so item layout params
    // resolve correctly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGoodBinding)inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already built from item_good, and the cast
    // requires that layout.
    return (ItemGoodBinding)bind(component, view, R.layout.item_good);
  }
}
