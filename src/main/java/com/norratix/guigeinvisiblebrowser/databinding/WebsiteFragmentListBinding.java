/*
 * Abstract binding for the website list layout. It exposes the state container, the list and the
 * pull-to-refresh wrapper as public final fields and keeps the page and view model as bindable
 * fields whose setters a subclass supplies. Callers use the static inflate or bind methods. The
 * overloads without a component fill in DataBindingUtil's default and forward to the deprecated
 * overloads, which do the work through ViewDataBinding.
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
 * Binding for website_fragment_list: appPageStateContainer, recyclerView, refreshLayoutView; variables page, viewModel.
 */
public abstract class WebsiteFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListViewModel mViewModel;

  /**
   * The views come in already found by id, and _localFieldCount is the number of observable fields
   * the base class watches.
   */
  protected WebsiteFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * The getter returns the stored field; any rebind on a change is left to the subclass's setter.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebsiteFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebsiteFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates website_fragment_list and creates its binding together. When root is given, it
    // provides the top view's layout params even if attachToRoot is false.
    return ViewDataBinding.<WebsiteFragmentListBinding>inflateInternal(inflater, R.layout.website_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static WebsiteFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebsiteFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the top view's declared layout params unapplied until it
    // is attached somewhere.
    return ViewDataBinding.<WebsiteFragmentListBinding>inflateInternal(inflater, R.layout.website_fragment_list, null, false, component);
  }

  public static WebsiteFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebsiteFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing view; the cast expects that view to be the root of
    // website_fragment_list.
    return (WebsiteFragmentListBinding)bind(component, view, R.layout.website_fragment_list);
  }
}
