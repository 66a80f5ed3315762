/*
 * Declares the typed view handles and the two bindable variables for the search history list
 * screen, and the static factories that build the concrete binding. The subclass fills the final
 * view fields through the protected constructor and overrides both abstract setters, while the
 * getters here return what those setters stored. The inflate overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate
 * R.layout.fragment_search_history_list; bind does the same for a view that already exists.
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
 * Binding for fragment_search_history_list: appPageStateContainer, recyclerView, refreshLayoutView, searchEditText, videoTime; variables page, viewModel.
 */
public abstract class FragmentSearchHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final android.widget.TextView videoTime;

  /**
   * Set by the subclass's setPage and returned by getPage.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * one per LiveData it watches.
   */
  protected FragmentSearchHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView,
      android.widget.EditText searchEditText,
      android.widget.TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.searchEditText = searchEditText;
    this.videoTime = videoTime;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters and the caller attaches the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHistoryListBinding>inflateInternal(inflater, R.layout.fragment_search_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so layout attributes on the layout's root that
    // need a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHistoryListBinding>inflateInternal(inflater, R.layout.fragment_search_history_list, null, false, component);
  }

  public static FragmentSearchHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id passed with it names which binding to build,
    // and the result is cast to this type.
    return (FragmentSearchHistoryListBinding)bind(component, view, R.layout.fragment_search_history_list);
  }
}
