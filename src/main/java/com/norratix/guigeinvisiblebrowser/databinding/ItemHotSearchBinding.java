/*
 * Typed binding for the item_hot_search layout. It stores the item string and the position
 * integer, which the concrete setters fill and the getters read back. It also turns either a new
 * inflation or an existing view into a binding. Each inflate overload without a component forwards
 * DataBindingUtil's default component. The component overloads hand R.layout.item_hot_search to
 * ViewDataBinding.inflateInternal, so every path uses the same layout id.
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
 * Binding for item_hot_search: no views with ids; variables item, position.
 */
public abstract class ItemHotSearchBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged under item's id reaches property listeners; it stays null
   * until setItem runs.
   */
  @Bindable
  protected java.lang.String mItem;

  /**
   * Read back by getPosition; setting it does not notify listeners or request a rebind.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the binding may watch; the implementation
   * passes zero.
   */
  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable java.lang.String item);

  @Nullable
  public java.lang.String getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout params.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, component);
  }

  public static ItemHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding type, so view should be the root of an
    // item_hot_search inflation.
    return (ItemHotSearchBinding)bind(component, view, R.layout.item_hot_search);
  }
}
