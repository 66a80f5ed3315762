/*
 * Holds the views and variables of the activity_city layout for data binding. The constructor
 * fills its four RecyclerView fields once from the inflated layout. The page and viewModel
 * variables live in fields that the concrete subclass sets through setPage and setViewModel. Every
 * static inflate and bind overload ends in ViewDataBinding with R.layout.activity_city, and the
 * overloads without a component pass DataBindingUtil's default component.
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
 * Binding for activity_city: rvCity, rvHot, rvPick, rvQuery; variables page, viewModel.
 */
public abstract class ActivityCityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCity;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPick;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuery;

  /**
   * Null until setPage runs; the subclass setter writes it, and getPage only reads it back.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.weather.CityActivity mPage;

  /**
   * Likewise null until setViewModel stores it.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the RecyclerViews come from the layout
   * and, being final, are never reassigned.
   */
  protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCity,
      androidx.recyclerview.widget.RecyclerView rvHot,
      androidx.recyclerview.widget.RecyclerView rvPick,
      androidx.recyclerview.widget.RecyclerView rvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCity = rvCity;
    this.rvHot = rvHot;
    this.rvPick = rvPick;
    this.rvQuery = rvQuery;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityActivity page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.weather.CityActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, which may be null.
    return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, null, false, component);
  }

  public static ActivityCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one, and the result is cast to
    // this class.
    return (ActivityCityBinding)bind(component, view, R.layout.activity_city);
  }
}
