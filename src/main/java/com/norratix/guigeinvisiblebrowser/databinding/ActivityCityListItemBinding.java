/*
 * Declares the binding for one row of the city list. Its viewModel is a pair of a Region and its
 * Hour24 forecast, and an isEdit flag comes alongside it. Getters return the stored values, and
 * the abstract setters leave to the subclass how a change reaches the views. The static inflate
 * and bind methods create the binding from R.layout.activity_city_list_item or attach it to an
 * existing view, with the default component from DataBindingUtil unless one is given.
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
 * Binding for activity_city_list_item: no views with ids; variables viewModel, isEdit.
 */
public abstract class ActivityCityListItemBinding extends ViewDataBinding {
  /**
   * first is the Region and second the forecast hour; the subclass allows second to be null and
   * then shows no forecast.
   */
  @Bindable
  protected kotlin.Pair<com.norratix.guigeinvisiblebrowser.data.bean.Region, com.norratix.guigeinvisiblebrowser.data.net.Hour24> mViewModel;

  /**
   * The subclass unboxes a null value as false.
   */
  @Bindable
  protected java.lang.Boolean mIsEdit;

  protected ActivityCityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable kotlin.Pair<com.norratix.guigeinvisiblebrowser.data.bean.Region, com.norratix.guigeinvisiblebrowser.data.net.Hour24> viewModel);

  @Nullable
  public kotlin.Pair<com.norratix.guigeinvisiblebrowser.data.bean.Region, com.norratix.guigeinvisiblebrowser.data.net.Hour24> getViewModel() {
    return mViewModel;
  }

  public abstract void setIsEdit(@Nullable java.lang.Boolean isEdit);

  @Nullable
  public java.lang.Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the row is added to it.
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
    // Inflated without a parent, so no parent's layout parameters are applied.
    return ViewDataBinding.<ActivityCityListItemBinding>inflateInternal(inflater, R.layout.activity_city_list_item, null, false, component);
  }

  public static ActivityCityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view inflated from activity_city_list_item and casts the result to this type.
    return (ActivityCityListItemBinding)bind(component, view, R.layout.activity_city_list_item);
  }
}
