/*
 * Declares the binding for a search result row, whose viewModel pairs a String with a Region,
 * along with the inflate and bind entry points for R.layout.activity_city_query_item. The setter
 * is abstract, so a subclass decides how the pair reaches the views; getViewModel only returns
 * what was last stored. Inflate overloads without a component hand the default component from
 * DataBindingUtil to the deprecated overloads, which do the inflating.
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
 * Binding for activity_city_query_item: no views with ids; variables viewModel.
 */
public abstract class ActivityCityQueryItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a pair.
   */
  @Bindable
  protected kotlin.Pair<java.lang.String, com.norratix.guigeinvisiblebrowser.data.bean.Region> mViewModel;

  protected ActivityCityQueryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable kotlin.Pair<java.lang.String, com.norratix.guigeinvisiblebrowser.data.bean.Region> viewModel);

  @Nullable
  public kotlin.Pair<java.lang.String, com.norratix.guigeinvisiblebrowser.data.bean.Region> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityQueryItemBinding>inflateInternal(inflater, R.layout.activity_city_query_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the row is inflated detached.
    return ViewDataBinding.<ActivityCityQueryItemBinding>inflateInternal(inflater, R.layout.activity_city_query_item, null, false, component);
  }

  public static ActivityCityQueryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityQueryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_city_query_item and casts the result to
    // this type.
    return (ActivityCityQueryItemBinding)bind(component, view, R.layout.activity_city_query_item);
  }
}
