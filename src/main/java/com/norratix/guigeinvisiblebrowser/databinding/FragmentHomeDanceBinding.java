/*
 * Abstract binding for fragment_home_dance that exposes five views: two FrameLayouts, two
 * RecyclerViews and a SwipeRefreshLayout, along with the page and view model variables. The
 * subclass passes the views in the constructor's parameter order and implements the setters; in
 * the subclass, setPage also schedules a rebind. The getters return stored values, which are null
 * until set. Static inflate overloads build the layout through inflateInternal and the bind
 * overloads wrap an existing root, using DataBindingUtil's default component unless one is given.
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
 * Binding for fragment_home_dance: appPageStateContainer, nativeAdView, recyclerView, recyclerViewType, refreshLayoutView; variables page, viewModel.
 */
public abstract class FragmentHomeDanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  @NonNull
  public final android.widget.FrameLayout nativeAdView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewType;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeViewModel mViewModel;

  /**
   * Parameters of the same type are told apart only by position: there are two FrameLayouts and
   * two RecyclerViews. A swapped argument still compiles but stores the wrong view in the field.
   */
  protected FragmentHomeDanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      android.widget.FrameLayout nativeAdView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView recyclerViewType,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.recyclerViewType = recyclerViewType;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * The subclass implementation marks a rebind as pending, which setViewModel does not do.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment getPage() {
    // Returns null until setPage has run.
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeDanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDanceBinding>inflateInternal(inflater, R.layout.fragment_home_dance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDanceBinding>inflateInternal(inflater, R.layout.fragment_home_dance, null, false, component);
  }

  public static FragmentHomeDanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.fragment_home_dance to this type.
    return (FragmentHomeDanceBinding)bind(component, view, R.layout.fragment_home_dance);
  }
}
