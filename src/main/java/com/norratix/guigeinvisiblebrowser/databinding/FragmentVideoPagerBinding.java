/*
 * Exposes three views from fragment_video_pager: a FrameLayout state container, the list's
 * RecyclerView and its SwipeRefreshLayout. It also keeps slots for a VideoListFragment page and a
 * VideoListViewModel. The inflate overloads create the view tree from
 * R.layout.fragment_video_pager and return its binding. The bind overloads recover a binding for a
 * tree already inflated from that layout. Subclasses decide what the setters do, and the getters
 * return the stored fields.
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
 * Binding for fragment_video_pager: appPageStateContainer, recyclerView, refreshLayoutView; variables page, viewModel.
 */
public abstract class FragmentVideoPagerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds under id
   * appPageStateContainer.
   */
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  /**
   * Taken from the view with id recyclerView and fixed for the binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  /**
   * Null until setPage is called; getPage returns the value last set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.video.VideoListFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.video.VideoListViewModel mViewModel;

  protected FragmentVideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    // The three view fields are final, so they are set here once and cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoListFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.video.VideoListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoListViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.video.VideoListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentVideoPagerBinding>inflateInternal(inflater, R.layout.fragment_video_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement of getRoot() to the caller.
    return ViewDataBinding.<FragmentVideoPagerBinding>inflateInternal(inflater, R.layout.fragment_video_pager, null, false, component);
  }

  public static FragmentVideoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video_pager.
    return (FragmentVideoPagerBinding)bind(component, view, R.layout.fragment_video_pager);
  }
}
