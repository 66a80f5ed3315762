/*
 * Declares the view handles for the search video list screen, namely a page-state container, a
 * HeaderLayout, a RecyclerView and a SwipeRefreshLayout, plus page and viewModel variables typed
 * to the list fragment and its view model. The subclass fills the views through the protected
 * constructor and implements the setters, while the getters return the stored fields. Static
 * inflate and bind methods build the binding for R.layout.fragment_search_video_listview.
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
 * Binding for fragment_search_video_listview: appPageStateContainer, headerLayout, recyclerView, refreshLayoutView; variables page, viewModel.
 */
public abstract class FragmentSearchVideoListviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  @NonNull
  public final com.norratix.guigeinvisiblebrowser.util.HeaderLayout headerLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass; this constructor stores them after the base
   * setup.
   */
  protected FragmentSearchVideoListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      com.norratix.guigeinvisiblebrowser.util.HeaderLayout headerLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListFragment getPage() {
    // Returns whatever setPage stored; no expression in the view tree reads it.
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchVideoListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false leaves attaching to the caller, with root
    // used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVideoListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVideoListviewBinding>inflateInternal(inflater, R.layout.fragment_search_video_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchVideoListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without a parent and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVideoListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVideoListviewBinding>inflateInternal(inflater, R.layout.fragment_search_video_listview, null, false, component);
  }

  public static FragmentSearchVideoListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchVideoListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to the base bind along with the view, and its result is cast to this
    // type.
    return (FragmentSearchVideoListviewBinding)bind(component, view, R.layout.fragment_search_video_listview);
  }
}
