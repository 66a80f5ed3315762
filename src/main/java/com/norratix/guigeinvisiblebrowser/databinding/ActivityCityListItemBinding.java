package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for activity_city_list_item: no views with ids.
 */
public abstract class ActivityCityListItemBinding extends ViewDataBinding {
  protected ActivityCityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListItemBinding>inflateInternal(inflater, R.layout.activity_city_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListItemBinding>inflateInternal(inflater, R.layout.activity_city_list_item, null, false, component);
  }

  public static ActivityCityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityListItemBinding)bind(component, view, R.layout.activity_city_list_item);
  }
}
