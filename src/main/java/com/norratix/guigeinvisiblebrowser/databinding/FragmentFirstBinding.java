/*
 * Abstract binding for fragment_first that exposes the rvNews RecyclerView and holds a view model
 * and a page variable. Subclasses supply the RecyclerView and implement both setters. getPage and
 * getViewModel return the stored values, which are null until set. The static inflate overloads
 * create the layout through inflateInternal and the bind overloads attach to an existing root,
 * using DataBindingUtil's default component when none is passed.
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
 * Binding for fragment_first: rvNews; variables viewModel.
 */
public abstract class FragmentFirstBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNews;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.news.FirstViewModel mViewModel;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.news.FirstFragment mPage;

  protected FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvNews) {
    // Only the RecyclerView is stored here; both variables start out null.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  /**
   * Declared before setPage here; the order has no effect, since each setter writes only its own
   * field.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.news.FirstViewModel viewModel);

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.news.FirstFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.news.FirstFragment getPage() {
    return mPage;
  }

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.news.FirstViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to its
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, null, false, component);
  }

  public static FragmentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for R.layout.fragment_first to this type.
    return (FragmentFirstBinding)bind(component, view, R.layout.fragment_first);
  }
}
