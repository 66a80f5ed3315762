/*
 * Declares the binding type for collect_history_fragment_list. It has the same three views as
 * base_fragment_list plus two variables: a CollectHistoryListFragment page and a
 * CollectHistoryListViewModel. The views are set once in the constructor. The variables live in
 * protected @Bindable fields that subclasses write through the abstract setPage and setViewModel,
 * and that callers read through plain getters. Static inflate and bind overloads resolve
 * R.layout.collect_history_fragment_list, adding DataBindingUtil's default component when none is
 * given.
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
 * Binding for collect_history_fragment_list: appPageStateContainer, recyclerView, refreshLayoutView; variables page, viewModel.
 */
public abstract class CollectHistoryFragmentListBinding extends ViewDataBinding {
  /**
   * CollectHistoryFragmentListBindingImpl fills this from slot 1 of its bindings array. The three
   * view fields are final, so they never change after construction.
   */
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment mPage;

  /**
   * Written only by the subclass's setViewModel in the shown code.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * CollectHistoryFragmentListBindingImpl passes 0.
   */
  protected CollectHistoryFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * CollectHistoryFragmentListBindingImpl implements this by storing the value without asking for
   * a rebind.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment getPage() {
    // Returns the value from the last setPage call, or null if setPage was never called.
    return mPage;
  }

  /**
   * It can be reached directly or through setVariable with id 29.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListViewModel getViewModel() {
    // Returns the value from the last setViewModel call, or null if setViewModel was never called.
    return mViewModel;
  }

  @NonNull
  public static CollectHistoryFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectHistoryFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CollectHistoryFragmentListBinding>inflateInternal(inflater, R.layout.collect_history_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static CollectHistoryFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectHistoryFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view.
    return ViewDataBinding.<CollectHistoryFragmentListBinding>inflateInternal(inflater, R.layout.collect_history_fragment_list, null, false, component);
  }

  public static CollectHistoryFragmentListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectHistoryFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a collect_history_fragment_list layout, because the lookup and cast
    // rely on that layout id.
    return (CollectHistoryFragmentListBinding)bind(component, view, R.layout.collect_history_fragment_list);
  }
}
