/*
 * Declares the binding for the city item layout, which holds one Region as its viewModel variable
 * and offers the inflate and bind entry points that create or attach it. Each inflate overload
 * without a component passes the default component from DataBindingUtil to its deprecated
 * counterpart, which inflates R.layout.activity_city_item through inflateInternal.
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
 * Binding for activity_city_item: no views with ids; variables viewModel.
 */
public abstract class ActivityCityItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, which also schedules the rebind; getViewModel only
   * returns it.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.Region mViewModel;

  protected ActivityCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Region viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.Region getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityItemBinding>inflateInternal(inflater, R.layout.activity_city_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached.
    return ViewDataBinding.<ActivityCityItemBinding>inflateInternal(inflater, R.layout.activity_city_item, null, false, component);
  }

  public static ActivityCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_city_item and casts the result to this
    // type.
    return (ActivityCityItemBinding)bind(component, view, R.layout.activity_city_item);
  }
}
