/*
 * Declares the view handles for the video search screen, namely an EditText, a TagFlowLayout and a
 * RecyclerView held in flowLayout1, plus page and viewModel variables typed to the search fragment
 * and its view model. The subclass supplies the views through the protected constructor and
 * implements both setters, while the getters return the stored fields. Static inflate and bind
 * methods build the concrete binding for R.layout.fragment_search_video, and the overloads without
 * a component use DataBindingUtil's default one.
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
 * Binding for fragment_search_video: editContent, flowLayout, flowLayout1; variables page, viewModel.
 */
public abstract class FragmentSearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editContent;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flowLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView flowLayout1;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoViewModel mViewModel;

  protected FragmentSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editContent,
      com.zhy.view.flowlayout.TagFlowLayout flowLayout,
      androidx.recyclerview.widget.RecyclerView flowLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.flowLayout = flowLayout;
    this.flowLayout1 = flowLayout1;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment page);

  /**
   * Returns the page last passed to setPage, or null before any call.
   */
  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVideoBinding>inflateInternal(inflater, R.layout.fragment_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVideoBinding>inflateInternal(inflater, R.layout.fragment_search_video, null, false, component);
  }

  public static FragmentSearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view is expected to come from; the
    // result is cast to this type.
    return (FragmentSearchVideoBinding)bind(component, view, R.layout.fragment_search_video);
  }
}
