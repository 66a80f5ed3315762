/*
 * Declares the binding for the city list screen. It has a RecyclerView found by id and three
 * variables: the page activity, a CityListOneViewModel and an isEdit flag, each read through a
 * getter and written through an abstract setter. The subclass decides which setters trigger a
 * rebind. The static inflate and bind methods create the binding from R.layout.activity_city_list
 * or attach it to an existing view, using the default component from DataBindingUtil unless one is
 * passed.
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
 * Binding for activity_city_list: recyclerView; variables page, viewModel, isEdit.
 */
public abstract class ActivityCityListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped to the recyclerView id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected java.lang.Boolean mIsEdit;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the RecyclerView
   * comes from the subclass's mapped binding slots.
   */
  protected ActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsEdit(@Nullable java.lang.Boolean isEdit);

  @Nullable
  public java.lang.Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, null, false, component);
  }

  public static ActivityCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view inflated from activity_city_list and casts the result to this type.
    return (ActivityCityListBinding)bind(component, view, R.layout.activity_city_list);
  }
}
